/*
 * Holds the one required integer argument, whiteD2dPort, for the analog black screen and moves it
 * between a Bundle, a SavedStateHandle and this object. The writers store it under the key
 * "whiteD2dPort" and the readers look for that same key, so the string must match in all four
 * methods. Both readers throw IllegalArgumentException when the value is absent instead of falling
 * back to a default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs(
    val whiteD2dPort: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("whiteD2dPort", this.whiteD2dPort)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("whiteD2dPort", this.whiteD2dPort)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs::class.java.classLoader
            val __whiteD2dPort : Int
            // getInt alone would return 0 for a missing key, so this containsKey check is what
            // makes the argument required. For example, a bundle holding 5 yields whiteD2dPort 5,
            // while an empty bundle throws.
            if (bundle.containsKey("whiteD2dPort")) {
                __whiteD2dPort = bundle.getInt("whiteD2dPort")
            } else {
                throw IllegalArgumentException("Required argument \"whiteD2dPort\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs(__whiteD2dPort)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs {
            val __whiteD2dPort : Int?
            if (savedStateHandle.contains("whiteD2dPort")) {
                __whiteD2dPort = savedStateHandle["whiteD2dPort"]
                // A key stored with a null value passes contains but cannot become a non-null Int,
                // so it is rejected with its own message.
                if (__whiteD2dPort == null) {
                    throw IllegalArgumentException("Argument \"whiteD2dPort\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whiteD2dPort\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs(__whiteD2dPort)
        }
    }
}
