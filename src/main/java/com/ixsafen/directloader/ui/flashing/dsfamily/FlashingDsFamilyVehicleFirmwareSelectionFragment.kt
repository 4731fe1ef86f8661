/*
 * Screen for picking firmware in the DsFamily flashing flow. It injects its dependencies through
 * the Dagger component and turns view-model navigation events into Navigation component moves,
 * sending a Next event along the action toward transmission selection.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleFirmwareSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionViewModel

class FlashingDsFamilyVehicleFirmwareSelectionFragment : FlashingSharedVehicleFirmwareSelectionFragment<FlashingDsFamilyVehicleFirmwareSelectionViewModel, FlashingDsFamilyVehicleFirmwareSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Shared handling in the base class runs first and its result is discarded, so this method
     * always reports the event as handled by returning true.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyVehicleFirmwareSelectionViewModel.NavigationEvent): Boolean {
        // General NavigationEvent handling
        super.handleNavigationEvent(event)

        // FlashingDsFamilyVehicleFirmwareSelectionViewModel specific NavigationEvent handling
        when (event) {
            is FlashingDsFamilyVehicleFirmwareSelectionViewModel.NavigationEvent.Next -> {
                findNavController().navigate(FlashingDsFamilyVehicleFirmwareSelectionFragmentDirections.actionFlashingDsFamilyFirmwareSelectionFragmentToFlashingDsFamilyTransmissionSelectionFragment())
            }
        }

        return true
    }
}
