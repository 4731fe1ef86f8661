/*
 * Contract for logging out, with an overload taking a broadcast flag.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Completable

interface ILogoutUseCase {
    fun logout(): Completable
    fun logout(shouldBroadcast: Boolean): Completable
}
