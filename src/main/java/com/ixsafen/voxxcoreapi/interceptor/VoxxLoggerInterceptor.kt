/*
 * OkHttp interceptor that times each call and lets it proceed. When the logger's flag is on, it
 * builds a VoxxApiLoggerModel and waits for the logger to finish before passing the response on.
 */
package com.ixsafen.voxxcoreapi.interceptor

import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel

import java.time.Duration
import java.time.Instant

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class VoxxLoggerInterceptor(private val logger: IVoxxApiLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the downstream chain is timed, so building the log model is not part of durationMs.
        val start = Instant.now()
        val request = chain.request()
        val response = chain.proceed(request)
        val end = Instant.now()
        if (logger.shouldLogApiCalls) {
            // blockingAwait holds the calling thread until logging completes and throws if the
            // Completable errors. Headers go into a map, so a repeated header name keeps only its
            // last value. A missing request body counts as length 0, while a missing response body
            // counts as -1.
            logger.log(
                VoxxApiLoggerModel(
                    endpoint = request.url.toString(),
                    requestMethod = request.method,
                    requestContentLength = request.body?.contentLength()
                        ?: 0L,
                    requestContentType = request.body?.contentType()?.type,
                    requestBody = Buffer()
                        .also { request.body?.writeTo(it) }
                        .readUtf8(),
                    requestHeader = request.headers.iterator().asSequence().toList()
                        .toMap(),
                    responseCode = response.code,
                    responseContentLength = response.body?.contentLength() ?: -1L,
                    responseContentType = response.body?.contentType()
                        ?.type,
                    responseBody = response.body?.source()?.let {
                        // Buffers the whole response body and reads a clone, so the caller can
                        // still read the original stream.
                        it.request(Long.MAX_VALUE)
                        it.buffer.clone()
                    }
                        ?.readUtf8() ?: "",
                    responseHeader = response.headers.iterator().asSequence().toList()
                        .toMap(),
                    durationMs = Duration.between(start, end).toMillis()
                )
            ).blockingAwait()
        }
        return response
    }
}
