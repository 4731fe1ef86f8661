/*
 * Make selection screen of the DsFamily flashing flow, wired through the Dagger component. Its
 * only screen-specific work is mapping a VehicleSelection event onto the action toward vehicle
 * selection, after the shared base handling.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleMakeSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleMakeSelectionViewModel

class FlashingDsFamilyVehicleMakeSelectionFragment : FlashingSharedVehicleMakeSelectionFragment<FlashingDsFamilyVehicleMakeSelectionViewModel, FlashingDsFamilyVehicleMakeSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Calls super first so common events are handled before this one; findNavController throws if
     * the fragment is not inside a NavHost, and returning true claims every event.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyVehicleMakeSelectionViewModel.NavigationEvent): Boolean {
        // General NavigationEvent handling
        super.handleNavigationEvent(event)

        // FlashingDsFamilyVehicleMakeSelectionViewModel specific NavigationEvent handling
        when (event) {
            is FlashingDsFamilyVehicleMakeSelectionViewModel.NavigationEvent.VehicleSelection -> {
                findNavController().navigate(FlashingDsFamilyVehicleMakeSelectionFragmentDirections.actionFlashingDsFamilyMakeSelectionFragmentToFlashingDsFamilyVehicleSelectionFragment())
            }
        }

        return true
    }
}
