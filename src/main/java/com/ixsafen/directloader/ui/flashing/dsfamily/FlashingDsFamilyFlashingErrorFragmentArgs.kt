/*
 * Carries the two arguments of the DS-family flashing error screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers use the same keys, "message" and "flow", that the
 * writers put. Each key must be present; only "flow" must also be non-null.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Generated-style navigation args; "message" may be null, but "flow" is declared non-null and both
 * readers enforce that.
 */
data class FlashingDsFamilyFlashingErrorFragmentArgs(
  val message: String?,
  val flow: String
) : NavArgs {
  /**
   * Writes both keys even when message is null, so a later fromBundle finds the key and yields a
   * null message instead of throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    result.putString("flow", this.flow)
    return result
  }

  /**
   * Mirrors toBundle for ViewModel use; a null message is still stored under its key, so
   * fromSavedStateHandle accepts it.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("flow", this.flow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyFlashingErrorFragmentArgs {
      // Sets the class loader before reading values from the Bundle.
      bundle.setClassLoader(FlashingDsFamilyFlashingErrorFragmentArgs::class.java.classLoader)
      // The key must exist, but its value may be null; e.g. a bundle from toBundle with message
      // null passes this check and gives null.
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        // Unlike message, a present-but-null flow is rejected.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFlashingErrorFragmentArgs(__message, __flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDsFamilyFlashingErrorFragmentArgs {
      // Same key and null rules as fromBundle, read from a SavedStateHandle; no class loader step
      // is needed here.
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
      return FlashingDsFamilyFlashingErrorFragmentArgs(__message, __flow)
    }
  }
}
