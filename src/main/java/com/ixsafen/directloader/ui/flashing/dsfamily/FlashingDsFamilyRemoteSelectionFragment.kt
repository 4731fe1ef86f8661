/*
 * Routes navigation events from the DS-family remote selection view model to one of two
 * destinations: the feature configuration categories or a mandatory firmware feature
 * configuration. It uses the directions built in
 * FlashingDsFamilyRemoteSelectionFragmentDirections. It mirrors the brand selection fragment,
 * minus the remote selection branch.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedRemoteSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyRemoteSelectionViewModel

class FlashingDsFamilyRemoteSelectionFragment :
    FlashingSharedRemoteSelectionFragment<FlashingDsFamilyRemoteSelectionViewModel, FlashingDsFamilyRemoteSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * The base handler is called first for every event and its return value is dropped. True is
     * then returned for all events.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyRemoteSelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        when (event) {
            is FlashingDsFamilyRemoteSelectionViewModel.NavigationEvent.FeatureConfiguration -> {
                // The next button flag is fixed to true for this entry into feature configuration.
                val directions =
                    FlashingDsFamilyRemoteSelectionFragmentDirections
                        .actionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
                            shouldDisplayNextButton = true
                        )
                findNavController().navigate(directions)
            }
            is FlashingDsFamilyRemoteSelectionViewModel.NavigationEvent.MandatoryFirmwareFeatureConfiguration -> {
                // The event's firmwareFeatureId is passed unchanged as the destination argument.
                val directions =
                    FlashingDsFamilyRemoteSelectionFragmentDirections
                        .actionFlashingDsFamilyRemoteSelectionFragmentToFlashingDsFamilyMandatoryFirmwareFeatureConfigurationFragment(
                            firmwareFeatureId = event.firmwareFeatureId
                        )
                findNavController().navigate(directions)
            }
        }

        return true
    }
}
