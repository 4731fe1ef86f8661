package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Completable

/**
 * Logs a user back in with the stored user credentials and app settings
 */
interface RefreshLoginUseCase {
    /**
     * Completes once the stored credentials have been accepted by a new login.
     */
    fun refresh(): Completable
}
