/*
 * Holds the two actions that leave the model-selection screen, one to notes and one to firmware
 * selection, and neither carries arguments. Each wraps a generated action id, and the private
 * constructor stops the class from being instantiated.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyVehicleModelSelectionFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDbFamilyVehicleModelSelectionFragmentToFlashingDbFamilyVehicleNotesFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleModelSelectionFragment_to_flashingDbFamilyVehicleNotesFragment)

        fun actionFlashingDbFamilyVehicleModelSelectionFragmentToFlashingDbFamilyVehicleFirmwareSelectionFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleModelSelectionFragment_to_flashingDbFamilyVehicleFirmwareSelectionFragment)
    }
}
