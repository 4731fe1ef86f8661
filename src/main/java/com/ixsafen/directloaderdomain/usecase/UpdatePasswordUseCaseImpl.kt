/*
 * Changes the user's password in four ordered stages: local validation, the remote API change, the
 * update of the locally stored password, then a login refresh. Each stage is deferred, so nothing
 * runs until subscription, and a failure in any stage stops all later ones. Validation itself runs
 * in three phases that each fail with their own UpdatePasswordValidationException.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderdomain.exception.UpdatePasswordValidationException
import com.ixsafen.directloaderdomain.model.validation.UpdatePasswordValidationItem
import com.ixsafen.directloaderrepository.IAuthRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class UpdatePasswordUseCaseImpl(
    private val authRepository: IAuthRepository,
    private val directloaderApi: IDirectLoaderApi,
    private val refreshLoginUseCase: RefreshLoginUseCase
) : UpdatePasswordUseCase {

    override fun updatePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirmation: String
    ): Completable {
        return Completable.defer {
            validate(currentPassword, newPassword, newPasswordConfirmation)
        }
            .andThen(Completable.defer {
                // Make sure the current, correct password is there, then update to the new password
                directloaderApi.updatePassword(currentPassword, newPassword)
            })
            .andThen(Completable.defer {
                // Update the stored password in the local auth
                authRepository.updatePassword(newPassword = newPassword)
            })
            .andThen(Completable.defer {
                // The refresh comes after the local auth update, so the login uses the new
                // password. The single retry allows at most two attempts, and if both fail, the
                // server and local passwords have already been changed.
                refreshLoginUseCase.refresh().retry(1) // Retry once if needed
            })
    }

    private fun validate(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirmation: String
    ): Completable {
        // Phase one collects every missing field at once; for example, an empty current password
        // and an empty confirmation give two items in one exception. A failure here stops the flow
        // before the stored-password check.
        return Completable.fromAction {
            val validationErrors = mutableListOf<UpdatePasswordValidationItem>()

            // Make sure all fields are provided
            if (currentPassword.isEmpty())
                validationErrors += UpdatePasswordValidationItem.CurrentPasswordRequired
            if (newPassword.isEmpty())
                validationErrors += UpdatePasswordValidationItem.NewPasswordRequired
            if (newPasswordConfirmation.isEmpty())
                validationErrors += UpdatePasswordValidationItem.PasswordConfirmationRequired

            if (validationErrors.any())
                throw UpdatePasswordValidationException(validationErrors)
        }
            .andThen(authRepository.getAuthData().switchIfEmpty(Single.error(Exception("Not supposed to happen")))
                .flatMapCompletable {
                    // Current password must match the one stored locally
                    if (it.password != currentPassword)
                        // A mismatch with the locally stored password fails with only
                        // InvalidCurrentPassword, so the API is never called with a wrong current
                        // password. Missing auth data fails with a plain Exception instead.
                        Completable.error(
                            UpdatePasswordValidationException(items = listOf(
                                UpdatePasswordValidationItem.InvalidCurrentPassword))
                        )
                    else
                        Completable.complete()
                })
            .andThen(Completable.fromAction {
                // Phase three runs only after the stored password matched, and it can report a new
                // password equal to the current one and a confirmation mismatch together.
                val validationErrors = mutableListOf<UpdatePasswordValidationItem>()

                // Validate the new password
                if (currentPassword == newPassword)
                    validationErrors += UpdatePasswordValidationItem.NewPasswordEqualsCurrent
                if (newPassword != newPasswordConfirmation)
                    validationErrors += UpdatePasswordValidationItem.ConfirmationDoesNotMatch

                if (validationErrors.any()) {
                    throw UpdatePasswordValidationException(validationErrors)
                }
            })
    }
}
