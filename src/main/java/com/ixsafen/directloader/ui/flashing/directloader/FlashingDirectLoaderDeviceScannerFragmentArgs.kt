/*
 * Carries the scanner screen's one navigation argument, a nullable connectFactory string, between
 * untyped storage and a typed value. toBundle and toSavedStateHandle write it under the key
 * "connectFactory", and the companion's fromBundle and fromSavedStateHandle read that same key
 * back. The key string must therefore stay identical in all four methods.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDirectLoaderDeviceScannerFragmentArgs(
    val connectFactory: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectFactory", this.connectFactory)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("connectFactory", this.connectFactory)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDirectLoaderDeviceScannerFragmentArgs {
            bundle.classLoader =
                    FlashingDirectLoaderDeviceScannerFragmentArgs::class.java.classLoader
            val __connectFactory : String?
            if (bundle.containsKey("connectFactory")) {
                __connectFactory = bundle.getString("connectFactory")
            } else {
                throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
            }
            return FlashingDirectLoaderDeviceScannerFragmentArgs(__connectFactory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDirectLoaderDeviceScannerFragmentArgs {
            val __connectFactory : String?
            if (savedStateHandle.contains("connectFactory")) {
                __connectFactory = savedStateHandle["connectFactory"]
            } else {
                throw IllegalArgumentException("Required argument \"connectFactory\" is missing and does not have an android:defaultValue")
            }
            return FlashingDirectLoaderDeviceScannerFragmentArgs(__connectFactory)
        }
    }
}
