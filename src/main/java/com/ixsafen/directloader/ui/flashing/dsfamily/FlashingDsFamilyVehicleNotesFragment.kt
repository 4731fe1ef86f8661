/*
 * Notes screen of the DsFamily flashing flow, which leads on to firmware selection when its view
 * model emits FirmwareSelection; it is injected through the Dagger component.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleNotesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleNotesViewModel

class FlashingDsFamilyVehicleNotesFragment : FlashingSharedVehicleNotesFragment<FlashingDsFamilyVehicleNotesViewModel, FlashingDsFamilyVehicleNotesViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * The base handler gets the event first and its boolean is ignored; this override then
     * navigates for FirmwareSelection and returns true for any event.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyVehicleNotesViewModel.NavigationEvent): Boolean {
        // General NavigationEvent handling
        super.handleNavigationEvent(event)

        // FlashingDsFamilyVehicleNotesViewModel specific NavigationEvent handling
        when (event) {
            is FlashingDsFamilyVehicleNotesViewModel.NavigationEvent.FirmwareSelection -> {
                findNavController().navigate(FlashingDsFamilyVehicleNotesFragmentDirections.actionFlashingDsFamilyVehicleNotesFragmentToFlashingDsFamilyFirmwareSelectionFragment())
            }
        }

        return true
    }
}
