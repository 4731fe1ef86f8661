/*
 * Holds the one boolean navigation argument of the transmitter selection screen and converts it to
 * and from a Bundle and a SavedStateHandle. Every conversion uses the same "shouldDismissOnUpdate"
 * key, so a value written by one side reads back unchanged on the other.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingBitwriterTransmitterSelectionFragmentArgs(
    val shouldDismissOnUpdate: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldDismissOnUpdate", this.shouldDismissOnUpdate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldDismissOnUpdate", this.shouldDismissOnUpdate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingBitwriterTransmitterSelectionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(FlashingBitwriterTransmitterSelectionFragmentArgs::class.java.classLoader)
            val __shouldDismissOnUpdate : Boolean
            // A missing key yields the default false rather than an error.
            if (bundle.containsKey("shouldDismissOnUpdate")) {
                __shouldDismissOnUpdate = bundle.getBoolean("shouldDismissOnUpdate")
            } else {
                __shouldDismissOnUpdate = false
            }
            return FlashingBitwriterTransmitterSelectionFragmentArgs(__shouldDismissOnUpdate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingBitwriterTransmitterSelectionFragmentArgs {
            val __shouldDismissOnUpdate : Boolean?
            if (savedStateHandle.contains("shouldDismissOnUpdate")) {
                __shouldDismissOnUpdate = savedStateHandle["shouldDismissOnUpdate"]
                // A key that is present but holds null is rejected, while a missing key falls back
                // to false as in fromBundle.
                if (__shouldDismissOnUpdate == null) {
                    throw IllegalArgumentException("Argument \"shouldDismissOnUpdate\" of type boolean does not support null values")
                }
            } else {
                __shouldDismissOnUpdate = false
            }
            return FlashingBitwriterTransmitterSelectionFragmentArgs(__shouldDismissOnUpdate)
        }
    }
}
