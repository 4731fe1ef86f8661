/*
 * Provides the single navigation action out of the maintenance-port screen: an
 * ActionOnlyNavDirections that leads to the bus scanner and carries no arguments.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragmentToFlashingDsFamilyBusScannerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment_to_flashingDsFamilyBusScannerFragment)
    }
}
