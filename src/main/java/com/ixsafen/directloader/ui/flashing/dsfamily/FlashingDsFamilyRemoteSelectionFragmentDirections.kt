/*
 * Supplies the two NavDirections that the remote selection fragment navigates with. Each is a
 * private data class pairing a fixed action id with a one-entry argument bundle. Both are exposed
 * only through the companion factories as plain NavDirections. Because they are data classes, two
 * directions built from equal arguments compare equal.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * Cannot be instantiated, so the companion functions are the only entry points.
 */
class FlashingDsFamilyRemoteSelectionFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
    val shouldDisplayNextButton: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyRemoteSelectionFragment_to_flashingDsFamilyFeatureConfigurationCategoryFragment

    /**
     * Rebuilt on every access, holding the flag under shouldDisplayNextButton. That key must match
     * the argument name the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDisplayNextButton", this.shouldDisplayNextButton)
        return result
      }
  }

  private data class ActionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(
    val firmwareFeatureId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDsFamilyRemoteSelectionFragment_to_flashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A firmwareFeatureId of 0 or below is stored like any other Int, since no range check
        // happens here.
        result.putInt("firmwareFeatureId", this.firmwareFeatureId)
        return result
      }
  }

  companion object {
    fun actionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(firmwareFeatureId: Int): NavDirections =
        ActionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(firmwareFeatureId)

    fun actionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton: Boolean):
        NavDirections =
        ActionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton)
  }
}
