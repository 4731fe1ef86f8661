/*
 * Success screen view model for bitwriter flashing, passing the bitwriter installation provider to
 * the shared flashing-success base class with bitwriter installation data as its model type.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFlashingSuccessViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import javax.inject.Inject

class FlashingBitwriterFlashingSuccessViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider
) :
    FlashingSharedFlashingSuccessViewModel<BitwriterInstallationDataModel, FlashingBitwriterFlashingSuccessViewModel.NavigationEvent>(
        installationDataModelProvider
    ) {

    /**
     * Declares no subtypes here; it only supplies the navigation event type parameter of the base
     * class.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent
}
