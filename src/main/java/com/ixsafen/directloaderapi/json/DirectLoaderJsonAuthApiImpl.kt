/*
 * Implements the authentication API on top of the JSON Retrofit interface and returns RxJava
 * results. Each call sends a request model with its own configured key, then passes the resulting
 * Single through handleApiError and a response handler. Both steps receive the same lazily built
 * converter for error bodies. login then maps the JSON reply into the public LoginResModel.
 * forgotPassword drops any body and only signals completion or failure. The Retrofit instance is
 * used here only to build those two converters.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi
import com.ixsafen.directloaderapi.model.LoginResModel
import com.ixsafen.directloaderapi.model.json.JsonDefaultErrorResModel
import com.ixsafen.directloaderapi.model.json.JsonErrorModel
import com.ixsafen.directloaderapi.model.json.req.JsonForgotPasswordReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonLoginReqModel
import com.ixsafen.directloaderapi.model.res.AuthTokenResModel
import com.ixsafen.directloaderapi.util.extension.handleApiError
import com.ixsafen.directloaderapi.util.extension.handleResponseRaw
import com.ixsafen.directloaderapi.util.extension.handleResponseTyped

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * apiLoginAuthKey goes out as the Authorization header of login, and forgotApiKey goes out as the
 * x-api-key header of forgotPassword, so the two calls never share a credential.
 */
internal class DirectLoaderJsonAuthApiImpl(
    private val api: DirectLoaderJsonRetrofitAuthApi,
    private val retrofit: Retrofit,
    private val apiLoginAuthKey: String,
    private val forgotApiKey: String
) : IDirectLoaderAuthApi {

    /**
     * Built on first use from the converters registered on the Retrofit instance, so error bodies
     * are decoded by whatever JSON converter factory Retrofit was configured with. The empty
     * annotation array means no annotation steers that choice.
     */
    private val jsonErrorModelConverter: Converter<ResponseBody, JsonErrorModel> by lazy {
        retrofit.responseBodyConverter(JsonErrorModel::class.java, arrayOf())
    }

    /**
     * Same lazy pattern as the login converter, but forgotPassword errors decode into
     * JsonDefaultErrorResModel instead of JsonErrorModel.
     */
    private val jsonDefaultErrorModelConverter: Converter<ResponseBody, JsonDefaultErrorResModel> by lazy {
        retrofit.responseBodyConverter(JsonDefaultErrorResModel::class.java, arrayOf())
    }

    /**
     * Login errors are decoded as JsonErrorModel in both stages, the HTTP error and the error
     * response: LoginUseCaseImpl reads its internalCode to tell invalid credentials.
     */
    override fun login(
        username: String,
        password: String,
        applicationId: Int,
        applicationVersion: String,
        countryId: Int,
        languageId: Int
    ): Single<LoginResModel> {
        // The key comes before the body here because DirectLoaderJsonRetrofitAuthApi.login
        // declares its parameters in that order.
        return api.login(
            apiLoginAuthKey, JsonLoginReqModel(
                username,
                password,
                applicationId,
                applicationVersion,
                countryId,
                languageId
            )
        )
            .handleApiError(jsonErrorModelConverter)
            .handleResponseTyped(jsonErrorModelConverter)
            .map {
                // Copies the JSON reply field by field, and rebuilds authToken as a fresh
                // AuthTokenResModel. Only the public model types leave this method. permissions is
                // passed through as the same reference.
                LoginResModel(
                    it.id,
                    it.userId,
                    it.email,
                    it.username,
                    it.firstName,
                    it.lastName,
                    AuthTokenResModel(
                        it.authToken.accessToken,
                        it.authToken.refreshToken,
                        it.authToken.expiration
                    ),
                    it.permissions
                )
            }
    }

    /**
     * The body comes before the key here, the reverse of login, because that is the order of
     * DirectLoaderJsonRetrofitAuthApi.forgotPassword. ignoreElement turns the handled Single into
     * a Completable that keeps only success or the error.
     */
    override fun forgotPassword(email: String): Completable {
        return api.forgotPassword(JsonForgotPasswordReqModel(email), forgotApiKey)
            .handleApiError(jsonDefaultErrorModelConverter)
            .handleResponseRaw(jsonDefaultErrorModelConverter)
            .ignoreElement()
    }
}
