/*
 * Session access: get returns a Maybe that can complete empty with no session, while refreshLogin
 * returns a Single.
 */
package com.ixsafen.directloaderapi.provider

import com.ixsafen.directloaderapi.model.DirectloaderSessionModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface IDirectLoaderSessionProvider {
    fun get() : Maybe<DirectloaderSessionModel>
    fun refreshLogin(): Single<DirectloaderSessionModel>
}
