/*
 * Exception holding the list of failed login validation items in items.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderdomain.model.validation.LoginValidationItem

class LoginValidationException(
    val items : List<LoginValidationItem>
): Exception()
