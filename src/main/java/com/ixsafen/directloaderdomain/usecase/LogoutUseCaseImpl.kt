/*
 * Logs out by erasing all data through the database repository; the no-argument overload delegates
 * to the flagged overload with false.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.DatabaseRepository

import io.reactivex.rxjava3.core.Completable

internal class LogoutUseCaseImpl(
    private val databaseRepository: DatabaseRepository
) : ILogoutUseCase {

    override fun logout(): Completable {
        return logout(false)
    }

    override fun logout(shouldBroadcast: Boolean): Completable {
        return databaseRepository.eraseAll()
    }
}
