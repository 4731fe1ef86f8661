/*
 * Builds the two navigation actions that leave the DS-family bus scanner screen. One carries a bus
 * peripheral UUID and a multiple-sensors flag to the Sensor8504d configuration screen. The other
 * goes to the main DS-family screen with no arguments. Callers only see NavDirections returned
 * from the companion functions.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyBusScannerFragmentDirections private constructor() {
  /**
   * Private so it can only be created through the companion factory; as a data class, two
   * instances with the same UUID and flag compare equal.
   */
  private data class ActionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilySensor8504dConfigurationFragment(
    public val busPeripheralUuid: String,
    public val hasMultipleSensors: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyBusScannerFragment_to_flashingDsFamilySensor8504dConfigurationFragment

    /**
     * Builds a new Bundle on every read, using key strings that the receiving screen's argument
     * reader must look up under the same names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("busPeripheralUuid", this.busPeripheralUuid)
        result.putBoolean("hasMultipleSensors", this.hasMultipleSensors)
        return result
      }
  }

  public companion object {
    public fun actionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilySensor8504dConfigurationFragment(busPeripheralUuid: String, hasMultipleSensors: Boolean): NavDirections = ActionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilySensor8504dConfigurationFragment(busPeripheralUuid, hasMultipleSensors)

    /**
     * ActionOnlyNavDirections carries only the action id, so the main screen receives an empty
     * argument bundle.
     */
    public fun actionFlashingDsFamilyBusScannerFragmentToFlashingDsFamilyMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyBusScannerFragment_to_flashingDsFamilyMainFragment)
  }
}
