/*
 * Holds the three navigation arguments for the tools connected root navigation fragment: device
 * name, MAC address and start destination id. It converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write each field under a fixed string key.
 * fromBundle and fromSavedStateHandle read the same keys back and throw IllegalArgumentException
 * when a key is absent or a string is null, so the key strings must stay identical across all four
 * methods.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ToolsConnectedRootNavigationFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String,
  val startDestinationId: Int
) : NavArgs {
  /**
   * Each key written here is read back under the same name by fromBundle; startDestinationId is
   * stored as an int, so it is read with getInt.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putString("deviceMacAddress", this.deviceMacAddress)
    result.putInt("startDestinationId", this.startDestinationId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    result.set("deviceMacAddress", this.deviceMacAddress)
    result.set("startDestinationId", this.startDestinationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ToolsConnectedRootNavigationFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its values with this
      // class's loader.
      bundle.setClassLoader(ToolsConnectedRootNavigationFragmentArgs::class.java.classLoader)
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        // A key can be present with a null value, for example after putString("deviceName", null);
        // containsKey is then true, and only the null check that follows rejects it.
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
      val __startDestinationId : Int
      // getInt returns 0 for a missing key, so without this containsKey check an absent id would
      // silently become 0 instead of failing.
      if (bundle.containsKey("startDestinationId")) {
        __startDestinationId = bundle.getInt("startDestinationId")
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return ToolsConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress, __startDestinationId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ToolsConnectedRootNavigationFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        // The target type is inferred from the declared String? variable; a stored null passes the
        // contains check and is caught just below.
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
      // Unlike fromBundle, this is nullable because SavedStateHandle can hold a null under an
      // existing key, and a null integer must be rejected explicitly.
      val __startDestinationId : Int?
      if (savedStateHandle.contains("startDestinationId")) {
        __startDestinationId = savedStateHandle["startDestinationId"]
        if (__startDestinationId == null) {
          throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return ToolsConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress,
          __startDestinationId)
    }
  }
}
