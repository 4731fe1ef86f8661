package com.ixsafen.directloaderdomain.usecase

/**
 * All subclasses carry an empty message; the cause is held in throwable instead.
 */
sealed class ConnectAndIdentifyDeviceUseCaseException : Exception("") {

    /**
     * Failed to read dump of module.
     */
    class DumpFailed(val throwable: Throwable) : ConnectAndIdentifyDeviceUseCaseException()

    /**
     * Couldn't read D2D info of module.
     */
    class UnableToReadD2dInfo(val throwable: Throwable? = null) : ConnectAndIdentifyDeviceUseCaseException()
}
