/*
 * Enumerates error codes, each constant carrying its fixed integer in the code property.
 */
package com.ixsafen.directloadercore

enum class DirectLoaderErrorCode(val code: Int) {
    BITWRITER_UNABLE_TO_READ_REMOTE_STARTER_INFO(71),
    BITWRITER_UNABLE_TO_READ_REMOTE_STARTER_DATA(72),
}
