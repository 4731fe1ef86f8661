/*
 * Carries a destination's two arguments, a back-navigation flag and a flow string, through
 * navigation. toBundle and toSavedStateHandle write both values under the keys "allowNavigateBack"
 * and "flow", and fromBundle and fromSavedStateHandle read the same keys back, so a round trip
 * yields an equal instance. Both readers throw IllegalArgumentException when a key is absent or
 * flow is null, instead of filling in a default.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyKey2GoInitialFragmentArgs(
  val allowNavigateBack: Boolean,
  val flow: String,
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, and its keys must stay identical to the ones fromBundle
   * checks or reading it back throws.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("allowNavigateBack", this.allowNavigateBack)
    result.putString("flow", this.flow)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["allowNavigateBack"] = this.allowNavigateBack
    result["flow"] = this.flow
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): FlashingDbFamilyKey2GoInitialFragmentArgs {
      // Sets the class loader the Bundle uses when it unparcels its contents, so values restored
      // from a parcel resolve against this app's classes.
      bundle.setClassLoader(FlashingDbFamilyKey2GoInitialFragmentArgs::class.java.classLoader)
      val __allowNavigateBack : Boolean
      // The key is checked before reading because getBoolean returns false for an absent key,
      // which would hide a missing argument behind a plausible value.
      if (bundle.containsKey("allowNavigateBack")) {
        __allowNavigateBack = bundle.getBoolean("allowNavigateBack")
      } else {
        throw IllegalArgumentException("Required argument \"allowNavigateBack\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoInitialFragmentArgs(__allowNavigateBack, __flow)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyKey2GoInitialFragmentArgs {
      // Declared nullable because the handle can hold a null under this key; the check below
      // rejects it, since the constructor takes a non-null Boolean.
      val __allowNavigateBack : Boolean?
      if (savedStateHandle.contains("allowNavigateBack")) {
        __allowNavigateBack = savedStateHandle["allowNavigateBack"]
        if (__allowNavigateBack == null) {
          throw IllegalArgumentException("Argument \"allowNavigateBack\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"allowNavigateBack\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoInitialFragmentArgs(__allowNavigateBack, __flow)
    }
  }
}
