/*
 * Supplies the one action from the notes screen to firmware selection, carrying no arguments. Its
 * name mirrors the generated action id it wraps, including the Fragment2 spelling.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyVehicleNotesFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDbFamilyVehicleNotesFragment2ToFlashingDbFamilyVehicleFirmwareSelectionFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDbFamilyVehicleNotesFragment2_to_flashingDbFamilyVehicleFirmwareSelectionFragment)
    }
}
