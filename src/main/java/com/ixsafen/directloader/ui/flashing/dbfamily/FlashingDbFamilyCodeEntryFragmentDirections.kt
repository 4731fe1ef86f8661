/*
 * Exposes the argument-free navigation action from the DB-family code-entry screen to the vehicle
 * installation-type screen as NavDirections; the private constructor leaves only the companion
 * factory usable.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDbFamilyCodeEntryFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDbFamilyCodeEntryFragmentToFlashingDbFamilyVehicleInstallationTypeFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDbFamilyCodeEntryFragment_to_flashingDbFamilyVehicleInstallationTypeFragment)
    }
}
