/*
 * Errors the port update can emit: a validation failure that carries its items, or a missing
 * system type, firmware, platform or vehicle.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dsfamily

sealed class UpdateFlashingDsFamilyPortsUseCaseError : Exception() {
    class Validation(val items: List<UpdateFlashingDsFamilyPortsUseCaseValidationItem>) : UpdateFlashingDsFamilyPortsUseCaseError()
    data object NoSystemTypeSelected : UpdateFlashingDsFamilyPortsUseCaseError()
    data object NoFirmwareSelected : UpdateFlashingDsFamilyPortsUseCaseError()
    data object NoPlatformSelected : UpdateFlashingDsFamilyPortsUseCaseError()
    data object NoVehicleSelected : UpdateFlashingDsFamilyPortsUseCaseError()
}
