/*
 * Converts the finalize screen's two required arguments, flow and hasChanges, between a typed args
 * object and a Bundle or SavedStateHandle. The writers store both under the keys "flow" and
 * "hasChanges", and the readers look up those same keys. Neither argument has a fallback. Both
 * readers throw IllegalArgumentException when either key is missing, and also when flow, or
 * hasChanges in the handle, is present but null.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FlashingDbFamilyFinalizeInstallationFragmentArgs(
  val flow: String,
  val hasChanges: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    result.putBoolean("hasChanges", this.hasChanges)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    result.set("hasChanges", this.hasChanges)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDbFamilyFinalizeInstallationFragmentArgs {
      bundle.setClassLoader(FlashingDbFamilyFinalizeInstallationFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        // getString returns null for a stored null and also for a non-string value under "flow",
        // so both cases are rejected below.
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      // flow is checked before hasChanges in both readers. When both are missing, the error names
      // flow.
      val __hasChanges : Boolean
      if (bundle.containsKey("hasChanges")) {
        // getBoolean cannot return null, so only a missing key is an error here. A value of
        // another type under the key reads as false.
        __hasChanges = bundle.getBoolean("hasChanges")
      } else {
        throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyFinalizeInstallationFragmentArgs(__flow, __hasChanges)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyFinalizeInstallationFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      // Boolean? lets a stored null be caught. For a handle with flow "x" and hasChanges null, the
      // code throws at the next check, while flow "x" with hasChanges true builds the args.
      val __hasChanges : Boolean?
      if (savedStateHandle.contains("hasChanges")) {
        __hasChanges = savedStateHandle["hasChanges"]
        if (__hasChanges == null) {
          throw IllegalArgumentException("Argument \"hasChanges\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyFinalizeInstallationFragmentArgs(__flow, __hasChanges)
    }
  }
}
