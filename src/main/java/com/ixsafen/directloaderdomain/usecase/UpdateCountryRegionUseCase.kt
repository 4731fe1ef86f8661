/*
 * Contract for changing the country region, either for an anonymous context or on the signed-in
 * user's record.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloadercore.enumerator.CountryRegion

import io.reactivex.rxjava3.core.Completable

interface UpdateCountryRegionUseCase {

    fun updateAnonymousCountryRegion(countryRegion: CountryRegion): Completable

    fun updateCountryRegion(countryRegion: CountryRegion): Completable
}
