/*
 * Exposes the two actions out of model selection, one to firmware selection and one to notes, each
 * as a companion function.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

public class FlashingDsFamilyVehicleModelSelectionFragmentDirections private constructor() {
  public companion object {
    /**
     * Both functions return ActionOnlyNavDirections, so neither destination receives arguments
     * through these directions; only the resource ID differs.
     */
    public fun actionFlashingDsFamilyVehicleSelectionFragmentToFlashingDsFamilyFirmwareSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyVehicleSelectionFragment_to_flashingDsFamilyFirmwareSelectionFragment)

    public fun actionFlashingDsFamilyVehicleSelectionFragmentToFlashingDsFamilyVehicleNotesFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyVehicleSelectionFragment_to_flashingDsFamilyVehicleNotesFragment)
  }
}
