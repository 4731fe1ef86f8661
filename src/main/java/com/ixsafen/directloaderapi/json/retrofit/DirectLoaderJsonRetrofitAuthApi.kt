package com.ixsafen.directloaderapi.json.retrofit

import com.ixsafen.directloaderapi.model.json.req.JsonForgotPasswordReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonLoginReqModel
import com.ixsafen.directloaderapi.model.json.res.JsonLoginResModel
import com.ixsafen.voxxcoreapi.util.annotation.Anonymous

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface used for transforming authentication api requests.
 */
interface DirectLoaderJsonRetrofitAuthApi {

    /**
     * Login request with login data transmitted.
     *
     * @param authorizationHeader value of the Authorization header.
     * @param body [JsonLoginReqModel] with login data.
     * @return [Single] of [Response] of [JsonLoginResModel].
     * @see [JsonLoginReqModel]
     * @see [JsonLoginResModel]
     */
    @POST("/api/Auth/Login")
    @Anonymous
    fun login(
        @Header("Authorization") authorizationHeader: String,
        @Body body: JsonLoginReqModel
    ): Single<Response<JsonLoginResModel>>

    /**
     * Forgot password request with email transmitted.
     *
     * @param body [JsonForgotPasswordReqModel] with email address data.
     * @param apiKey value of the x-api-key header.
     * @return [Single] of [Response] of [ResponseBody].
     * @see [JsonForgotPasswordReqModel]
     */
    @Anonymous
    @POST("/api/Auth/ForgotPassword")
    fun forgotPassword(
        @Body body: JsonForgotPasswordReqModel,
        @Header("x-api-key") apiKey: String
    ): Single<Response<ResponseBody>>
}
