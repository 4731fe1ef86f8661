/*
 * Sealed exception base whose Unknown subclass carries an untyped associated object beside the
 * message.
 */
package com.ixsafen.directloaderapi.exception

sealed class DirectLoaderApiException(message: String): Exception(message) {
    class Unknown(
        message: String,
        val associatedObject: Any?
    ): DirectLoaderApiException(message)
}
