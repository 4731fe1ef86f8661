/*
 * Request extensions read the Retrofit service method behind a request from its Invocation tag, so
 * interceptors can spot @Anonymous calls; builder extensions set the authorization and
 * content-type headers.
 */
package com.ixsafen.voxxcoreapi.util.ext

import com.ixsafen.voxxcoreapi.util.Constants
import com.ixsafen.voxxcoreapi.util.annotation.Anonymous
import okhttp3.Request
import retrofit2.Invocation

/**
 * Returns null when the request has no Invocation tag or the method lacks the annotation.
 */
fun <T : Annotation> Request.getCustomAnnotation(annotationClass: Class<T>): T? =
    tag(Invocation::class.java)?.method()?.getAnnotation(annotationClass)

val Request.isAnonymous: Boolean
    get() = (getCustomAnnotation(Anonymous::class.java) != null)

/**
 * Sets the Authorization header, replacing one set before, so a retried request carries only the new token.
 */
fun Request.Builder.addAuthorizationHeader(token: String) = header(Constants.Headers.AUTHORIZATION, token)

/**
 * A token abc becomes the value Bearer abc, with one space between.
 */
fun Request.Builder.addBearerAuthorizationHeader(token: String) = addAuthorizationHeader("${Constants.Headers.Values.BEARER} $token")

/**
 * Uses addHeader, which appends rather than replaces an existing value.
 */
fun Request.Builder.addContentTypeApplicationJson() = addHeader(Constants.Headers.CONTENT_TYPE, Constants.Headers.Values.APPLICATION_JSON)
