package com.ixsafen.voxxcore.exception

/**
 * Interface for Voxx exceptions.
 */
interface IVoxxException {
    /**
     * Underlying cause, or null when the failure did not wrap another throwable.
     */
    val innerException: Throwable?
}
