/*
 * Receives one record per API call; the interceptor checks shouldLogApiCalls before each call to
 * log.
 */
package com.ixsafen.voxxcoreapi

import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel

import io.reactivex.rxjava3.core.Completable

interface IVoxxApiLogger {
    var shouldLogApiCalls: Boolean
    fun log(model: VoxxApiLoggerModel): Completable
}
