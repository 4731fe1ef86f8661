package com.ixsafen.directloaderdomain.model.validation

/**
 * Extends Exception so a failure can be raised as an error, not only returned as a value.
 */
sealed class NewBitwriterInstallationValidationItem : Exception() {
    /**
     * Validation failure which indicates that the new installation does not have any transmitter
     * configured.
     */
    class NoTransmitters : NewBitwriterInstallationValidationItem()
}
