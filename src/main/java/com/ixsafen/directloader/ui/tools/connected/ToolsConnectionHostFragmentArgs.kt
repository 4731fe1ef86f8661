/*
 * Carries the nine arguments of a tools connection host screen through navigation, in both
 * directions. toBundle and toSavedStateHandle write each property under a key spelled like the
 * property, and fromBundle and fromSavedStateHandle read those same keys back, so renaming a key
 * means changing all four methods together. Both readers treat every key as required: a missing
 * key throws IllegalArgumentException, even for the three nullable titles, which may hold null but
 * must be present. Only deviceNamePrefix, plus the integers and booleans on the SavedStateHandle
 * path, is rejected when its value is null.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, its equals and hashCode compare deviceNamePrefix by array reference, not by
 * content, so two instances holding equal prefixes in separate arrays are not equal.
 */
data class ToolsConnectionHostFragmentArgs(
  val destinationAfterConnectedId: Int,
  val deviceNamePrefix: Array<String>,
  val shouldLoadDeviceInfo: Boolean,
  val navigationId: Int,
  val shouldDisplayPairingInstructions: Boolean,
  val shouldIdentifyModule: Boolean,
  val scanPageTitle: String?,
  val connectPageTitle: String?,
  val mainPageTitle: String?
) : NavArgs {
  /**
   * Writes all nine values, including null titles, so each key exists and fromBundle's containsKey
   * checks pass on a round trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("destinationAfterConnectedId", this.destinationAfterConnectedId)
    result.putStringArray("deviceNamePrefix", this.deviceNamePrefix)
    result.putBoolean("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
    result.putInt("navigationId", this.navigationId)
    result.putBoolean("shouldDisplayPairingInstructions", this.shouldDisplayPairingInstructions)
    result.putBoolean("shouldIdentifyModule", this.shouldIdentifyModule)
    result.putString("scanPageTitle", this.scanPageTitle)
    result.putString("connectPageTitle", this.connectPageTitle)
    result.putString("mainPageTitle", this.mainPageTitle)
    return result
  }

  /**
   * Uses the same keys as toBundle, and fromSavedStateHandle reads them back; Int and Boolean
   * values are stored boxed.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("destinationAfterConnectedId", this.destinationAfterConnectedId)
    result.set("deviceNamePrefix", this.deviceNamePrefix)
    result.set("shouldLoadDeviceInfo", this.shouldLoadDeviceInfo)
    result.set("navigationId", this.navigationId)
    result.set("shouldDisplayPairingInstructions", this.shouldDisplayPairingInstructions)
    result.set("shouldIdentifyModule", this.shouldIdentifyModule)
    result.set("scanPageTitle", this.scanPageTitle)
    result.set("connectPageTitle", this.connectPageTitle)
    result.set("mainPageTitle", this.mainPageTitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ToolsConnectionHostFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels its contents with
      // this class's loader.
      bundle.classLoader = ToolsConnectionHostFragmentArgs::class.java.classLoader
      val __destinationAfterConnectedId : Int
      // The containsKey check is needed because getInt returns 0 for an absent key, which cannot
      // be told apart from a stored 0.
      if (bundle.containsKey("destinationAfterConnectedId")) {
        __destinationAfterConnectedId = bundle.getInt("destinationAfterConnectedId")
      } else {
        throw IllegalArgumentException("Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue")
      }
      val __deviceNamePrefix : Array<String>?
      if (bundle.containsKey("deviceNamePrefix")) {
        // getStringArray returns null both for an absent key and for a stored null; the
        // containsKey check above separates the two, so this branch only sees an explicit null.
        __deviceNamePrefix = bundle.getStringArray("deviceNamePrefix")
        if (__deviceNamePrefix == null) {
          throw IllegalArgumentException("Argument \"deviceNamePrefix\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceNamePrefix\" is missing and does not have an android:defaultValue")
      }
      val __shouldLoadDeviceInfo : Boolean
      // getBoolean returns false for an absent key, so a missing flag would silently read as false
      // without this check.
      if (bundle.containsKey("shouldLoadDeviceInfo")) {
        __shouldLoadDeviceInfo = bundle.getBoolean("shouldLoadDeviceInfo")
      } else {
        throw IllegalArgumentException("Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue")
      }
      val __navigationId : Int
      if (bundle.containsKey("navigationId")) {
        __navigationId = bundle.getInt("navigationId")
      } else {
        throw IllegalArgumentException("Required argument \"navigationId\" is missing and does not have an android:defaultValue")
      }
      val __shouldDisplayPairingInstructions : Boolean
      if (bundle.containsKey("shouldDisplayPairingInstructions")) {
        __shouldDisplayPairingInstructions = bundle.getBoolean("shouldDisplayPairingInstructions")
      } else {
        throw IllegalArgumentException("Required argument \"shouldDisplayPairingInstructions\" is missing and does not have an android:defaultValue")
      }
      val __shouldIdentifyModule : Boolean
      if (bundle.containsKey("shouldIdentifyModule")) {
        __shouldIdentifyModule = bundle.getBoolean("shouldIdentifyModule")
      } else {
        throw IllegalArgumentException("Required argument \"shouldIdentifyModule\" is missing and does not have an android:defaultValue")
      }
      // Titles accept a stored null and pass it on as null; only a missing key is rejected.
      val __scanPageTitle : String?
      if (bundle.containsKey("scanPageTitle")) {
        __scanPageTitle = bundle.getString("scanPageTitle")
      } else {
        throw IllegalArgumentException("Required argument \"scanPageTitle\" is missing and does not have an android:defaultValue")
      }
      val __connectPageTitle : String?
      if (bundle.containsKey("connectPageTitle")) {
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
      // Arguments are passed by position, so their order must match the constructor's property
      // order.
      return ToolsConnectionHostFragmentArgs(__destinationAfterConnectedId, __deviceNamePrefix,
          __shouldLoadDeviceInfo, __navigationId, __shouldDisplayPairingInstructions,
          __shouldIdentifyModule, __scanPageTitle, __connectPageTitle, __mainPageTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToolsConnectionHostFragmentArgs {
      val __destinationAfterConnectedId : Int?
      if (savedStateHandle.contains("destinationAfterConnectedId")) {
        __destinationAfterConnectedId = savedStateHandle["destinationAfterConnectedId"]
        if (__destinationAfterConnectedId == null) {
          throw IllegalArgumentException("Argument \"destinationAfterConnectedId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destinationAfterConnectedId\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, a present key holding null is rejected for the prefix array.
      val __deviceNamePrefix : Array<String>?
      if (savedStateHandle.contains("deviceNamePrefix")) {
        __deviceNamePrefix = savedStateHandle["deviceNamePrefix"]
        if (__deviceNamePrefix == null) {
          throw IllegalArgumentException("Argument \"deviceNamePrefix\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceNamePrefix\" is missing and does not have an android:defaultValue")
      }
      val __shouldLoadDeviceInfo : Boolean?
      if (savedStateHandle.contains("shouldLoadDeviceInfo")) {
        __shouldLoadDeviceInfo = savedStateHandle["shouldLoadDeviceInfo"]
        if (__shouldLoadDeviceInfo == null) {
          throw IllegalArgumentException("Argument \"shouldLoadDeviceInfo\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldLoadDeviceInfo\" is missing and does not have an android:defaultValue")
      }
      val __navigationId : Int?
      if (savedStateHandle.contains("navigationId")) {
        __navigationId = savedStateHandle["navigationId"]
        if (__navigationId == null) {
          throw IllegalArgumentException("Argument \"navigationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigationId\" is missing and does not have an android:defaultValue")
      }
      val __shouldDisplayPairingInstructions : Boolean?
      if (savedStateHandle.contains("shouldDisplayPairingInstructions")) {
        __shouldDisplayPairingInstructions = savedStateHandle["shouldDisplayPairingInstructions"]
        if (__shouldDisplayPairingInstructions == null) {
          throw IllegalArgumentException("Argument \"shouldDisplayPairingInstructions\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shouldDisplayPairingInstructions\" is missing and does not have an android:defaultValue")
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
      // No null check follows for the titles, because scanPageTitle, connectPageTitle and
      // mainPageTitle are declared nullable.
      val __scanPageTitle : String?
      if (savedStateHandle.contains("scanPageTitle")) {
        __scanPageTitle = savedStateHandle["scanPageTitle"]
      } else {
        throw IllegalArgumentException("Required argument \"scanPageTitle\" is missing and does not have an android:defaultValue")
      }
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
      // The nullable locals are smart-cast to non-null here, because each null branch above has
      // already thrown.
      return ToolsConnectionHostFragmentArgs(__destinationAfterConnectedId, __deviceNamePrefix,
          __shouldLoadDeviceInfo, __navigationId, __shouldDisplayPairingInstructions,
          __shouldIdentifyModule, __scanPageTitle, __connectPageTitle, __mainPageTitle)
    }
  }
}
