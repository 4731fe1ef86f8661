/*
 * Converts the screen's two arguments between a typed object and either a Bundle or a
 * SavedStateHandle, using the keys flow and allowNavigateBack in both directions. Reading requires
 * both keys to be present, and a missing key, or a null where a value is required, raises
 * IllegalArgumentException instead of falling back to a default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class FlashingDsFamilyKey2GoInitialFragmentArgs(
  val flow: String,
  val allowNavigateBack: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    result.putBoolean("allowNavigateBack", this.allowNavigateBack)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    result.set("allowNavigateBack", this.allowNavigateBack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyKey2GoInitialFragmentArgs {
      // Set before any read so that values unparcelled from the bundle resolve against this
      // class's loader.
      bundle.setClassLoader(FlashingDsFamilyKey2GoInitialFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        // containsKey is true even when the stored value is null, so null is checked separately to
        // keep flow non-null.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __allowNavigateBack : Boolean
      // Checked first because getBoolean returns false for an absent key, which would hide a
      // missing argument.
      if (bundle.containsKey("allowNavigateBack")) {
        __allowNavigateBack = bundle.getBoolean("allowNavigateBack")
      } else {
        throw IllegalArgumentException("Required argument \"allowNavigateBack\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoInitialFragmentArgs(__flow, __allowNavigateBack)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyKey2GoInitialFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      // Nullable because the handle may hold a null under this key. The check below turns that
      // into an error before the value reaches the non-null Boolean parameter.
      val __allowNavigateBack : Boolean?
      if (savedStateHandle.contains("allowNavigateBack")) {
        __allowNavigateBack = savedStateHandle["allowNavigateBack"]
        if (__allowNavigateBack == null) {
          throw IllegalArgumentException("Argument \"allowNavigateBack\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"allowNavigateBack\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoInitialFragmentArgs(__flow, __allowNavigateBack)
    }
  }
}
