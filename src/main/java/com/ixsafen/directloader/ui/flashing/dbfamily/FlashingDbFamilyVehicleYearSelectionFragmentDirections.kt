/*
 * Provides the one action from year selection to make selection, carrying no arguments. The
 * private constructor means callers can only use the companion function, which wraps the generated
 * action id.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyVehicleYearSelectionFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDbFamilyVehicleYearSelectionFragmentToFlashingDbFamilyVehicleMakeSelectionFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleYearSelectionFragment_to_flashingDbFamilyVehicleMakeSelectionFragment)
    }
}
