/*
 * Model-selection step of the flow. The shared model-selection fragment builds the screen, and
 * this subclass adds injection and maps each view model event to a move through the navigation
 * graph. There are two exits: the notes screen, or straight on to firmware selection. The event
 * the view model sends decides whether notes are shown, and both paths meet again at firmware
 * selection.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleModelSelectionFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleModelSelectionViewModel

class FlashingDbFamilyVehicleModelSelectionFragment : FlashingSharedVehicleModelSelectionFragment
<FlashingDbFamilyVehicleModelSelectionViewModel, FlashingDbFamilyVehicleModelSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        daggerComponent.inject(this)
    }

    // Super runs before the branch. A Notes event opens the notes fragment, FirmwareSelection
    // skips it, and true is returned in every case.
    override fun handleNavigationEvent(event: FlashingDbFamilyVehicleModelSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingDbFamilyVehicleModelSelectionViewModel.NavigationEvent.Notes -> {
                findNavController().navigate(
                    FlashingDbFamilyVehicleModelSelectionFragmentDirections
                        .actionFlashingDbFamilyVehicleModelSelectionFragmentToFlashingDbFamilyVehicleNotesFragment()
                )
            }
            is FlashingDbFamilyVehicleModelSelectionViewModel.NavigationEvent.FirmwareSelection -> {
                findNavController().navigate(
                    FlashingDbFamilyVehicleModelSelectionFragmentDirections
                        .actionFlashingDbFamilyVehicleModelSelectionFragmentToFlashingDbFamilyVehicleFirmwareSelectionFragment()
                )
            }
        }
        return true
    }

}
