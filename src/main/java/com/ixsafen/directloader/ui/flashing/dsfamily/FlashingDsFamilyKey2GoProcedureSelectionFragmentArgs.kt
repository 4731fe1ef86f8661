/*
 * Typed holder for this screen's single required argument, "flow", with conversions to and from
 * Bundle and SavedStateHandle under that same key. Both factory methods reject a missing key and a
 * key present with a null value by throwing IllegalArgumentException, so a built instance always
 * carries a non-null flow. The key must match the one the Directions actions write, or every read
 * fails as missing.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs(
  public val flow: String,
) : NavArgs {
  /**
   * Builds a new Bundle on every call, so changes to the result do not affect this instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle):
        FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.setClassLoader(FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs(__flow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        // The stored value is read into a nullable String, and null is rejected just below.
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoProcedureSelectionFragmentArgs(__flow)
    }
  }
}
