/*
 * Supplies the NavDirections objects for leaving the feature configuration screen. One action
 * carries no arguments and goes to the installation overview. The other carries a feature id and
 * name to the feature values screen. The private data class packs those two fields into a Bundle
 * under "featureId" and "featureName", and the receiving screen must read them under those keys.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyFeatureConfigurationFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyFeatureConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(
    val featureId: Int,
    val featureName: String
  ) : NavDirections {
    /**
     * This resource id selects the navigation graph action that the NavController follows.
     */
    override val actionId: Int =
        R.id.action_flashingDbFamilyFeatureConfigurationFragment_to_flashingDbFamilyFeatureConfigurationFeatureValuesFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments. For featureId 3, it holds the int 3
        // under "featureId" next to the name string.
        val result = Bundle()
        result.putInt("featureId", this.featureId)
        result.putString("featureName", this.featureName)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections is used here because this action passes no arguments.
     */
    fun actionFlashingDbFamilyFeatureConfigurationCategoryFragmentToFlashingDbFamilyInstallationOverviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyFeatureConfigurationCategoryFragment_to_flashingDbFamilyInstallationOverviewFragment)

    /**
     * Returns the private data class typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    fun actionFlashingDbFamilyFeatureConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(featureId: Int,
        featureName: String): NavDirections =
        ActionFlashingDbFamilyFeatureConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(featureId,
        featureName)
  }
}
