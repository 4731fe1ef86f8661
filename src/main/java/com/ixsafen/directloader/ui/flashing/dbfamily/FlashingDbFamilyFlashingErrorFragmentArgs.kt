/*
 * Holds the error screen's two arguments, an optional message and a required flow code, and
 * converts them to and from a Bundle or a SavedStateHandle using the keys "message" and "flow".
 * Both readers require both keys to be present. They differ only in where the values come from.
 * Each rejects a flow that is present but null, and each accepts a null message.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyFlashingErrorFragmentArgs(
  val message: String?,
  val flow: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putString("flow", this.flow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("flow", this.flow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDbFamilyFlashingErrorFragmentArgs {
      // The class loader is set before anything is read, so the Bundle can unparcel its contents
      // with this app's classes.
      bundle.setClassLoader(FlashingDbFamilyFlashingErrorFragmentArgs::class.java.classLoader)
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        // getString returns null both for a stored null and for a value under the key that is not
        // a String, so both cases are rejected here.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyFlashingErrorFragmentArgs(__message, __flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDbFamilyFlashingErrorFragmentArgs {
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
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
      return FlashingDbFamilyFlashingErrorFragmentArgs(__message, __flow)
    }
  }
}
