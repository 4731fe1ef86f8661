/*
 * Makes the shared vehicle make selection screen part of the vehicle solutions flow. Its only job
 * here is to move to the model selection screen when the view model asks for it.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleMakeSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsVehicleMakeSelectionViewModel

class VehicleSolutionsVehicleMakeSelectionFragment :
    FlashingSharedVehicleMakeSelectionFragment<VehicleSolutionsVehicleMakeSelectionViewModel,
            VehicleSolutionsVehicleMakeSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun handleNavigationEvent(event: VehicleSolutionsVehicleMakeSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        // The when is used as a value and has no else, so a new NavigationEvent case will not
        // compile until it is handled here.
        return when (event) {
            VehicleSolutionsVehicleMakeSelectionViewModel.NavigationEvent.VehicleSelection -> {
                VehicleSolutionsVehicleMakeSelectionFragmentDirections.actionVehicleSolutionsVehicleMakeSelectionFragmentToVehicleSolutionsVehicleModelSelectionFragment().also {
                    findNavController().navigate(it)
                }

                true
            }
        }
    }
}
