/*
 * Holds three navigation arguments (a device name, a MAC address string and a start destination
 * id) and converts them to and from a Bundle or a SavedStateHandle under the same three string
 * keys. The to methods write every field unconditionally. The companion from functions read them
 * back and throw IllegalArgumentException when a key is absent or a stored value is null. Writers
 * and readers must use identical keys, so renaming a key on one side breaks every round trip.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and fromBundle looks values up under exactly these keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
    }

    /**
     * Mirrors toBundle for SavedStateHandle, storing startDestinationId as a boxed Int.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceName", this.deviceName)
        result.set("deviceMacAddress", this.deviceMacAddress)
        result.set("startDestinationId", this.startDestinationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs::class.java.classLoader
            val deviceName: String
            // The containsKey check separates an absent key from a key that is present but holds
            // null, so each case gets its own error message.
            if (bundle.containsKey("deviceName")) {
                deviceName = bundle.getString("deviceName") ?: throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }

            val deviceMacAddress: String
            if (bundle.containsKey("deviceMacAddress")) {
                deviceMacAddress = bundle.getString("deviceMacAddress") ?: throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
            }

            // Bundle.getInt returns 0 for a missing key, so without this check a missing id would
            // silently become 0 instead of failing.
            return if (bundle.containsKey("startDestinationId")) {
                val startDestinationId = bundle.getInt("startDestinationId")
                ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs(deviceName, deviceMacAddress, startDestinationId)
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs {
            val deviceName: String?
            if (savedStateHandle.contains("deviceName")) {
                deviceName = savedStateHandle.get<String>("deviceName")
                // This explicit null check smart-casts deviceName from String? to String, which
                // the constructor call needs.
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }

            val deviceMacAddress: String
            if (savedStateHandle.contains("deviceMacAddress")) {
                deviceMacAddress = savedStateHandle.get<String>("deviceMacAddress") ?: throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
            }

            return if (savedStateHandle.contains("startDestinationId")) {
                // A key that is present but null throws here rather than falling back to 0 as
                // getInt would.
                val startDestinationId = savedStateHandle.get<Int>("startDestinationId") ?: throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
                ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs(deviceName, deviceMacAddress, startDestinationId)
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
