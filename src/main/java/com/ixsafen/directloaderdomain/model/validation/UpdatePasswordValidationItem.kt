package com.ixsafen.directloaderdomain.model.validation

/**
 * Failures an update-password form can report, covering missing fields, mismatch and reuse of the
 * current password.
 */
sealed class UpdatePasswordValidationItem {
    /**
     * Validation failure which indicates that the new password and its confirmation does not match.
     */
    data object ConfirmationDoesNotMatch : UpdatePasswordValidationItem()

    /**
     * Validation failure which indicates that the current password has not been entered.
     */
    data object CurrentPasswordRequired : UpdatePasswordValidationItem()

    /**
     * Validation failure which indicates that the "current password" field holds a bad value.
     */
    data object InvalidCurrentPassword : UpdatePasswordValidationItem()

    /**
     * Validation failure which indicates that the new password and the current password are the
     * same.
     */
    data object NewPasswordEqualsCurrent : UpdatePasswordValidationItem()

    /**
     * Validation failure which indicates that a new password has not been entered.
     */
    data object NewPasswordRequired : UpdatePasswordValidationItem()

    /**
     * Validation failure which indicates that a password confirmation has not been entered for the
     * new password.
     */
    data object PasswordConfirmationRequired : UpdatePasswordValidationItem()
}
