/*
 * Failures a forgot-password check can report; InvalidEmail carries the rejected address.
 */
package com.ixsafen.directloaderdomain.model.validation

sealed class ForgotPasswordValidationItem {
    object EmailRequired : ForgotPasswordValidationItem()

    data class InvalidEmail(val email: String) : ForgotPasswordValidationItem()
}
