/*
 * Carries the two required arguments of the feature values screen, featureId and featureName. It
 * converts them to and from a Bundle or a SavedStateHandle under those same key strings. toBundle
 * pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Neither argument
 * has a default, so both readers throw IllegalArgumentException when a key is missing. They also
 * throw when featureName, or the saved featureId, is null.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs(
  public val featureId: Int,
  public val featureName: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("featureId", this.featureId)
    result.putString("featureName", this.featureName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("featureId", this.featureId)
    result.set("featureName", this.featureName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle):
        FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs {
      // Sets the class loader before any read, so values unparceled from the Bundle resolve
      // against this app's classes.
      bundle.setClassLoader(FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs::class.java.classLoader)
      val __featureId : Int
      if (bundle.containsKey("featureId")) {
        // This line is reached only after containsKey succeeds; on its own, getInt would quietly
        // return 0 for an absent key.
        __featureId = bundle.getInt("featureId")
      } else {
        throw IllegalArgumentException("Required argument \"featureId\" is missing and does not have an android:defaultValue")
      }
      val __featureName : String?
      if (bundle.containsKey("featureName")) {
        __featureName = bundle.getString("featureName")
        // getString yields null both for an explicitly stored null and for a value of another
        // type, and either case ends in this exception.
        if (__featureName == null) {
          throw IllegalArgumentException("Argument \"featureName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"featureName\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs(__featureId,
          __featureName)
    }

    @JvmStatic
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs {
      val __featureId : Int?
      if (savedStateHandle.contains("featureId")) {
        // The local is typed Int? because a SavedStateHandle can hold null under a present key,
        // which an int argument cannot accept.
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
      // After the null checks, both nullable locals are smart-cast to non-null types, as the
      // constructor requires.
      return FlashingDbFamilyFeatureConfigurationFeatureValuesFragmentArgs(__featureId,
          __featureName)
    }
  }
}
