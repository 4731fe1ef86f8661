/*
 * Holds the three arguments of the connected root navigation fragment and converts them to and
 * from a Bundle or a SavedStateHandle. The to* methods write each field under a fixed key and the
 * from* factories read the same keys back, so a key renamed on one side breaks the round trip.
 * Every argument is required: none has a default, and a missing key or a null string makes the
 * reader throw IllegalArgumentException.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyConnectedRootNavigationFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String,
  val startDestinationId: Int
) : NavArgs {
  /**
   * Produces the bundle form that fromBundle reads back; the round trip succeeds because the
   * non-null String properties never write a null that the reader would reject.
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
    fun fromBundle(bundle: Bundle): FlashingDbFamilyConnectedRootNavigationFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its contents with this
      // app's loader.
      bundle.setClassLoader(FlashingDbFamilyConnectedRootNavigationFragmentArgs::class.java.classLoader)
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A key that is present but holds null is rejected too: with deviceName = null the call
        // fails here, before deviceMacAddress is checked, so only the first bad argument is
        // reported.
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
      if (bundle.containsKey("startDestinationId")) {
        // An Int needs no null check here; if the key holds a value of another type, getInt falls
        // back to 0 instead of throwing.
        __startDestinationId = bundle.getInt("startDestinationId")
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress, __startDestinationId)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same keys and the same order of checks.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyConnectedRootNavigationFragmentArgs {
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
      // Declared nullable because a SavedStateHandle can store null under a key, unlike
      // Bundle.getInt, which always yields an Int.
      val __startDestinationId : Int?
      if (savedStateHandle.contains("startDestinationId")) {
        __startDestinationId = savedStateHandle["startDestinationId"]
        if (__startDestinationId == null) {
          throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress,
          __startDestinationId)
    }
  }
}
