/*
 * Exception with the fixed message "Invalid Entry Code" that keeps an optional Throwable in
 * innerException rather than as its cause.
 */
package com.ixsafen.directloaderdomain.exception

class InvalidFlashingCodeEntry(val innerException: Throwable? = null) : Exception("Invalid Entry Code")
