/*
 * Holds the three string arguments of a navigation destination and converts them to and from a
 * Bundle and a SavedStateHandle. The two write methods store every field under a fixed key. The
 * two read methods look up those same keys and throw IllegalArgumentException when any key is
 * absent. deviceName and deviceMacAddress must also be non-null, while connectFactory may carry
 * null.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDirectLoaderConnectFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String,
  val connectFactory: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The keys written here must match the keys fromBundle reads. A null connectFactory is still
    // stored under its key, so containsKey finds it and the args read back unchanged.
    result.putString("deviceName", this.deviceName)
    result.putString("deviceMacAddress", this.deviceMacAddress)
    result.putString("connectFactory", this.connectFactory)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys as fromSavedStateHandle, so the two methods read back what these
    // assignments write.
    result["deviceName"] = this.deviceName
    result["deviceMacAddress"] = this.deviceMacAddress
    result["connectFactory"] = this.connectFactory
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDirectLoaderConnectFragmentArgs {
      // The loader is set before any read, so values in the bundle are unparcelled with this
      // class's loader.
      bundle.classLoader = FlashingDirectLoaderConnectFragmentArgs::class.java.classLoader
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
      // Unlike the two fields above, a null value passes through here and only a missing key
      // fails. For example, deviceName "A", deviceMacAddress "M" and a null connectFactory give
      // args(A, M, null), while leaving out the connectFactory key throws.
      val __connectFactory : String?
      if (bundle.containsKey("connectFactory")) {
        __connectFactory = bundle.getString("connectFactory")
      } else {
        throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let both required values smart-cast to non-null String for the
      // constructor.
      return FlashingDirectLoaderConnectFragmentArgs(__deviceName, __deviceMacAddress, __connectFactory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDirectLoaderConnectFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        // The value's type is inferred from the declared String? of the local.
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
      // This follows the same rule as fromBundle: a stored null is accepted, but the key itself
      // must be present.
      val __connectFactory : String?
      if (savedStateHandle.contains("connectFactory")) {
        __connectFactory = savedStateHandle["connectFactory"]
      } else {
        throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
      }
      return FlashingDirectLoaderConnectFragmentArgs(__deviceName, __deviceMacAddress, __connectFactory)
    }
  }
}
