/*
 * Describes why a port list failed validation, giving the expected and given counts.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dsfamily

sealed class UpdateFlashingDsFamilyPortsUseCaseValidationItem {
    data class InvalidLength(val expected: Int, val current: Int) : UpdateFlashingDsFamilyPortsUseCaseValidationItem()
}
