/*
 * Holds the single Int argument firmwareFeatureId and converts it to and from a Bundle and a
 * SavedStateHandle under the key "firmwareFeatureId". A round trip keeps the value: an instance
 * built with 7, passed through toBundle and then fromBundle, gives firmwareFeatureId 7. Both
 * readers throw IllegalArgumentException when the key is absent, since the argument has no
 * default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments wrapper for [FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment]
 */
data class FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(
    val firmwareFeatureId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("firmwareFeatureId", this.firmwareFeatureId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("firmwareFeatureId", this.firmwareFeatureId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs {
            // Setting the class loader lets the Bundle unparcel its contents with the loader that
            // loaded this class.
            bundle.setClassLoader(FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs::class.java.classLoader)
            val __firmwareFeatureId : Int
            // The key check is needed because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("firmwareFeatureId")) {
                __firmwareFeatureId = bundle.getInt("firmwareFeatureId")
            } else {
                throw IllegalArgumentException("Required argument \"firmwareFeatureId\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(__firmwareFeatureId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs {
            val __firmwareFeatureId : Int?
            if (savedStateHandle.contains("firmwareFeatureId")) {
                // The value is read as Int?, so a key that is present but holds null is caught
                // here instead of failing later.
                __firmwareFeatureId = savedStateHandle["firmwareFeatureId"]
                if (__firmwareFeatureId == null) {
                    // An Int argument cannot be null, so a stored null is rejected even though the
                    // key exists.
                    throw IllegalArgumentException("Argument \"firmwareFeatureId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firmwareFeatureId\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(__firmwareFeatureId)
        }
    }
}
