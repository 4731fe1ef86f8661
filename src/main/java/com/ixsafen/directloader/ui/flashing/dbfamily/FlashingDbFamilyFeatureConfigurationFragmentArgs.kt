/*
 * Carries one optional boolean, shouldDismissOnNext, between a typed args object and either a
 * Bundle or a SavedStateHandle. The two writers store it under the key "shouldDismissOnNext", and
 * the two companion readers read it back under the same key, so the string must match in all four
 * places. When the key is missing, both readers fall back to false, the same as the constructor
 * default.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FlashingDbFamilyFeatureConfigurationFragmentArgs(
  val shouldDismissOnNext: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldDismissOnNext", this.shouldDismissOnNext)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDbFamilyFeatureConfigurationFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FlashingDbFamilyFeatureConfigurationFragmentArgs::class.java.classLoader)
      val __shouldDismissOnNext : Boolean
      // A present key is read with getBoolean, so a bundle holding true gives true. An absent key
      // gives false rather than an error.
      if (bundle.containsKey("shouldDismissOnNext")) {
        __shouldDismissOnNext = bundle.getBoolean("shouldDismissOnNext")
      } else {
        __shouldDismissOnNext = false
      }
      return FlashingDbFamilyFeatureConfigurationFragmentArgs(__shouldDismissOnNext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDbFamilyFeatureConfigurationFragmentArgs {
      val __shouldDismissOnNext : Boolean?
      if (savedStateHandle.contains("shouldDismissOnNext")) {
        // The handle can hold a stored null, so the value is read as Boolean? and checked.
        __shouldDismissOnNext = savedStateHandle["shouldDismissOnNext"]
        // A key that is present but mapped to null throws IllegalArgumentException instead of
        // defaulting. Only a missing key yields false.
        if (__shouldDismissOnNext == null) {
          throw IllegalArgumentException("Argument \"shouldDismissOnNext\" of type boolean does not support null values")
        }
      } else {
        __shouldDismissOnNext = false
      }
      return FlashingDbFamilyFeatureConfigurationFragmentArgs(__shouldDismissOnNext)
    }
  }
}
