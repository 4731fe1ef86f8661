/*
 * Carries the three required arguments of the connected root fragment and converts them to and
 * from a Bundle and a SavedStateHandle. Both directions use keys spelled exactly like the property
 * names, so writing then reading gives back an equal instance. For example, name "A", MAC "M" and
 * id 5 survive a toBundle/fromBundle round trip unchanged. Neither reader has defaults: a missing
 * key or a null value throws IllegalArgumentException.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three values are required, and the data class compares instances by these values.
 */
data class FlashingDsFamilyConnectedRootNavigationFragmentArgs(
  val deviceName: String,
  val deviceMacAddress: String,
  val startDestinationId: Int
) : NavArgs {
  /**
   * Builds a new Bundle on each call, so later changes to the result do not affect this instance.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    result.putString("deviceMacAddress", this.deviceMacAddress)
    result.putInt("startDestinationId", this.startDestinationId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    result.set("deviceMacAddress", this.deviceMacAddress)
    result.set("startDestinationId", this.startDestinationId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FlashingDsFamilyConnectedRootNavigationFragmentArgs {
      // Sets the class loader before any read so that unmarshalling the bundle resolves classes
      // through this class's loader.
      bundle.setClassLoader(FlashingDsFamilyConnectedRootNavigationFragmentArgs::class.java.getClassLoader())
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A key can be present with a null value, so this case is checked apart from a missing
        // key.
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
      // getInt would silently return 0 for an absent key, so presence is checked first to make a
      // missing id an error rather than destination 0.
      if (bundle.containsKey("startDestinationId")) {
        __startDestinationId = bundle.getInt("startDestinationId")
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress,
          __startDestinationId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyConnectedRootNavigationFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        // The stored value is read with its type inferred as String?, and a null value is rejected
        // just below.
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
      // This is nullable here, unlike the Bundle path, because a SavedStateHandle can hold an
      // explicit null for an Int key, which is rejected below.
      val __startDestinationId : Int?
      if (savedStateHandle.contains("startDestinationId")) {
        __startDestinationId = savedStateHandle["startDestinationId"]
        if (__startDestinationId == null) {
          throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyConnectedRootNavigationFragmentArgs(__deviceName, __deviceMacAddress,
          __startDestinationId)
    }
  }
}
