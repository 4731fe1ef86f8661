/*
 * Holds the two required navigation arguments, featureId and featureName, and converts them to and
 * from a Bundle or a SavedStateHandle under those exact keys. Both readers throw
 * IllegalArgumentException when a key is missing or its value is null. Both writers always store
 * both keys.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs(
    val featureId: Int,
    val featureName: String) : NavArgs {
    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs {
            // The bundle's class loader is set before any read, so its contents are unmarshalled
            // with this class's loader.
            bundle.classLoader = FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs::class.java.classLoader
            val __featureId : Int
            // Bundle.getInt returns 0 for an absent key, so this containsKey check is what tells a
            // missing featureId apart from a real 0.
            if (bundle.containsKey("featureId")) {
                __featureId = bundle.getInt("featureId")
            } else {
                throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
            }
            val __featureName : String?
            if (bundle.containsKey("featureName")) {
                __featureName = bundle.getString("featureName")
                // A key can be present but hold null, for example after putString("featureName",
                // null), and that value is rejected here.
                if (__featureName == null) {
                    throw IllegalArgumentException("Argument \"featureName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureName\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs(__featureId, __featureName)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs {
            val __featureId : Int?
            if (savedStateHandle.contains("featureId")) {
                // SavedStateHandle holds boxed values, so the key can exist with a null value even
                // though featureId is a non-null Int.
                __featureId = savedStateHandle["featureId"]
                if (__featureId == null) {
                    throw IllegalArgumentException("Argument \"featureId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
            }
            val __featureName : String?
            if (savedStateHandle.contains("featureName")) {
                __featureName = savedStateHandle["featureName"]
                if (__featureName == null) {
                    throw IllegalArgumentException("Argument \"featureName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureName\" is missing and does not have an android:defaultValue")
            }
            return FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragmentArgs(__featureId, __featureName)
        }
    }
    /**
     * The keys match the ones fromBundle reads, so Args(3, "Speed").toBundle() passed to
     * fromBundle gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("featureId", this.featureId)
        __result.putString("featureName", this.featureName)
        return __result
    }
    /**
     * The keys match the ones fromSavedStateHandle reads, so Args(3, "Speed") survives a round
     * trip through the handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["featureId"] = this.featureId
        __result["featureName"] = this.featureName
        return __result
    }
}
