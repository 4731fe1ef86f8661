/*
 * Holds the single required navigation argument shouldDismissOnSelection and converts it to and
 * from a Bundle or a SavedStateHandle under that same key. Both readers reject a missing value
 * with IllegalArgumentException, since the argument has no default.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyD2dTypeSelectionFragmentArgs(
    val shouldDismissOnSelection: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
    }

    /**
     * Uses the same key as toBundle, so fromSavedStateHandle(toSavedStateHandle()) gives back an
     * equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDbFamilyD2dTypeSelectionFragmentArgs {
            bundle.classLoader = FlashingDbFamilyD2dTypeSelectionFragmentArgs::class.java.classLoader
            val __shouldDismissOnSelection : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would make an absent argument look like false.
            if (bundle.containsKey("shouldDismissOnSelection")) {
                __shouldDismissOnSelection = bundle.getBoolean("shouldDismissOnSelection")
            } else {
                throw IllegalArgumentException("Required argument \"shouldDismissOnSelection\" is missing and does not have an android:defaultValue")
            }
            return FlashingDbFamilyD2dTypeSelectionFragmentArgs(__shouldDismissOnSelection)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDbFamilyD2dTypeSelectionFragmentArgs {
            val __shouldDismissOnSelection : Boolean?
            if (savedStateHandle.contains("shouldDismissOnSelection")) {
                // The handle stores values untyped, so a key explicitly set to null is present yet
                // unusable, and it is rejected below.
                __shouldDismissOnSelection = savedStateHandle["shouldDismissOnSelection"]
                if (__shouldDismissOnSelection == null) {
                    throw IllegalArgumentException("Argument \"shouldDismissOnSelection\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldDismissOnSelection\" is missing and does not have an android:defaultValue")
            }
            return FlashingDbFamilyD2dTypeSelectionFragmentArgs(__shouldDismissOnSelection)
        }
    }
}
