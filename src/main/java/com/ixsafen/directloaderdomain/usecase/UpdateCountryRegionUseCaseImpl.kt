/*
 * Changes the country region in one of two ways. For anonymous use it writes directly through the
 * region repository. For the current user it writes the region and then refreshes the login, and
 * that refresh must succeed for the change to stand.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.directloaderrepository.UserRepository

import io.reactivex.rxjava3.core.Completable

internal class UpdateCountryRegionUseCaseImpl(
    private val countryRegionRepository: CountryRegionRepository,
    private val userRepository: UserRepository,
    private val refreshLoginUseCase: RefreshLoginUseCase
) : UpdateCountryRegionUseCase {

    override fun updateAnonymousCountryRegion(countryRegion: CountryRegion): Completable {
        return countryRegionRepository.updateAnonymousRegion(countryRegion = countryRegion)
    }

    override fun updateCountryRegion(countryRegion: CountryRegion): Completable {
        // Only the first user emission is used, so later user emissions do not run the chain
        // again. The refresh is retried once; if both attempts fail, the region is set back to the
        // value captured from that first user and the original error is then emitted.
        return userRepository.get().take(1).flatMapCompletable { user ->
            // First update the user's region...
            userRepository.updateCountryRegion(user.id, countryRegion = countryRegion)
                .andThen(
                    // ...then refresh the login
                    refreshLoginUseCase.refresh()
                        .retry(1)
                        .onErrorResumeNext { error ->
                            // If that fails, revert the country region selection
                            userRepository.updateCountryRegion(user.id, countryRegion = user.countryRegion)
                                .andThen(Completable.error(error)) // propagate the error to the UI
                        }
                )
        }
    }
}
