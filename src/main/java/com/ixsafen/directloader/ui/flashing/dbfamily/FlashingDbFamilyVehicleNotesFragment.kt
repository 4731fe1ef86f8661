/*
 * Notes step between model selection and firmware selection. The shared notes fragment builds the
 * screen, and this subclass adds injection and passes the view model's FirmwareSelection event on
 * to the matching navigation action.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleNotesFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleNotesViewModel

class FlashingDbFamilyVehicleNotesFragment : FlashingSharedVehicleNotesFragment
<FlashingDbFamilyVehicleNotesViewModel, FlashingDbFamilyVehicleNotesViewModel.NavigationEvent>() {

    override fun inject() {
        daggerComponent.inject(this)
    }

    // Only FirmwareSelection is routed here. The base handler still sees every event first, and
    // true is returned even when nothing matches.
    override fun handleNavigationEvent(event: FlashingDbFamilyVehicleNotesViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {

            is FlashingDbFamilyVehicleNotesViewModel.NavigationEvent.FirmwareSelection -> {
                findNavController().navigate(
                    FlashingDbFamilyVehicleNotesFragmentDirections
                        .actionFlashingDbFamilyVehicleNotesFragment2ToFlashingDbFamilyVehicleFirmwareSelectionFragment()
                )
            }
        }
        return true
    }

}
