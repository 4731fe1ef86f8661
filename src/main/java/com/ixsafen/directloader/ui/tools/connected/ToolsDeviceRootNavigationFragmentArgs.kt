/*
 * Carries four navigation arguments for a device-level screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same four string keys both ways. The to-methods always
 * write every field, and the companion readers read the keys back, throwing
 * IllegalArgumentException for any missing key. A value built by toBundle or toSavedStateHandle
 * therefore round-trips through the matching reader into an equal instance. The two readers check
 * the same keys but treat null startDestinationId differently, because a Bundle int has no null
 * case.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both readers enforce that deviceName and deviceMacAddress are non-null. mainPageTitle may be
 * null, but its key must still be present.
 */
data class ToolsDeviceRootNavigationFragmentArgs(
    val deviceName: String,
    val deviceMacAddress: String,
    val startDestinationId: Int,
    val mainPageTitle: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceName", deviceName)
        result.putString("deviceMacAddress", deviceMacAddress)
        result.putInt("startDestinationId", startDestinationId)
        // A null mainPageTitle is still stored under its key, so fromBundle finds the key and
        // accepts the null instead of throwing.
        result.putString("mainPageTitle", mainPageTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deviceName", deviceName)
        result.set("deviceMacAddress", deviceMacAddress)
        result.set("startDestinationId", startDestinationId)
        result.set("mainPageTitle", mainPageTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToolsDeviceRootNavigationFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so values are
            // unparcelled with it.
            bundle.setClassLoader(ToolsDeviceRootNavigationFragmentArgs::class.java.classLoader)
            val __deviceName : String?
            if (bundle.containsKey("deviceName")) {
                __deviceName = bundle.getString("deviceName")
                // A key that is present but holds null is rejected separately from an absent key,
                // and each case gets its own message.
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
                // getInt has no null case. If the key is present but holds null or a non-int
                // value, this yields 0 rather than an exception.
                __startDestinationId = bundle.getInt("startDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __mainPageTitle : String?
            if (bundle.containsKey("mainPageTitle")) {
                __mainPageTitle = bundle.getString("mainPageTitle")
            } else {
                throw IllegalArgumentException("Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue")
            }
            return ToolsDeviceRootNavigationFragmentArgs(__deviceName, __deviceMacAddress, __startDestinationId, __mainPageTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ToolsDeviceRootNavigationFragmentArgs {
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
            // Declared nullable because SavedStateHandle lookups can return null here. Unlike
            // fromBundle, a stored null is caught and rejected below.
            val __startDestinationId : Int?
            if (savedStateHandle.contains("startDestinationId")) {
                __startDestinationId = savedStateHandle["startDestinationId"]
                if (__startDestinationId == null) {
                    throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __mainPageTitle : String?
            if (savedStateHandle.contains("mainPageTitle")) {
                __mainPageTitle = savedStateHandle["mainPageTitle"]
            } else {
                throw IllegalArgumentException("Required argument \"mainPageTitle\" is missing and does not have an android:defaultValue")
            }
            return ToolsDeviceRootNavigationFragmentArgs(__deviceName, __deviceMacAddress,
                    __startDestinationId, __mainPageTitle)
        }
    }
}
