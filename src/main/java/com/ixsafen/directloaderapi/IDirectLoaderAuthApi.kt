/*
 * Declares the sign-in calls: login emits one LoginResModel through a Single, and forgotPassword
 * signals only completion or error.
 */
package com.ixsafen.directloaderapi

import com.ixsafen.directloaderapi.model.LoginResModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface IDirectLoaderAuthApi {
    fun login(
        username: String,
        password: String,
        applicationId: Int,
        applicationVersion: String,
        countryId: Int,
        languageId: Int
    ): Single<LoginResModel>

    fun forgotPassword(email: String): Completable
}
