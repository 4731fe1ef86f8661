/*
 * Wraps the one required Int argument, firmwareFeatureId, and moves it to and from a Bundle or a
 * SavedStateHandle under that same key string. The Directions self action writes this key, so the
 * two must stay in step. There is no default value, so every read path throws
 * IllegalArgumentException when the key is absent.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(val firmwareFeatureId: Int) : NavArgs {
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
    fun fromBundle(bundle: Bundle): FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs::class.java.classLoader
      val __firmwareFeatureId : Int
      // The key is checked first because Bundle.getInt returns 0 for a missing key, which would
      // otherwise pass silently as feature id 0.
      if (bundle.containsKey("firmwareFeatureId")) {
        __firmwareFeatureId = bundle.getInt("firmwareFeatureId")
      } else {
        throw IllegalArgumentException("Required argument \"firmwareFeatureId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(__firmwareFeatureId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs {
      // The value is read as a nullable Int, so a key that is present but holds null is rejected
      // separately from a missing key.
      val __firmwareFeatureId : Int?
      if (savedStateHandle.contains("firmwareFeatureId")) {
        __firmwareFeatureId = savedStateHandle["firmwareFeatureId"]
        if (__firmwareFeatureId == null) {
          throw IllegalArgumentException("Argument \"firmwareFeatureId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firmwareFeatureId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentArgs(__firmwareFeatureId)
    }
  }
}
