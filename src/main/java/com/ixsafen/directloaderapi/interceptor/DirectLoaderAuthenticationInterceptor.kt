/*
 * OkHttp interceptor that adds a JSON content type and a bearer token to each non-anonymous
 * request. It loads the session from the provider on first use and refreshes it through
 * refreshLogin when it is within three minutes of expiring, or once when the response reports an
 * expired session. A one-permit semaphore serialises the load and refresh of the shared cached
 * session. clearSessionData drops the cache, so the next request loads a new session. Non-IO
 * failures are rethrown wrapped in an IOException.
 */
package com.ixsafen.directloaderapi.interceptor

import com.ixsafen.directloaderapi.model.DirectloaderSessionModel
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider
import com.ixsafen.directloaderapi.util.extension.isDirectechsSessionExpired
import com.ixsafen.voxxcoreapi.util.ext.addBearerAuthorizationHeader
import com.ixsafen.voxxcoreapi.util.ext.addContentTypeApplicationJson
import com.ixsafen.voxxcoreapi.util.ext.isAnonymous

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.Semaphore

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class DirectLoaderAuthenticationInterceptor(private val sessionProvider: IDirectLoaderSessionProvider) : Interceptor {

    /**
     * Volatile, so a session stored or cleared by one thread is seen by threads that read it
     * outside the semaphore.
     */
    @Volatile
    private var sessionData: DirectloaderSessionModel? = null

    /**
     * With a single permit only one request at a time loads or refreshes the session, so
     * concurrent requests don't each call the provider.
     */
    private val semaphore = Semaphore(1)

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()

            // Anonymous requests skip authentication and are sent unchanged.
            if (request.isAnonymous) {
                return chain.proceed(request)
            }

            val newRequestBuilder = request.newBuilder()

            try {
                semaphore.acquire()
                // The first authenticated request, or the first one after clearSessionData, blocks
                // on the provider's get on the calling thread.
                if (sessionData == null) {
                    sessionData = sessionProvider.get()
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(Schedulers.trampoline())
                        .blockingGet()
                }
                val loadedSessionData = sessionData ?: throw Exception("Session Data is null")
                // Refreshes once the expiration minus 3 minutes is before now, so a token expiring
                // at 10:00 is refreshed from 09:57.
                if (loadedSessionData.expiration.minus(EXPIRATION_OFFSET_MINUTES, ChronoUnit.MINUTES)
                        .isBefore(Instant.now())
                ) {
                    Timber.d("Session is about to expire, performing VcpLogin")
                    updateSessionData()
                }
            } finally {
                semaphore.release()
            }

            // Read again after the permit is released, because clearSessionData may have set it to
            // null meanwhile, which fails this request.
            val sessionData = sessionData ?: throw Exception("Session Data is null")
            newRequestBuilder
                .addContentTypeApplicationJson()
                .addBearerAuthorizationHeader(sessionData.accessToken)

            val response = chain.proceed(newRequestBuilder.build())

            // A response that isDirectechsSessionExpired does not flag is returned as is.
            if (!response.isDirectechsSessionExpired()) {
                return response
            }

            // The server rejected the session: refresh the login once and retry with the new token
            response.close()
            try {
                semaphore.acquire()
                updateSessionData()
            } finally {
                semaphore.release()
            }
            // The local sessionData is the object that updateSessionData changed in place, so it
            // now holds the new token; the retry's response is returned even if it is expired
            // again.
            newRequestBuilder.addBearerAuthorizationHeader(sessionData.accessToken)
            return chain.proceed(newRequestBuilder.build())
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e)
        }
    }

    /**
     * Blocks on refreshLogin and copies the new expiration and token into the existing session
     * object, which keeps references held by intercept calls in progress current. If no session is
     * cached, the result is discarded.
     */
    @Synchronized
    private fun updateSessionData() {
        val newSessionData = sessionProvider.refreshLogin()
            .subscribeOn(TrampolineScheduler.instance())
            .observeOn(TrampolineScheduler.instance())
            .blockingGet()
        sessionData?.expiration = newSessionData.expiration
        sessionData?.accessToken = newSessionData.accessToken
    }

    /**
     * Synchronized with updateSessionData, so clearing cannot fall between a refresh's two field
     * copies.
     */
    @Synchronized
    fun clearSessionData() {
        sessionData = null
    }

    companion object {
        /**
         * Number of minutes before expiration at which a proactive refresh begins.
         */
        private const val EXPIRATION_OFFSET_MINUTES = 3L
    }
}
