/*
 * Holds the two required arguments of the finalize-installation screen, flow and hasChanges, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "flow" and
 * "hasChanges". Both read paths accept input only when both keys are present and flow is non-null;
 * otherwise they throw IllegalArgumentException. As a result, a built object always holds both
 * values. The write paths store the values as they are, so reading back what was written succeeds.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyFinalizeInstallationFragmentArgs(
    val flow: String,
    val hasChanges: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["flow"] = this.flow
        result["hasChanges"] = this.hasChanges
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDsFamilyFinalizeInstallationFragmentArgs {
            // Sets the class loader so that the Bundle can unmarshal its contents using this app's
            // classes.
            bundle.classLoader =
                FlashingDsFamilyFinalizeInstallationFragmentArgs::class.java.classLoader
            val __flow: String?
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
                // A key that is present but holds null is rejected separately from an absent key,
                // so the message says which of the two happened.
                if (__flow == null) {
                    throw IllegalArgumentException(
                        "Argument \"flow\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and " +
                        "does not have an android:defaultValue")
            }
            if (bundle.containsKey("hasChanges")) {
                val __hasChanges: Boolean

                // getBoolean yields false when the key holds a value of another type, so only the
                // key's presence is checked here.
                __hasChanges = bundle.getBoolean("hasChanges")
                // The non-null assertion cannot fail here, because a null flow was already
                // rejected above.
                return FlashingDsFamilyFinalizeInstallationFragmentArgs(__flow!!, __hasChanges)
            } else {
                throw IllegalArgumentException("Required argument \"hasChanges\" is missing and " +
                        "does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDsFamilyFinalizeInstallationFragmentArgs {
            val __flow: String?
            if (savedStateHandle.contains("flow")) {
                __flow = savedStateHandle["flow"]
                if (__flow == null) {
                    throw IllegalArgumentException(
                        "Argument \"flow\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // This is read as a nullable Boolean because a SavedStateHandle can hold null under a
            // key. Unlike the Bundle path, a null hasChanges is rejected here rather than read as
            // false.
            val __hasChanges: Boolean?
            if (savedStateHandle.contains("hasChanges")) {
                __hasChanges = savedStateHandle["hasChanges"]
                if (__hasChanges == null) {
                    throw IllegalArgumentException(
                        "Argument \"hasChanges\" of type boolean does not support null " +
                                "values"
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasChanges\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return FlashingDsFamilyFinalizeInstallationFragmentArgs(__flow!!, __hasChanges)
        }
    }
}
