/*
 * Exception that carries an optional numeric code and a list of field names with its message.
 */
package com.ixsafen.directloaderapi.exception

class ExecuteStoredProcedureErrorException(
        val code: Int?,
        message: String,
        val fields: List<String>
) : Exception(message)
