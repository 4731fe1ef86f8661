/*
 * Typed holder for the single required flow string of the manual log validation screen, converting
 * it to and from a Bundle or SavedStateHandle under the key "flow". Both readers reject a missing
 * key or a null value with IllegalArgumentException instead of falling back to a default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class FlashingDsFamilyKey2GoManualLogValidationFragmentArgs(
  val flow: String
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): FlashingDsFamilyKey2GoManualLogValidationFragmentArgs {
      // The class loader is set on the bundle before any value is read, so its contents can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(FlashingDsFamilyKey2GoManualLogValidationFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoManualLogValidationFragmentArgs(__flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyKey2GoManualLogValidationFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoManualLogValidationFragmentArgs(__flow)
    }
  }
}
