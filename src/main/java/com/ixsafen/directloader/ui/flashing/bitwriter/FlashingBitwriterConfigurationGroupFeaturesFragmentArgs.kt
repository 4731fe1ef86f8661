/*
 * Wraps the required array of group ids for the features screen and moves it to and from a Bundle
 * or SavedStateHandle under the key "groupIds". Both from-methods throw IllegalArgumentException
 * if the key is missing or holds null. An empty array is accepted.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this data class holds an IntArray, its generated equals and hashCode compare the array
 * by reference. Two instances holding the same ids are therefore not equal unless they share one
 * array.
 */
data class FlashingBitwriterConfigurationGroupFeaturesFragmentArgs(
    val groupIds: IntArray,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("groupIds", this.groupIds)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("groupIds", this.groupIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingBitwriterConfigurationGroupFeaturesFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading the array.
            bundle.classLoader =
                FlashingBitwriterConfigurationGroupFeaturesFragmentArgs::class.java.classLoader
            val __groupIds : IntArray?
            if (bundle.containsKey("groupIds")) {
                __groupIds = bundle.getIntArray("groupIds")
                // A key that is present but holds null is rejected separately from a missing key.
                if (__groupIds == null) {
                    throw IllegalArgumentException("Argument \"groupIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupIds\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterConfigurationGroupFeaturesFragmentArgs(__groupIds)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingBitwriterConfigurationGroupFeaturesFragmentArgs {
            // The handle's value is typed as a nullable IntArray, so the null check below is what
            // lets it pass as a non-null argument.
            val __groupIds : IntArray?
            if (savedStateHandle.contains("groupIds")) {
                __groupIds = savedStateHandle["groupIds"]
                if (__groupIds == null) {
                    throw IllegalArgumentException("Argument \"groupIds\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupIds\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterConfigurationGroupFeaturesFragmentArgs(__groupIds)
        }
    }
}
