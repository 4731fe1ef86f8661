/*
 * Vehicle make step of the flow. The shared make-selection fragment builds the screen, and this
 * subclass adds injection and turns the view model's VehicleSelection event into the navigation
 * action that opens model selection. The year-selection step leads here.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleMakeSelectionFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleMakeSelectionViewModel

class FlashingDbFamilyVehicleMakeSelectionFragment : FlashingSharedVehicleMakeSelectionFragment
<FlashingDbFamilyVehicleMakeSelectionViewModel, FlashingDbFamilyVehicleMakeSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        daggerComponent.inject(this)
    }

    // The base handler sees every event first and its result is dropped; true comes back for every
    // event, even one the when does not match.
    override fun handleNavigationEvent(event: FlashingDbFamilyVehicleMakeSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingDbFamilyVehicleMakeSelectionViewModel.NavigationEvent.VehicleSelection -> {
                findNavController().navigate(
                    FlashingDbFamilyVehicleMakeSelectionFragmentDirections
                        .actionFlashingDbFamilyVehicleMakeSelectionFragmentToFlashingDbFamilyVehicleModelSelectionFragment()
                )
            }
        }
        return true
    }

}
