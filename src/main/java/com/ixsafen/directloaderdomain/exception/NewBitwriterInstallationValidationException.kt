/*
 * Subclass of ValidationException that carries a single NewBitwriterInstallationValidationItem
 * rather than a list.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderdomain.model.validation.NewBitwriterInstallationValidationItem
import com.ixsafen.voxxdomain.exception.ValidationException

class NewBitwriterInstallationValidationException(
    val item: NewBitwriterInstallationValidationItem
) : ValidationException()
