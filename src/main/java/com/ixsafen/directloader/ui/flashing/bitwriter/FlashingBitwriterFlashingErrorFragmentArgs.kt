/*
 * Holds the single optional message argument of the flashing error screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "message". The value may be null, but the key
 * itself is required. Both readers throw IllegalArgumentException when the key is absent, yet
 * accept a key whose value is null. The error fragment reads this through navArgs and treats a
 * null or blank message as no message.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingBitwriterFlashingErrorFragmentArgs(
    val message: String?
) : NavArgs {
    /**
     * Stores a null message too, so the key is always present and fromBundle will accept the
     * result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("message", this.message)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingBitwriterFlashingErrorFragmentArgs {
            bundle.setClassLoader(FlashingBitwriterFlashingErrorFragmentArgs::class.java.classLoader)
            val message : String?
            if (bundle.containsKey("message")) {
                // Has no null check, unlike the string arguments of the connected root screen, so
                // a present null comes through as a null message.
                message = bundle.getString("message")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterFlashingErrorFragmentArgs(message)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingBitwriterFlashingErrorFragmentArgs {
            val message : String?
            if (savedStateHandle.contains("message")) {
                message = savedStateHandle["message"]
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterFlashingErrorFragmentArgs(message)
        }
    }
}
