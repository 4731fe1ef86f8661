/*
 * Keeps the anonymous country region in memory, starting at CountryRegion.default. Each change is
 * republished through a BehaviorSubject, so observers get the latest value at once and every later
 * update.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CountryRegionRepositoryImpl() : CountryRegionRepository {
  private var _currentAnonymousCountryRegion: CountryRegion = CountryRegion.default
    set(value) {
      field = value
      _currentAnonymousCountryRegionSubject.onNext(value)
    }
  
  /**
   * The setter runs only after construction, so the subject is initialised before it is used.
   */
  private val _currentAnonymousCountryRegionSubject: BehaviorSubject<CountryRegion> =
    BehaviorSubject.createDefault(_currentAnonymousCountryRegion)
  
  override fun fetchAll(): Single<List<CountryRegion>> {
    return Single.just(listOf(CountryRegion.UNITED_STATES, CountryRegion.CANADA, CountryRegion.EUROPE))
  }
  
  override fun getCurrentAnonymousCountryRegion(): Observable<CountryRegion> {
    return _currentAnonymousCountryRegionSubject.hide()
  }
  
  override fun updateAnonymousRegion(countryRegion: CountryRegion): Completable {
    // The region changes only when the returned Completable is subscribed.
    return Completable.fromAction { _currentAnonymousCountryRegion = countryRegion }
  }
}
