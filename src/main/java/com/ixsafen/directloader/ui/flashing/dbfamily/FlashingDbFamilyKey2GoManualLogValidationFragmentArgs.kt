/*
 * Holds the single flow string passed to the manual log validation screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "flow". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so any instance that exists has
 * a non-null flow.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyKey2GoManualLogValidationFragmentArgs(
  val flow: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["flow"] = this.flow
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public
        fun fromBundle(bundle: Bundle): FlashingDbFamilyKey2GoManualLogValidationFragmentArgs {
      // Lets the Bundle unparcel its contents with this app's class loader before any value is
      // read.
      bundle.setClassLoader(FlashingDbFamilyKey2GoManualLogValidationFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        // getString yields null both for a stored null and when the key holds a non-String value,
        // and either case is rejected below rather than producing an instance.
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoManualLogValidationFragmentArgs(__flow)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyKey2GoManualLogValidationFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoManualLogValidationFragmentArgs(__flow)
    }
  }
}
