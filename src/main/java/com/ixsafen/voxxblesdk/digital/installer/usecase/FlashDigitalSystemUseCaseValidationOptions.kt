/*
 * Validation switches for flashing; device id validation is on by default.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

data class FlashDigitalSystemUseCaseValidationOptions(
    val shouldValidateDeviceId: Boolean = true,
)
