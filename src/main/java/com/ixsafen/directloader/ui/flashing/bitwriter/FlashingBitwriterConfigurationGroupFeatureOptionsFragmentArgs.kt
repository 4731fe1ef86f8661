/*
 * Carries the feature name and numeric feature id between screens, converting them to and from a
 * Bundle or a SavedStateHandle under the keys "featureName" and "featureId". The to-methods write
 * both values. The from-methods read them back and throw IllegalArgumentException when a key is
 * absent or the name is null, so a successful read always yields both values. These keys match the
 * ones written by the features screen's Directions action that navigates here.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs(
    val featureName: String,
    val featureId: Int,
) : NavArgs {
    /**
     * A new Bundle is built on each call, so later changes to it do not affect this object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("featureName", this.featureName)
        result.putInt("featureId", this.featureId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("featureName", this.featureName)
        result.set("featureId", this.featureId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader =
                FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs::class.java.classLoader
            val __featureName : String?
            if (bundle.containsKey("featureName")) {
                // A key that is present can still hold null, and this is rejected with its own
                // message, separate from a missing key.
                __featureName = bundle.getString("featureName")
                if (__featureName == null) {
                    throw IllegalArgumentException("Argument \"featureName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureName\" is missing and does not have an android:defaultValue")
            }
            val __featureId : Int
            if (bundle.containsKey("featureId")) {
                // A Bundle int read has no null case, so only the key's presence is checked. If
                // the stored value is not an int, getInt gives 0.
                __featureId = bundle.getInt("featureId")
            } else {
                throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
            }
            return FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs(__featureName, __featureId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs {
            val __featureName : String?
            if (savedStateHandle.contains("featureName")) {
                __featureName = savedStateHandle["featureName"]
                if (__featureName == null) {
                    throw IllegalArgumentException("Argument \"featureName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureName\" is missing and does not have an android:defaultValue")
            }
            val __featureId : Int?
            if (savedStateHandle.contains("featureId")) {
                // Unlike the Bundle path, the handle returns a nullable boxed Int, so an explicit
                // null check is needed before the value can be used.
                __featureId = savedStateHandle["featureId"]
                if (__featureId == null) {
                    throw IllegalArgumentException("Argument \"featureId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
            }
            // Every other branch throws, so both locals are smart-cast to non-null here.
            return FlashingBitwriterConfigurationGroupFeatureOptionsFragmentArgs(__featureName, __featureId)
        }
    }
}
