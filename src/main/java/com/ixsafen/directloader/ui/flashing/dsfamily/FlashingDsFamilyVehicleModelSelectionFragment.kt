/*
 * Model selection screen of the DsFamily flashing flow, with two exits: a Notes event opens the
 * notes screen and a FirmwareSelection event goes straight to firmware selection. Dependencies
 * come from the Dagger component, and base-class event handling always runs before these branches.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleModelSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleModelSelectionViewModel

class FlashingDsFamilyVehicleModelSelectionFragment : FlashingSharedVehicleModelSelectionFragment<FlashingDsFamilyVehicleModelSelectionViewModel, FlashingDsFamilyVehicleModelSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Events matching neither branch fall through the when untouched, yet the method still returns
     * true after the shared handler has seen them.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyVehicleModelSelectionViewModel.NavigationEvent): Boolean {
        // General NavigationEvent handling
        super.handleNavigationEvent(event)

        // FlashingDsFamilyVehicleModelSelectionViewModel specific NavigationEvent handling
        when (event) {
            is FlashingDsFamilyVehicleModelSelectionViewModel.NavigationEvent.Notes -> {
                findNavController().navigate(FlashingDsFamilyVehicleModelSelectionFragmentDirections.actionFlashingDsFamilyVehicleSelectionFragmentToFlashingDsFamilyVehicleNotesFragment())
            }
            is FlashingDsFamilyVehicleModelSelectionViewModel.NavigationEvent.FirmwareSelection -> {
                // navigate throws IllegalArgumentException if this action is not reachable from
                // the current destination.
                findNavController().navigate(FlashingDsFamilyVehicleModelSelectionFragmentDirections.actionFlashingDsFamilyVehicleSelectionFragmentToFlashingDsFamilyFirmwareSelectionFragment())
            }
        }

        return true
    }
}
