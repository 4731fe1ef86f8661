/*
 * Holds this screen's single required boolean navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "shouldDismissOnSelection". The argument has no
 * default value. If the key is absent, both fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException instead of guessing a value.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyD2dOptionsConfigurationFragmentArgs(
  val shouldDismissOnSelection: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldDismissOnSelection", this.shouldDismissOnSelection)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): FlashingDbFamilyD2dOptionsConfigurationFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FlashingDbFamilyD2dOptionsConfigurationFragmentArgs::class.java.classLoader)
      val __shouldDismissOnSelection : Boolean
      // The key check is needed because getBoolean would quietly return false for a missing key.
      if (bundle.containsKey("shouldDismissOnSelection")) {
        __shouldDismissOnSelection = bundle.getBoolean("shouldDismissOnSelection")
      } else {
        throw IllegalArgumentException("Required argument \"shouldDismissOnSelection\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyD2dOptionsConfigurationFragmentArgs(__shouldDismissOnSelection)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyD2dOptionsConfigurationFragmentArgs {
      // Declared nullable because a SavedStateHandle can hold null under a key that is present.
      val __shouldDismissOnSelection : Boolean?
      if (savedStateHandle.contains("shouldDismissOnSelection")) {
        __shouldDismissOnSelection = savedStateHandle["shouldDismissOnSelection"]
        // A stored null is rejected, so the constructor only ever receives a real boolean.
        if (__shouldDismissOnSelection == null) {
          throw IllegalArgumentException("Argument \"shouldDismissOnSelection\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldDismissOnSelection\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyD2dOptionsConfigurationFragmentArgs(__shouldDismissOnSelection)
    }
  }
}
