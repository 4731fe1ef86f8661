/*
 * Reuses the shared model selection screen for the DirectWire flow, adding dependency injection
 * and one route: a WireInfo navigation event opens the DirectWire vehicle wiring screen.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleModelSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.directwire.DirectWireVehicleModelSelectionViewModel

class DirectWireVehicleModelSelectionFragment :
    FlashingSharedVehicleModelSelectionFragment<DirectWireVehicleModelSelectionViewModel, DirectWireVehicleModelSelectionViewModel.NavigationEvent>() {

    override fun inject() = getDaggerComponent().inject(this)

    override fun handleNavigationEvent(event: DirectWireVehicleModelSelectionViewModel.NavigationEvent): Boolean {
        // The shared handler runs before the DirectWire route, and true is returned whatever the
        // event.
        super.handleNavigationEvent(event)

        when (event) {
            is DirectWireVehicleModelSelectionViewModel.NavigationEvent.WireInfo -> {
                findNavController().navigate(
                    DirectWireVehicleModelSelectionFragmentDirections
                        .actionDirectWireVehicleModelSelectionFragmentToDirectWireVehicleWiringFragment()
                )
            }
        }

        return true
    }

}
