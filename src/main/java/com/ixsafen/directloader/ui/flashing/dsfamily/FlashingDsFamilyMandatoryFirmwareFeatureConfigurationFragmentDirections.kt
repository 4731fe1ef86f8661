/*
 * Builds the navigation requests that leave the mandatory firmware feature configuration screen,
 * either back to the same screen or on to the feature configuration category screen. Each private
 * data class pairs one action id with the single argument that action carries. The companion
 * functions are the only way callers can create them, and they return them typed as NavDirections.
 * The arguments getter builds a new Bundle on every read, so the bundle always reflects the
 * immutable constructor value.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections private constructor() {
  /**
   * Navigates to the same destination with a new firmwareFeatureId, for example to step through
   * several mandatory features one after another.
   */
  private data class ActionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(
    public val firmwareFeatureId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment_self

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "firmwareFeatureId" must match the argument name the destination reads, or the
        // value is not found there.
        result.putInt("firmwareFeatureId", this.firmwareFeatureId)
        return result
      }
  }

  private data class ActionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
    public val shouldDisplayNextButton: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment_to_flashingDsFamilyFeatureConfigurationCategoryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under "shouldDisplayNextButton" as a Boolean, so the category screen can decide
        // whether to show its next button.
        result.putBoolean("shouldDisplayNextButton", this.shouldDisplayNextButton)
        return result
      }
  }

  public companion object {
    public
        fun
        actionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(firmwareFeatureId:
        Int): NavDirections = ActionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(firmwareFeatureId)

    public
        fun
        actionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton:
        Boolean): NavDirections =
        ActionFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(shouldDisplayNextButton)
  }
}
