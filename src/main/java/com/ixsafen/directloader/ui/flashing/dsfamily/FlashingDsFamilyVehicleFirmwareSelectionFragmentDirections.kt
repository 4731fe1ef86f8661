/*
 * Holds the single navigation action out of the firmware selection screen; the private constructor
 * means it is used only through its companion function.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

public class FlashingDsFamilyVehicleFirmwareSelectionFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries only the action ID, with no argument bundle.
     */
    public fun actionFlashingDsFamilyFirmwareSelectionFragmentToFlashingDsFamilyTransmissionSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyFirmwareSelectionFragment_to_flashingDsFamilyTransmissionSelectionFragment)
  }
}
