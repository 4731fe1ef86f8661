/*
 * Holds the one required "flow" string for the Key2Go log validation screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers throw
 * IllegalArgumentException when the key is missing or its value is null. As a result, any instance
 * built from them has a non-null flow.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs(
  val flow: String,
) : NavArgs {
  /**
   * Writes under the same "flow" key that fromBundle reads, so the two round-trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs {
      // Sets this class's loader before any read, so the bundle unparcels its contents with the
      // app's class loader.
      bundle.setClassLoader(FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        // A key that is present but holds null gets its own message, separate from a missing key.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs(__flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs {
      // Mirrors fromBundle but reads from a SavedStateHandle, where the value is looked up by the
      // same key with no class loader step.
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoAutomaticLogValidationFragmentArgs(__flow)
    }
  }
}
