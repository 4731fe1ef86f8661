package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.AuthInfoModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Stores the signed-in user's authentication info; getAuthData completes empty when nothing is
 * stored.
 */
interface IAuthRepository {
    /**
     * Return current authentication info.
     */
    fun getAuthData(): Maybe<AuthInfoModel>

    /**
     * Lets callers check for stored credentials without handling an empty Maybe.
     */
    fun hasAuthInfo(): Single<Boolean>

    /**
     * Request an insertion.
     */
    fun insert(authToken: AuthInfoModel): Completable

    /**
     * Request a password update.
     */
    fun updatePassword(newPassword: String): Completable

    /**
     * Erase all auth info
     */
    fun eraseAll(): Completable
}
