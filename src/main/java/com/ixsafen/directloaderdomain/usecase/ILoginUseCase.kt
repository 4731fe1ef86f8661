/*
 * Contract for signing in with username, password, country region and language; the Completable
 * signals only success or failure.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import io.reactivex.rxjava3.core.Completable

interface ILoginUseCase {
    fun login(username: String,
              password: String,
              countryRegion: CountryRegion,
              language: Language): Completable
}
