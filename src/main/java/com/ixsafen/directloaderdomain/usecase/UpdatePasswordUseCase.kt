package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Completable

/**
 * Validates and updates the user's password
 */
interface UpdatePasswordUseCase {

    /**
     * Validates and updates the user password.
     *
     * @param currentPassword the user's current password
     * @param newPassword the new password the user wants
     * @param newPasswordConfirmation the confirmation of the new password the user wants
     * @return a completable destined to be subscribed with the following error handlers:
     *  - onError, if the format is wrong or the current password is wrong
     *  - onComplete, if the new password was saved and the new local auth and login info was updated
     *
     * @throws UpdatePasswordValidationException if the passwords are incorrect
     */
    fun updatePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirmation: String
    ): Completable
}
