package com.ixsafen.directloaderdomain.model.validation

/**
 * Failures a login form can report; both may apply to the same attempt.
 */
sealed class LoginValidationItem {
    /**
     * Validation failure which indicates that a password has not been entered.
     */
    data object PasswordRequired : LoginValidationItem()

    /**
     * Validation failure which indicates that an username has not been entered.
     */
    data object UsernameRequired : LoginValidationItem()
}
