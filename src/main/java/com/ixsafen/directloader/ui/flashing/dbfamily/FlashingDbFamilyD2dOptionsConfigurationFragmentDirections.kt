/*
 * Builds navigation requests for leaving the D2D options configuration screen toward three
 * destinations, each pairing an action id from R with a Bundle of that action's arguments. Callers
 * get them only through the companion functions, which return the private data classes or an
 * ActionOnlyNavDirections typed as NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor means the class itself is never instantiated; it only groups the
 * companion factories.
 */
class FlashingDbFamilyD2dOptionsConfigurationFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFragment(
    val shouldDismissOnNext: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyD2dOptionsConfigurationFragment_to_flashingDbFamilyFeatureConfigurationFragment

    /**
     * A fresh Bundle is built on every read, so changing it never alters this object; the key
     * string must match the argument name the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
      }
  }

  private data class ActionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment(
    val firmwareFeatureId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_flashingDbFamilyD2dOptionsConfigurationFragment_to_flashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("firmwareFeatureId", this.firmwareFeatureId)
        return result
      }
  }

  companion object {
    /**
     * Omitting the argument sends shouldDismissOnNext as false.
     */
    fun actionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFragment(
      shouldDismissOnNext: Boolean = false
    ): NavDirections =
        ActionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFragment(shouldDismissOnNext)

    /**
     * This action carries no arguments, so the library's action-only class is enough.
     */
    fun actionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyInstallationOverviewFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyD2dOptionsConfigurationFragment_to_flashingDbFamilyInstallationOverviewFragment)

    fun actionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment(
      firmwareFeatureId: Int
    ): NavDirections =
        ActionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyMandatoryFirmwareFeatureConfigurationFragment(firmwareFeatureId)
  }
}
