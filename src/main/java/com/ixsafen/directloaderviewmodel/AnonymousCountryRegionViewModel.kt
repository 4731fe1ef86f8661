/*
 * Country region view model for the anonymous case: it hands saving to the update use case and
 * then signals that the flow can continue.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AnonymousCountryRegionViewModel @Inject constructor(
    countryRegionRepository: CountryRegionRepository,
    private val updateCountryRegionUseCase: UpdateCountryRegionUseCase
) : BaseCountryRegionViewModel<AnonymousCountryRegionViewModel.NavigationEvent>(countryRegionRepository) {
    /**
     * saves the given [CountryRegion] and returns the [NavigationEvent]
     */
    override fun saveAndGetNavigation(countryRegion: CountryRegion): Single<NavigationEvent> {
        // toSingleDefault emits Continue only after the update completes; if the update fails, the
        // error reaches the subscriber and no navigation event is emitted.
        return updateCountryRegionUseCase.updateAnonymousCountryRegion(countryRegion)
            .toSingleDefault(NavigationEvent.Continue)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Continue : NavigationEvent()
    }

}
