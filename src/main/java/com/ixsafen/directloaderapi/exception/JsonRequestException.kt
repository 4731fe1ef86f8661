/*
 * Exception that carries an optional numeric code and an untyped error response model with its
 * message.
 */
package com.ixsafen.directloaderapi.exception

class JsonRequestException(
        val code: Int?,
        message: String,
        val errorResModel: Any?
) : Exception(message)
