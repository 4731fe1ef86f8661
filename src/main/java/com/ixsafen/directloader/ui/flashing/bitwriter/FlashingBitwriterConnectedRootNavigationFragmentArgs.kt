/*
 * Carries the three navigation arguments of the connected root navigation screen: a device name, a
 * device MAC address and a start destination id. It converts them to and from a Bundle or a
 * SavedStateHandle, using each property's name as its key. Values are written with toBundle or
 * toSavedStateHandle and read back with the companion's fromBundle or fromSavedStateHandle. Every
 * argument is required, so a missing key, or a null where a non-null value is declared, makes the
 * readers throw IllegalArgumentException instead of returning an object.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingBitwriterConnectedRootNavigationFragmentArgs(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int
) : NavArgs {
    /**
     * Writes each property under a key equal to its name, and fromBundle reads those same keys
     * back, so renaming a key on only one side breaks the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        return result
    }

    /**
     * Uses the same keys as toBundle, for cases where the arguments are held in a SavedStateHandle
     * instead of a Bundle.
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
        fun fromBundle(bundle: Bundle): FlashingBitwriterConnectedRootNavigationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(FlashingBitwriterConnectedRootNavigationFragmentArgs::class.java.classLoader)
            val deviceName : String?
            if (bundle.containsKey("deviceName")) {
                deviceName = bundle.getString("deviceName")
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val deviceMacAddress : String?
            if (bundle.containsKey("deviceMacAddress")) {
                deviceMacAddress = bundle.getString("deviceMacAddress")
                if (deviceMacAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
            }
            val startDestinationId : Int?
            if (bundle.containsKey("startDestinationId")) {
                // getInt cannot return null, so there is no null check here, and a present key
                // holding a non-Int value yields 0 instead of an error.
                startDestinationId = bundle.getInt("startDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three keys were present and both strings were non-null, so the
            // smart-cast values can be passed straight to the constructor.
            return FlashingBitwriterConnectedRootNavigationFragmentArgs(deviceName,deviceMacAddress,startDestinationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingBitwriterConnectedRootNavigationFragmentArgs {
            val deviceName : String?
            if (savedStateHandle.contains("deviceName")) {
                deviceName = savedStateHandle["deviceName"]
                if (deviceName == null) {
                    throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }
            val deviceMacAddress : String?
            if (savedStateHandle.contains("deviceMacAddress")) {
                deviceMacAddress = savedStateHandle["deviceMacAddress"]
                if (deviceMacAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceMacAddress\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMacAddress\" is missing and does not have an android:defaultValue")
            }
            val startDestinationId : Int?
            if (savedStateHandle.contains("startDestinationId")) {
                // Unlike fromBundle, this path reads the Int as a nullable value, so a stored null
                // is caught and reported instead of becoming 0.
                startDestinationId = savedStateHandle["startDestinationId"]
                if (startDestinationId == null) {
                    throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterConnectedRootNavigationFragmentArgs(deviceName,deviceMacAddress,startDestinationId)
        }
    }
}
