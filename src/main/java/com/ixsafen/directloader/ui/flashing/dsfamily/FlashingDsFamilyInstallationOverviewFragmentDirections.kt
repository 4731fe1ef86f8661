/*
 * Builds the navigation actions that lead away from the installation overview screen, each
 * returned as a NavDirections for a caller to hand to a NavController. Only the action to feature
 * configuration carries an argument, a Boolean under the key "shouldDisplayNextButton". The other
 * two actions carry only their action id.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
class FlashingDsFamilyInstallationOverviewFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
    public val shouldDisplayNextButton: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyInstallationOverviewFragment_to_flashingDsFamilyFeatureConfigurationCategoryFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle never alters the action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDisplayNextButton", this.shouldDisplayNextButton)
        return result
      }
  }

  public companion object {
    public
        fun
        actionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton:
        Boolean): NavDirections =
        ActionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton)

    public fun actionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFlashingFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyInstallationOverviewFragment_to_flashingDsFamilyFlashingFragment)

    public fun actionFlashingDsFamilyInstallationOverviewFragmentToFlashingSharedSeeAllChangesFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyInstallationOverviewFragment_to_flashingSharedSeeAllChangesFragment)
  }
}
