package com.ixsafen.directloaderdomain.model.validation

/**
 * Failures a user-info update can report when a required name field is empty.
 */
sealed class UpdateUserInfoValidationItem {
    /**
     * Validation failure which indicates that the user's first name has not been entered.
     */
    data object FirstNameRequired : UpdateUserInfoValidationItem()

    /**
     * Validation failure which indicates that the user's last name has not been entered.
     */
    data object LastNameRequired : UpdateUserInfoValidationItem()
}
