/*
 * Holds the one flag that tells the category screen whether to show its Next button, and moves it
 * to and from a Bundle or a SavedStateHandle under the key "shouldDisplayNextButton". Neither
 * reader has a default, so a missing key throws IllegalArgumentException. Every navigation to the
 * screen must therefore set the flag explicitly.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs(
  val shouldDisplayNextButton: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldDisplayNextButton", this.shouldDisplayNextButton)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldDisplayNextButton", this.shouldDisplayNextButton)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs {
      bundle.setClassLoader(FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs::class.java.classLoader)
      val __shouldDisplayNextButton : Boolean
      if (bundle.containsKey("shouldDisplayNextButton")) {
        // getBoolean returns a non-null Boolean, falling back to false when the stored value is
        // not a Boolean, so this path needs no null check.
        __shouldDisplayNextButton = bundle.getBoolean("shouldDisplayNextButton")
      } else {
        throw IllegalArgumentException("Required argument \"shouldDisplayNextButton\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs(__shouldDisplayNextButton)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs {
      // Declared nullable because reading the handle can yield null even when the key exists, and
      // that case is rejected just below.
      val __shouldDisplayNextButton : Boolean?
      if (savedStateHandle.contains("shouldDisplayNextButton")) {
        __shouldDisplayNextButton = savedStateHandle["shouldDisplayNextButton"]
        if (__shouldDisplayNextButton == null) {
          // A stored null cannot become the non-null Boolean property, so it is refused here.
          throw IllegalArgumentException("Argument \"shouldDisplayNextButton\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldDisplayNextButton\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs(__shouldDisplayNextButton)
    }
  }
}
