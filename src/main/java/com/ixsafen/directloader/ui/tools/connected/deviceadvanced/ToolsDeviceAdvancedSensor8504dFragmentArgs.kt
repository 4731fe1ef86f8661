package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the 8504d sensor tool screen: the bus peripheral uuid as a hex string, required
 * and non-null.
 */
data class ToolsDeviceAdvancedSensor8504dFragmentArgs(
  val busPeripheralUuid: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key "busPeripheralUuid" is also the one the sensors screen's directions put in the
    // bundle.
    result.putString("busPeripheralUuid", this.busPeripheralUuid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("busPeripheralUuid", this.busPeripheralUuid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ToolsDeviceAdvancedSensor8504dFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = ToolsDeviceAdvancedSensor8504dFragmentArgs::class.java.classLoader
      // A missing key and a key holding null both throw IllegalArgumentException, so a returned
      // instance never holds a null uuid.
      val __busPeripheralUuid : String?
      if (bundle.containsKey("busPeripheralUuid")) {
        __busPeripheralUuid = bundle.getString("busPeripheralUuid")
        if (__busPeripheralUuid == null) {
          throw IllegalArgumentException("Argument \"busPeripheralUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"busPeripheralUuid\" is missing and does not have an android:defaultValue")
      }
      return ToolsDeviceAdvancedSensor8504dFragmentArgs(__busPeripheralUuid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToolsDeviceAdvancedSensor8504dFragmentArgs {
      // These are the same checks as fromBundle, applied to the SavedStateHandle instead.
      val __busPeripheralUuid : String?
      if (savedStateHandle.contains("busPeripheralUuid")) {
        __busPeripheralUuid = savedStateHandle["busPeripheralUuid"]
        if (__busPeripheralUuid == null) {
          throw IllegalArgumentException("Argument \"busPeripheralUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"busPeripheralUuid\" is missing and does not have an android:defaultValue")
      }
      return ToolsDeviceAdvancedSensor8504dFragmentArgs(__busPeripheralUuid)
    }
  }
}
