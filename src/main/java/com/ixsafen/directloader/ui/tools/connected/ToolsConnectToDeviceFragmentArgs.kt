/*
 * Carries the eight navigation arguments for a connect-to-device screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. The key strings match the property
 * names. toBundle and toSavedStateHandle write every property. fromBundle and fromSavedStateHandle
 * read the same keys back in the same order and rebuild the object through the primary
 * constructor, so renaming a key on one side without the other makes reading fail. When reading,
 * every key must be present or an IllegalArgumentException is thrown. Only connectPageTitle and
 * mainPageTitle may carry null.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Holds the argument values. The two page titles are the only nullable properties, and the readers
 * below allow null only for those two.
 */
data class ToolsConnectToDeviceFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String,
  val destinationAfterConnectedId: Int,
  val shouldLoadDeviceInfo: Boolean,
  val navigationId: Int,
  val shouldIdentifyModule: Boolean,
  val connectPageTitle: String?,
  val mainPageTitle: String?
) : NavArgs {
  /**
   * Writes all eight keys, including titles that are null. The key is then present with a null
   * value, which fromBundle accepts for titles because it checks containsKey rather than the
   * stored value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putString("deviceMacAddress", this.deviceMacAddress)
    result.putInt("destinationAfterConnectedId", this.destinationAfterConnectedId)
    result.putBoolean("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
    result.putInt("navigationId", this.navigationId)
    result.putBoolean("shouldIdentifyModule", this.shouldIdentifyModule)
    result.putString("connectPageTitle", this.connectPageTitle)
    result.putString("mainPageTitle", this.mainPageTitle)
    return result
  }

  /**
   * Mirrors toBundle. A null title is still set, so contains() reports the key and
   * fromSavedStateHandle does not throw for it.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    result.set("deviceMacAddress", this.deviceMacAddress)
    result.set("destinationAfterConnectedId", this.destinationAfterConnectedId)
    result.set("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
    result.set("navigationId", this.navigationId)
    result.set("shouldIdentifyModule", this.shouldIdentifyModule)
    result.set("connectPageTitle", this.connectPageTitle)
    result.set("mainPageTitle", this.mainPageTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ToolsConnectToDeviceFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read, so values
      // restored from a parcel are unmarshalled with it.
      bundle.setClassLoader(ToolsConnectToDeviceFragmentArgs::class.java.classLoader)
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // getString also returns null when the key maps to a non-String value, so a wrongly typed
        // deviceName is rejected here as if it were null.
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
      val __destinationAfterConnectedId : Int
      if (bundle.containsKey("destinationAfterConnectedId")) {
        // getInt returns 0 when the key maps to a non-Int value, so only a missing key throws; a
        // wrongly typed value becomes destination 0.
        __destinationAfterConnectedId = bundle.getInt("destinationAfterConnectedId")
      } else {
        throw IllegalArgumentException("Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue")
      }
      val __shouldLoadDeviceInfo : Boolean
      if (bundle.containsKey("shouldLoadDeviceInfo")) {
        // getBoolean likewise yields false for a non-Boolean value, so only absence is an error.
        __shouldLoadDeviceInfo = bundle.getBoolean("shouldLoadDeviceInfo")
      } else {
        throw IllegalArgumentException("Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue")
      }
      val __navigationId : Int
      if (bundle.containsKey("navigationId")) {
        // Same rule as the other Int key: presence is required, and the value is not
        // range-checked.
        __navigationId = bundle.getInt("navigationId")
      } else {
        throw IllegalArgumentException("Required argument \"navigationId\" is missing and does not have an android:defaultValue")
      }
      val __shouldIdentifyModule : Boolean
      if (bundle.containsKey("shouldIdentifyModule")) {
        __shouldIdentifyModule = bundle.getBoolean("shouldIdentifyModule")
      } else {
        throw IllegalArgumentException("Required argument \"shouldIdentifyModule\" is missing and does not have an android:defaultValue")
      }
      val __connectPageTitle : String?
      if (bundle.containsKey("connectPageTitle")) {
        // Presence is required but null is kept. For example, Args(..., connectPageTitle = null,
        // ...).toBundle() read back here gives connectPageTitle == null, not an exception.
        __connectPageTitle = bundle.getString("connectPageTitle")
      } else {
        throw IllegalArgumentException("Required argument \"connectPageTitle\" is missing and does not have an android:defaultValue")
      }
      val __mainPageTitle : String?
      if (bundle.containsKey("mainPageTitle")) {
        __mainPageTitle = bundle.getString("mainPageTitle")
      } else {
        throw IllegalArgumentException("Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue")
      }
      // The positional order must match the constructor's parameter order, because the types alone
      // (two Strings, two Ints, two Booleans, two String?) would let a swap compile.
      return ToolsConnectToDeviceFragmentArgs(__deviceName, __deviceMacAddress,
          __destinationAfterConnectedId, __shouldLoadDeviceInfo, __navigationId,
          __shouldIdentifyModule, __connectPageTitle, __mainPageTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToolsConnectToDeviceFragmentArgs {
      // Unlike fromBundle, this sets no class loader and reads values through the handle's typed
      // get operator, with the target type taken from each local's declared type.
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
      // Declared Int? rather than Int because the handle can hold a null under a present key. The
      // null check turns that case into an IllegalArgumentException before the value reaches the
      // non-null constructor parameter.
      val __destinationAfterConnectedId : Int?
      if (savedStateHandle.contains("destinationAfterConnectedId")) {
        __destinationAfterConnectedId = savedStateHandle["destinationAfterConnectedId"]
        if (__destinationAfterConnectedId == null) {
          throw IllegalArgumentException("Argument \"destinationAfterConnectedId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue")
      }
      // Same pattern for Booleans: a key set to null is present but rejected, while fromBundle
      // would have read false.
      val __shouldLoadDeviceInfo : Boolean?
      if (savedStateHandle.contains("shouldLoadDeviceInfo")) {
        __shouldLoadDeviceInfo = savedStateHandle["shouldLoadDeviceInfo"]
        if (__shouldLoadDeviceInfo == null) {
          throw IllegalArgumentException("Argument \"shouldLoadDeviceInfo\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue")
      }
      // navigationId follows the same present-and-non-null rule as destinationAfterConnectedId.
      val __navigationId : Int?
      if (savedStateHandle.contains("navigationId")) {
        __navigationId = savedStateHandle["navigationId"]
        if (__navigationId == null) {
          throw IllegalArgumentException("Argument \"navigationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigationId\" is missing and does not have an android:defaultValue")
      }
      val __shouldIdentifyModule : Boolean?
      if (savedStateHandle.contains("shouldIdentifyModule")) {
        __shouldIdentifyModule = savedStateHandle["shouldIdentifyModule"]
        if (__shouldIdentifyModule == null) {
          throw IllegalArgumentException("Argument \"shouldIdentifyModule\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldIdentifyModule\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, the title key must exist but its value may be null, which the nullable
      // property accepts unchanged.
      val __connectPageTitle : String?
      if (savedStateHandle.contains("connectPageTitle")) {
        __connectPageTitle = savedStateHandle["connectPageTitle"]
      } else {
        throw IllegalArgumentException("Required argument \"connectPageTitle\" is missing and does not have an android:defaultValue")
      }
      val __mainPageTitle : String?
      if (savedStateHandle.contains("mainPageTitle")) {
        __mainPageTitle = savedStateHandle["mainPageTitle"]
      } else {
        throw IllegalArgumentException("Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue")
      }
      // Every local is definitely assigned at this point, because each branch either assigns its
      // local or throws. The smart casts from the null checks let the nullable locals pass as
      // non-null arguments.
      return ToolsConnectToDeviceFragmentArgs(__deviceName, __deviceMacAddress,
          __destinationAfterConnectedId, __shouldLoadDeviceInfo, __navigationId,
          __shouldIdentifyModule, __connectPageTitle, __mainPageTitle)
    }
  }
}
