/*
 * Declares reading, observing and updating the anonymous country region, plus listing every region
 * that can be chosen.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CountryRegionRepository {
  
  fun getCurrentAnonymousCountryRegion(): Observable<CountryRegion>
  
  fun updateAnonymousRegion(countryRegion: CountryRegion): Completable
  
  fun fetchAll(): Single<List<CountryRegion>>
  
}
