/*
 * Holds the required VIN string for the search screen and converts it to and from a Bundle or
 * SavedStateHandle, always under the key "vin". Both readers throw IllegalArgumentException when
 * the key is absent or maps to null, so a built instance always has a non-null VIN. The writers
 * store the value with no check.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DirectWireVinSearchFragmentArgs(
    val vin: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("vin", this.vin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vin", this.vin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectWireVinSearchFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = DirectWireVinSearchFragmentArgs::class.java.classLoader
            val __vin : String?
            if (bundle.containsKey("vin")) {
                __vin = bundle.getString("vin")
                if (__vin == null) {
                    throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
            }
            return DirectWireVinSearchFragmentArgs(__vin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DirectWireVinSearchFragmentArgs {
            val __vin : String?
            if (savedStateHandle.contains("vin")) {
                __vin = savedStateHandle["vin"]
                if (__vin == null) {
                    throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
            }
            return DirectWireVinSearchFragmentArgs(__vin)
        }
    }
}
