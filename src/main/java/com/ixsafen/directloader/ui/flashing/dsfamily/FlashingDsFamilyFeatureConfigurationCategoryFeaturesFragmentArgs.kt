/*
 * Carries the list of feature category ids that the features screen needs, and converts it to and
 * from a Bundle or a SavedStateHandle under the single key "featureCategoryIds". toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. Both readers reject a
 * missing key or a null array with IllegalArgumentException rather than supplying a default.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because the property is an IntArray, the data class equals and hashCode compare the array by
 * reference, so two instances holding arrays with equal contents are not equal.
 */
data class FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs(
  val featureCategoryIds: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("featureCategoryIds", this.featureCategoryIds)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("featureCategoryIds", this.featureCategoryIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs::class.java.classLoader)
      val __featureCategoryIds : IntArray?
      if (bundle.containsKey("featureCategoryIds")) {
        __featureCategoryIds = bundle.getIntArray("featureCategoryIds")
        if (__featureCategoryIds == null) {
          // Reached when the key exists but holds null, which is different from the key being
          // absent.
          throw IllegalArgumentException("Argument \"featureCategoryIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"featureCategoryIds\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs(__featureCategoryIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs {
      val __featureCategoryIds : IntArray?
      if (savedStateHandle.contains("featureCategoryIds")) {
        // The value is read as a nullable IntArray so that a stored null can be caught on the next
        // line instead of reaching the constructor.
        __featureCategoryIds = savedStateHandle["featureCategoryIds"]
        if (__featureCategoryIds == null) {
          throw IllegalArgumentException("Argument \"featureCategoryIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"featureCategoryIds\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs(__featureCategoryIds)
    }
  }
}
