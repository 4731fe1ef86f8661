/*
 * Typed holder for the connect screen's single required Boolean argument. It converts the value to
 * and from a Bundle or a SavedStateHandle under the key "shouldValidateIgnition". Both readers
 * throw when the key is absent instead of falling back to a default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FlashingDsFamilyConnectFragmentArgs(
  val shouldValidateIgnition: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("shouldValidateIgnition", this.shouldValidateIgnition)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("shouldValidateIgnition", this.shouldValidateIgnition)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FlashingDsFamilyConnectFragmentArgs {
      // Sets the class loader before any read, so values in the bundle are unparcelled with this
      // app's classes.
      bundle.setClassLoader(FlashingDsFamilyConnectFragmentArgs::class.java.classLoader)
      val __shouldValidateIgnition : Boolean
      // The containsKey check is needed because getBoolean returns false for an absent key, which
      // would look the same as an explicit false.
      if (bundle.containsKey("shouldValidateIgnition")) {
        __shouldValidateIgnition = bundle.getBoolean("shouldValidateIgnition")
      } else {
        throw IllegalArgumentException("Required argument \"shouldValidateIgnition\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyConnectFragmentArgs(__shouldValidateIgnition)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDsFamilyConnectFragmentArgs {
      // Declared nullable because a SavedStateHandle value is untyped and a stored null is
      // possible.
      val __shouldValidateIgnition : Boolean?
      if (savedStateHandle.contains("shouldValidateIgnition")) {
        __shouldValidateIgnition = savedStateHandle["shouldValidateIgnition"]
        // A stored null is rejected, since the argument is a non-null Boolean; for example, a key
        // set to null throws here, not later.
        if (__shouldValidateIgnition == null) {
          throw IllegalArgumentException("Argument \"shouldValidateIgnition\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldValidateIgnition\" is missing and does not have an android:defaultValue")
      }
      // Past the null check, the compiler smart-casts the Boolean? to Boolean for the constructor.
      return FlashingDsFamilyConnectFragmentArgs(__shouldValidateIgnition)
    }
  }
}
