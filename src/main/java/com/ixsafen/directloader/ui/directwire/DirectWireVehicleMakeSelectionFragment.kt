/*
 * Reuses the shared make selection screen for the DirectWire flow, adding only dependency
 * injection and one route: a VehicleSelection navigation event opens the DirectWire model
 * selection screen.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleMakeSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.directwire.DirectWireVehicleMakeSelectionViewModel

class DirectWireVehicleMakeSelectionFragment :
    FlashingSharedVehicleMakeSelectionFragment<DirectWireVehicleMakeSelectionViewModel, DirectWireVehicleMakeSelectionViewModel.NavigationEvent>() {

    override fun inject() = getDaggerComponent().inject(this)

    override fun handleNavigationEvent(event: DirectWireVehicleMakeSelectionViewModel.NavigationEvent): Boolean {
        // The shared handler sees each event before the DirectWire route, and true is returned
        // whatever the event.
        super.handleNavigationEvent(event)

        when (event) {
            is DirectWireVehicleMakeSelectionViewModel.NavigationEvent.VehicleSelection -> {
                findNavController().navigate(
                    DirectWireVehicleMakeSelectionFragmentDirections
                        .actionDirectWireVehicleMakeSelectionFragmentToDirectWireVehicleModelSelectionFragment()
                )
            }
        }

        return true
    }

}
