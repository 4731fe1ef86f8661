/*
 * Sealed exception family for failed reads. Each subclass maps to one fixed DirectLoaderErrorCode,
 * so callers can report code 71 or 72 through errorCode without checking the subtype.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloadercore.DirectLoaderErrorCode

sealed class BitwriterReadDeviceInfoUseCaseException : Exception() {
    abstract val errorCode: DirectLoaderErrorCode

    class ReadingRemoteStarterInfoTimeout : BitwriterReadDeviceInfoUseCaseException() {
        /**
         * A computed getter, so every instance returns the same constant.
         */
        override val errorCode get() = DirectLoaderErrorCode.BITWRITER_UNABLE_TO_READ_REMOTE_STARTER_INFO
    }

    class ReadingRemoteStarterDataTimeout : BitwriterReadDeviceInfoUseCaseException() {
        override val errorCode get() = DirectLoaderErrorCode.BITWRITER_UNABLE_TO_READ_REMOTE_STARTER_DATA
    }
}
