/*
 * Builds the one action from the make-selection screen to model selection, carrying no arguments.
 * The private constructor leaves the companion function as the only way in.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyVehicleMakeSelectionFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDbFamilyVehicleMakeSelectionFragmentToFlashingDbFamilyVehicleModelSelectionFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleMakeSelectionFragment_to_flashingDbFamilyVehicleModelSelectionFragment)

    }
}
