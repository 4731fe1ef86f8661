/*
 * Exception holding the list of failed user-info validation items in items.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderdomain.model.validation.UpdateUserInfoValidationItem

class UpdateUserInfoValidationException(
    val items : List<UpdateUserInfoValidationItem>
) : Exception()
