/*
 * Holds two required string arguments, device name and MAC address, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys deviceName and deviceMacAddress. The from methods
 * require each key to be present and non-null and throw IllegalArgumentException otherwise, so any
 * instance they build has both values.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DeviceInfoFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so a round trip yields an equal instance.
   * toSavedStateHandle does the same for fromSavedStateHandle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putString("deviceMacAddress", this.deviceMacAddress)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    result.set("deviceMacAddress", this.deviceMacAddress)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceInfoFragmentArgs {
      // Set before reading so the bundle can unparcel its contents with this class's loader.
      bundle.setClassLoader(DeviceInfoFragmentArgs::class.java.classLoader)
      // Each key is checked in two steps, and an absent key gives a different message from a key
      // mapped to null. For example, a bundle with deviceName set but no deviceMacAddress passes
      // the first check and throws at the second.
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceMacAddress : String?
      if (bundle.containsKey("deviceMacAddress")) {
        __deviceMacAddress = bundle.getString("deviceMacAddress")
        if (__deviceMacAddress == null) {
          throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
      }
      return DeviceInfoFragmentArgs(__deviceName, __deviceMacAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceInfoFragmentArgs {
      // Same checks as fromBundle, read from the saved state map instead, so no class loader is
      // set.
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      val __deviceMacAddress : String?
      if (savedStateHandle.contains("deviceMacAddress")) {
        __deviceMacAddress = savedStateHandle["deviceMacAddress"]
        if (__deviceMacAddress == null) {
          throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
      }
      return DeviceInfoFragmentArgs(__deviceName, __deviceMacAddress)
    }
  }
}
