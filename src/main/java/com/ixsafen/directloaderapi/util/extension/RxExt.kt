/*
 * Turns Retrofit responses and upstream RxJava errors into API results, mapping HTTP failures to
 * VoxxApiException subtypes or JsonRequestException. Streams that already carry a Response check
 * its status code and unwrap either the data field of a JsonResponse or the typed body. The error
 * wrappers instead catch any upstream Throwable. Both routes meet in the Response-based
 * parseError, which converts the error body with the caller's converter and picks the exception
 * from the status code and the converted type.
 */
package com.ixsafen.directloaderapi.util.extension

import com.ixsafen.directloaderapi.exception.JsonRequestException
import com.ixsafen.directloaderapi.model.json.JsonDefaultErrorResModel
import com.ixsafen.directloaderapi.model.json.JsonErrorModel
import com.ixsafen.directloaderapi.model.json.res.JsonResponse
import com.ixsafen.voxxcoreapi.exception.VoxxApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Codes below 400 count as success here, so a 3xx response reaches the body branch, where a
 * missing body fails with EmptyBody.
 */
internal fun <T : Any> Single<Response<JsonResponse<T>>>.mapResponse(
    errorConverter: Converter<ResponseBody, JsonErrorModel>
): Single<T> = flatMap { resp ->
    @Suppress("COMPATIBILITY_WARNING")
    if (resp.code() >= 400) {
        // Handle server error
        Single.error(parseError(resp, errorConverter))
    } else {
        // Handle success
        val body = resp.body()
        if (body == null) {
            Single.error(VoxxApiException.EmptyBody(resp.raw()))
        } else {
            Single.just(body.data)
        }
    }
}

internal fun <T : Any> Single<Response<JsonResponse<T>>>.mapResponseMaybe(
    errorConverter: Converter<ResponseBody, JsonErrorModel>
): Maybe<T> = flatMapMaybe { resp ->
    when {
        // Any code outside 200..299, 3xx included, fails through parseError.
        !resp.isSuccessful -> Maybe.error(parseError(resp, errorConverter))
        resp.code() >= 400 -> Maybe.error(parseError(resp, errorConverter))
        else -> {
            val body = resp.body()
            when {
                // A null body, or a data list with no elements, completes empty instead of
                // emitting. Callers then see no item rather than an error.
                body == null -> Maybe.empty()
                body.data is List<*> && (body.data as List<*>).isEmpty() -> Maybe.empty()
                else -> Maybe.just(body.data)
            }
        }
    }
}

private fun parseError(
    resp: Response<*>,
    converter: Converter<ResponseBody, *>
): Exception {
    // A failure while converting the error body is wrapped in Unknown rather than thrown from the
    // stream; a 401 or 403 still maps to Unauthorized or Forbidden, without an error object.
    return try {
        // A missing error body leaves error null, while an exception thrown by convert jumps to
        // the catch below.
        val error =
            resp
                .errorBody()
                ?.let(converter::convert)
        @Suppress("COMPATIBILITY_WARNING")
        when (resp.code()) {
            401 -> VoxxApiException.Unauthorized(error, resp.raw())
            403 -> VoxxApiException.Forbidden(error, resp.raw())
            else -> {
                // The converter's output type is not fixed, so the exception is chosen by type.
                // JsonErrorModel supplies internalCode and JsonDefaultErrorResModel supplies code.
                // Anything else, null included, becomes ServerErrorWithNoBody with the HTTP
                // status.
                when (error) {
                    is JsonErrorModel -> {
                        JsonRequestException(
                            error.internalCode,
                            error.message,
                            error
                        )
                    }
                    is JsonDefaultErrorResModel -> {
                        JsonRequestException(
                            error.code,
                            error.message,
                            error
                        )
                    }
                    else -> {
                        VoxxApiException.ServerErrorWithNoBody(
                            resp.code(),
                            resp.raw()
                        )
                    }
                }
            }
        }
    } catch (exc: Throwable) {
        // Keeps the 401 and 403 cases distinct even when the error body could not be converted.
        when (resp.code()) {
            401 -> VoxxApiException.Unauthorized(null, resp.raw())
            403 -> VoxxApiException.Forbidden(null, resp.raw())
            else -> VoxxApiException.Unknown(resp.raw(), exc)
        }
    }
}

private fun parseError(
    ex: Throwable,
    converter: Converter<ResponseBody, *>
): Exception {
    return when (ex) {
        is HttpException -> {
            when (ex.code()) {
                // Here runCatching swallows conversion failures, leaving a null error object
                // rather than switching to Unknown.
                401 -> {
                    VoxxApiException.Unauthorized(
                        ex.response()?.errorBody()?.let { runCatching { converter.convert(it) }.getOrNull() },
                        ex.response()?.raw()
                    )
                }
                403 -> {
                    VoxxApiException.Forbidden(
                        ex.response()?.errorBody()?.let { runCatching { converter.convert(it) }.getOrNull() },
                        ex.response()?.raw()
                    )
                }
                else -> {
                    // Other codes reuse the Response overload. An HttpException without a response
                    // becomes Unknown wrapping the exception.
                    ex.response()?.let { parseError(it, converter) }
                            ?: VoxxApiException.Unknown(ex.response()?.raw(), ex)
                }
            }
        }
        is UnknownHostException -> VoxxApiException.Unknown(response = null, throwable = ex)
        else -> VoxxApiException.Unknown(response = null, throwable = ex)
    }
}

internal fun <T> Single<T>.handleApiError(
    errorConverter: Converter<ResponseBody, *>
): Single<T> {
    // Every upstream error passes through parseError, so anything other than an HttpException,
    // including exceptions already mapped upstream, is wrapped in Unknown.
    return onErrorResumeNext { ex ->
        return@onErrorResumeNext Single.error(parseError(ex, errorConverter))
    }
}

internal fun Completable.handleApiError(
    errorConverter: Converter<ResponseBody, JsonErrorModel>
): Completable {
    return onErrorResumeNext { ex ->
        return@onErrorResumeNext Completable.error(parseError(ex, errorConverter))
    }
}

internal fun <T> Maybe<T>.handleMaybeError(
    errorConverter: Converter<ResponseBody, JsonErrorModel>
): Maybe<T> {
    return onErrorResumeNext { ex ->
        return@onErrorResumeNext Maybe.error(parseError(ex, errorConverter))
    }
}

/**
 * Successful responses pass through with their body unread.
 */
internal fun Single<Response<ResponseBody>>.handleResponseRaw(
    errorConverter: Converter<ResponseBody, *>
): Single<Response<ResponseBody>> = flatMap {
    when {
        it.isSuccessful -> Single.just(it)
        else -> Single.error(parseError(it, errorConverter))
    }
}

internal fun <T> Single<Response<T>>.handleResponseTyped(
    errorConverter: Converter<ResponseBody, *>
): Single<T> = flatMap {
    when {
        !it.isSuccessful -> Single.error(parseError(it, errorConverter))
        // A successful response with no body, such as code 204, also goes to parseError. Its
        // errorBody is null, so the result is ServerErrorWithNoBody(204, raw).
        it.body() == null -> Single.error(parseError(it, errorConverter))
        else -> Single.just(it.body()!!)
    }
}
