/*
 * Typed carrier for the scan screen's three navigation arguments: the destination to open after a
 * device is picked, the device type string and the title string resource id. toBundle and
 * toSavedStateHandle write the same three keys that fromBundle and fromSavedStateHandle read back.
 * A value written by one and read by its matching reader therefore gives an equal instance. Both
 * readers require every key and throw IllegalArgumentException when one is absent, or when it
 * holds a null value that they check for.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ToolsFirmwareUpdateDeviceScanFragmentArgs(
  val destinationIdAfterSelected: Int,
  val deviceType: String,
  val titleResId: Int
) : NavArgs {
  /**
   * These key strings must match the ones fromBundle reads; renaming one side alone makes later
   * reads fail as missing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("destinationIdAfterSelected", this.destinationIdAfterSelected)
    result.putString("deviceType", this.deviceType)
    result.putInt("titleResId", this.titleResId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("destinationIdAfterSelected", this.destinationIdAfterSelected)
    result.set("deviceType", this.deviceType)
    result.set("titleResId", this.titleResId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ToolsFirmwareUpdateDeviceScanFragmentArgs {
      // Sets this class's loader on the bundle before any read, so its contents are unparcelled
      // with a loader that can see app classes.
      bundle.setClassLoader(ToolsFirmwareUpdateDeviceScanFragmentArgs::class.java.classLoader)
      val __destinationIdAfterSelected : Int
      // Int keys are checked for presence only. Bundle.getInt returns 0 if the stored value is not
      // an Int, so a mistyped value reads as 0 rather than failing.
      if (bundle.containsKey("destinationIdAfterSelected")) {
        __destinationIdAfterSelected = bundle.getInt("destinationIdAfterSelected")
      } else {
        throw IllegalArgumentException("Required argument \"destinationIdAfterSelected\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (bundle.containsKey("deviceType")) {
        __deviceType = bundle.getString("deviceType")
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      val __titleResId : Int
      if (bundle.containsKey("titleResId")) {
        __titleResId = bundle.getInt("titleResId")
      } else {
        throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
      }
      return ToolsFirmwareUpdateDeviceScanFragmentArgs(__destinationIdAfterSelected,
          __deviceType, __titleResId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ToolsFirmwareUpdateDeviceScanFragmentArgs {
      val __destinationIdAfterSelected : Int?
      if (savedStateHandle.contains("destinationIdAfterSelected")) {
        __destinationIdAfterSelected = savedStateHandle["destinationIdAfterSelected"]
        if (__destinationIdAfterSelected == null) {
          throw IllegalArgumentException("Argument \"destinationIdAfterSelected\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinationIdAfterSelected\" is missing and does not have an android:defaultValue")
      }
      val __deviceType : String?
      if (savedStateHandle.contains("deviceType")) {
        __deviceType = savedStateHandle["deviceType"]
        if (__deviceType == null) {
          throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
      }
      val __titleResId : Int?
      if (savedStateHandle.contains("titleResId")) {
        __titleResId = savedStateHandle["titleResId"]
        if (__titleResId == null) {
          throw IllegalArgumentException("Argument \"titleResId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleResId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three checks passed, which lets the nullable locals smart-cast to
      // the non-null constructor parameters.
      return ToolsFirmwareUpdateDeviceScanFragmentArgs(__destinationIdAfterSelected,
          __deviceType, __titleResId)
    }
  }
}
