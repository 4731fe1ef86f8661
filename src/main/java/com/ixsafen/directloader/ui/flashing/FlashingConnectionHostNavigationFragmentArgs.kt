/*
 * Carries the four navigation arguments for the flashing connection host and converts them to and
 * from a Bundle or a SavedStateHandle. Both reading paths check every key in the same order:
 * deviceName, deviceMacAddress, startDestinationId, connectFactory. The first missing key, or a
 * null in a non-null field, throws IllegalArgumentException, and the later keys are not read. For
 * example, a bundle holding only deviceName fails on deviceMacAddress.
 */
package com.ixsafen.directloader.ui.flashing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * deviceName and deviceMacAddress must not be null, but connectFactory may be. Even so, both
 * readers require the connectFactory key to be present.
 */
data class FlashingConnectionHostNavigationFragmentArgs(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int,
    val connectFactory: String?,
) : NavArgs {
    /**
     * Writes every field, including a null connectFactory, so fromBundle finds all four keys on
     * the way back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        result.putString("deviceMacAddress", this.deviceMacAddress)
        result.putInt("startDestinationId", this.startDestinationId)
        result.putString("connectFactory", this.connectFactory)
        return result
    }

    /**
     * Uses the same key names as toBundle, so fromSavedStateHandle can read either form's keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceName", this.deviceName)
        result.set("deviceMacAddress", this.deviceMacAddress)
        result.set("startDestinationId", this.startDestinationId)
        result.set("connectFactory", this.connectFactory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingConnectionHostNavigationFragmentArgs {
            // Sets the class loader first, so any parcelable values in the bundle are unpacked
            // with the app's loader rather than the system default.
            bundle.setClassLoader(FlashingConnectionHostNavigationFragmentArgs::class.java.classLoader)
            // Checking containsKey first separates a missing key from a key that is present but
            // holds null, and each case gets its own error message.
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
            val __startDestinationId : Int
            // The containsKey check matters because getInt returns 0 for an absent key, so without
            // it a missing id would pass silently as 0.
            if (bundle.containsKey("startDestinationId")) {
                __startDestinationId = bundle.getInt("startDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __connectFactory : String?
            if (bundle.containsKey("connectFactory")) {
                __connectFactory = bundle.getString("connectFactory")
            } else {
                throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
            }
            // deviceName and deviceMacAddress are smart-cast to String here, because the null
            // checks above throw otherwise.
            return FlashingConnectionHostNavigationFragmentArgs(__deviceName, __deviceMacAddress,
                    __startDestinationId, __connectFactory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingConnectionHostNavigationFragmentArgs {
            // The handle's get returns null both for an absent key and for a stored null, so
            // contains is checked first to tell the two apart.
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
            // This is declared as Int? because values come back from the handle boxed. A null must
            // then be rejected explicitly, since the constructor needs a plain Int.
            val __startDestinationId : Int?
            if (savedStateHandle.contains("startDestinationId")) {
                __startDestinationId = savedStateHandle["startDestinationId"]
                if (__startDestinationId == null) {
                    throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __connectFactory : String?
            if (savedStateHandle.contains("connectFactory")) {
                __connectFactory = savedStateHandle["connectFactory"]
            } else {
                throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
            }
            return FlashingConnectionHostNavigationFragmentArgs(__deviceName, __deviceMacAddress,
                    __startDestinationId, __connectFactory)
        }
    }
}
