/*
 * Year selection screen of the DsFamily flashing flow. After shared base handling, a MakeSelection
 * event moves to make selection, and dependencies are injected from the Dagger component.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedVehicleYearSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleYearSelectionViewModel

class FlashingDsFamilyVehicleYearSelectionFragment : FlashingSharedVehicleYearSelectionFragment<FlashingDsFamilyVehicleYearSelectionViewModel, FlashingDsFamilyVehicleYearSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Order matters only in that super sees the event before navigation; the result is always
     * true, so callers cannot tell whether this screen acted on the event.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyVehicleYearSelectionViewModel.NavigationEvent): Boolean {
        // General NavigationEvent handling
        super.handleNavigationEvent(event)

        // FlashingDsFamilyVehicleYearSelectionViewModel specific NavigationEvent handling
        when (event) {
            is FlashingDsFamilyVehicleYearSelectionViewModel.NavigationEvent.MakeSelection -> {
                findNavController().navigate(FlashingDsFamilyVehicleYearSelectionFragmentDirections.actionFlashingDsFamilyYearSelectionFragmentToFlashingDsFamilyMakeSelectionFragment())
            }
        }

        return true
    }
}
