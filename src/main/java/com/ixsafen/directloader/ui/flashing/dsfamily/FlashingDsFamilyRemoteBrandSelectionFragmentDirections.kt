/*
 * Builds the NavDirections that the brand selection fragment hands to the navigation controller
 * for its three outgoing actions. Each action pairs a fixed action id from R with an argument
 * bundle. The action without arguments uses ActionOnlyNavDirections. The two actions with
 * arguments use private data classes whose arguments getter writes their single field into a fresh
 * Bundle. Callers reach all three only through the companion factories, typed as plain
 * NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class FlashingDsFamilyRemoteBrandSelectionFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
    val shouldDisplayNextButton: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyRemoteBrandSelectionFragment_to_flashingDsFamilyFeatureConfigurationCategoryFragment

    /**
     * A new Bundle is built on each read, so changes to a returned bundle never reach later reads.
     * The key string must match the argument name the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDisplayNextButton", this.shouldDisplayNextButton)
        return result
      }
  }

  private data class ActionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(
    val firmwareFeatureId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyRemoteBrandSelectionFragment_to_flashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment

    /**
     * Example: firmwareFeatureId 7 yields a bundle holding the Int 7 under the key
     * firmwareFeatureId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("firmwareFeatureId", this.firmwareFeatureId)
        return result
      }
  }

  companion object {
    /**
     * No arguments travel on this action, so ActionOnlyNavDirections supplies an empty bundle.
     */
    fun actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyRemoteSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyRemoteBrandSelectionFragment_to_flashingDsFamilyRemoteSelectionFragment)

    fun actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(firmwareFeatureId: Int): NavDirections =
        ActionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(firmwareFeatureId)

    fun actionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton: Boolean):
        NavDirections =
        ActionFlashingDsFamilyRemoteBrandSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton)
  }
}
