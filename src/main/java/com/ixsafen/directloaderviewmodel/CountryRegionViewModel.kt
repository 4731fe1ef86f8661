/*
 * Concrete country-region view model whose save writes the country region through two use case
 * calls in sequence and then navigates with Continue. Loading, throttling and event delivery come
 * from BaseCountryRegionViewModel.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.usecase.UpdateCountryRegionUseCase
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class CountryRegionViewModel @Inject constructor(
    countryRegionRepository: CountryRegionRepository,
    private val updateCountryRegionUseCase: UpdateCountryRegionUseCase
) : BaseCountryRegionViewModel<CountryRegionViewModel.NavigationEvent>(countryRegionRepository) {

    sealed class NavigationEvent: ViewModelNavigationEvent {
        data object Continue : NavigationEvent()
    }

    /**
     * andThen starts the anonymous update only after the first update completes, so a failed first
     * update skips it. toSingleDefault emits Continue once both complete.
     */
    override fun saveAndGetNavigation(countryRegion: CountryRegion): Single<NavigationEvent> =
        updateCountryRegionUseCase.updateCountryRegion(countryRegion)
        .andThen(updateCountryRegionUseCase.updateAnonymousCountryRegion(countryRegion))
        .toSingleDefault(NavigationEvent.Continue)
}
