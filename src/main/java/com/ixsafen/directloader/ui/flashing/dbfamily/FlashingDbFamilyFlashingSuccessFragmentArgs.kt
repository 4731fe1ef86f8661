/*
 * Holds the three arguments of the DB-family success screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys flow, hasChanges and warningMessage. Both readers require
 * all three keys to be present, even warningMessage, whose value may be null. Only flow must also
 * hold a non-null value.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The value side of the navArgs delegate used by the success fragment, which reads flow and
 * hasChanges but not warningMessage.
 */
data class FlashingDbFamilyFlashingSuccessFragmentArgs(
    val flow: String,
    val hasChanges: Boolean,
    val warningMessage: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        // The key is written even when the message is null, so fromBundle's presence check passes
        // on a round trip.
        result.putString("warningMessage", this.warningMessage)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["flow"] = this.flow
        result["hasChanges"] = this.hasChanges
        // All three keys are stored, including a null message, so fromSavedStateHandle finds each
        // one.
        result["warningMessage"] = this.warningMessage
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDbFamilyFlashingSuccessFragmentArgs {
            // The class loader is set before any read so that values unparcel with this app's
            // classes.
            bundle.classLoader = FlashingDbFamilyFlashingSuccessFragmentArgs::class.java.classLoader
            val __flow : String?
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
                // A present key holding null is rejected just like a missing one, but with its own
                // message.
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __hasChanges : Boolean
            if (bundle.containsKey("hasChanges")) {
                // A present key is taken as it is; a missing one throws instead of falling back to
                // getBoolean's false default.
                __hasChanges = bundle.getBoolean("hasChanges")
            } else {
                throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
            }
            val __warningMessage : String?
            if (bundle.containsKey("warningMessage")) {
                __warningMessage = bundle.getString("warningMessage")
            } else {
                throw IllegalArgumentException("Required argument \"warningMessage\" is missing and does not have an android:defaultValue")
            }
            return FlashingDbFamilyFlashingSuccessFragmentArgs(__flow,
                    __hasChanges, __warningMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDbFamilyFlashingSuccessFragmentArgs {
            val __flow : String?
            if (savedStateHandle.contains("flow")) {
                __flow = savedStateHandle["flow"]
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            // Nullable because the handle's get can return null; a stored null is then rejected,
            // since the Boolean field cannot hold it.
            val __hasChanges : Boolean?
            if (savedStateHandle.contains("hasChanges")) {
                __hasChanges = savedStateHandle["hasChanges"]
                if (__hasChanges == null) {
                    throw IllegalArgumentException("Argument \"hasChanges\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
            }
            val __warningMessage : String?
            if (savedStateHandle.contains("warningMessage")) {
                // Like the Bundle path, a stored null is accepted here as long as the key exists.
                __warningMessage = savedStateHandle["warningMessage"]
            } else {
                throw IllegalArgumentException("Required argument \"warningMessage\" is missing and does not have an android:defaultValue")
            }
            return FlashingDbFamilyFlashingSuccessFragmentArgs(__flow,
                    __hasChanges, __warningMessage)
        }
    }
}
