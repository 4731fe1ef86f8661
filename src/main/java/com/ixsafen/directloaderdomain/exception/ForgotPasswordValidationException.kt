/*
 * Exception carrying the list of failed forgot-password validation items in items.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderdomain.model.validation.ForgotPasswordValidationItem

class ForgotPasswordValidationException(
    val items : List<ForgotPasswordValidationItem>
) : Exception()
