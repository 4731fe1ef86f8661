/*
 * Builds the NavDirections this configuration fragment navigates with. The self action carries
 * firmwareFeatureId in a Bundle, under the key that the Args class reads back. The overview action
 * carries no arguments.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentDirections private constructor() {
  /**
   * Kept private, so callers get it only as a plain NavDirections from the companion factory.
   */
  private data class ActionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(
    val firmwareFeatureId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment_self

    /**
     * A fresh Bundle is built on every access.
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
     * Action-only directions, so the installation overview receives no arguments from this screen.
     */
    fun actionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentToFlashingDbFamilyInstallationOverviewFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment_to_flashingDbFamilyInstallationOverviewFragment)

    fun actionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(firmwareFeatureId: Int):
        NavDirections =
        ActionFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragmentSelf(firmwareFeatureId)
  }
}
