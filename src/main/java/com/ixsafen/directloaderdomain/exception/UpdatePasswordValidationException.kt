/*
 * Exception holding the list of failed password-update validation items in items.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderdomain.model.validation.UpdatePasswordValidationItem

class UpdatePasswordValidationException(
    val items : List<UpdatePasswordValidationItem>
) : Exception()
