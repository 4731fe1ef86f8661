/*
 * Errors the API layer can raise, each carrying the OkHttp response or error payload where one
 * exists, so callers can inspect what failed.
 */
package com.ixsafen.voxxcoreapi.exception

import okhttp3.Response

sealed class VoxxApiException(message: String) : Exception(message) {
    class EmptyBody(val response: Response) : VoxxApiException("The api call does not contain a body")
    class Unauthorized(val errorObject: Any?, val response: Response?) : VoxxApiException("Unauthorized")
    class Forbidden(val errorObject: Any?, val response: Response?) : VoxxApiException("Forbidden")
    class InvalidSessionData: VoxxApiException("Invalid Session Data")
    /**
     * Keeps the HTTP status code separately for failed calls that return no body.
     */
    class ServerErrorWithNoBody(val code: Int, val response: Response) : VoxxApiException("The error has no body")
    class Unknown(val response: Response?, val throwable: Throwable?) : VoxxApiException("Unknown api exception")
}
