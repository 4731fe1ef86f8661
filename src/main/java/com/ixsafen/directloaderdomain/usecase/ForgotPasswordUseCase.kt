/*
 * Declares a password-reset request for an email, signalled through a Completable.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Completable

interface ForgotPasswordUseCase {
    fun forgotPassword(email: String): Completable
}
