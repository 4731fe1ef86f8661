/*
 * Builds the navigation action from the features screen to the feature values screen, packing a
 * feature id and a feature name as its arguments. The outer class has a private constructor and
 * the action type is private, so callers can obtain the action only through the companion factory,
 * typed as NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesFragment(
    val featureId: Int,
    val featureName: String
  ) : NavDirections {
    /**
     * This id selects the navigation graph action whose destination receives the arguments below.
     */
    override val actionId: Int =
        R.id.action_flashingDsFamilyFeatureConfigurationCategoryFeaturesFragment_to_flashingDsFamilyFeatureConfigurationCategoryFeaturesValuesFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, and its keys "featureId" and "featureName" must
        // match the names the receiving screen reads.
        val result = Bundle()
        result.putInt("featureId", this.featureId)
        result.putString("featureName", this.featureName)
        return result
      }
  }

  companion object {
    fun actionFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesFragment(
      featureId: Int,
      featureName: String
    ): NavDirections =
        ActionFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesFragment(featureId,
        featureName)
  }
}
