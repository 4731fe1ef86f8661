package com.ixsafen.voxxcoreapi

import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel
import com.ixsafen.voxxcoreapi.util.annotation.Anonymous
import com.ixsafen.voxxcoreapi.util.ext.addAuthorizationHeader
import com.ixsafen.voxxcoreapi.util.ext.addBearerAuthorizationHeader
import com.ixsafen.voxxcoreapi.util.ext.isAnonymous
import com.ixsafen.voxxcoreapi.util.ext.isBadRequest
import com.ixsafen.voxxcoreapi.util.ext.isForbidden
import com.ixsafen.voxxcoreapi.util.ext.isUnauthorized
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Invocation

/** The request and response helpers the API clients use, and the call logger. */
class VoxxCoreApiTest {

    /**
     * These methods are only looked up by reflection to build Invocation tags and are never
     * called.
     */
    private interface Api {
        @Anonymous
        fun open()
        fun secured()
    }

    private fun request() = Request.Builder().url("http://localhost/x")

    @Test
    fun authorizationIsReplacedNotAppended() {
        // Adding the header to a request that already has one must replace it, leaving a single
        // Authorization value.
        val retried = request().addBearerAuthorizationHeader("old").build()
            .newBuilder().addBearerAuthorizationHeader("new").build()
        assertEquals(listOf("Bearer new"), retried.headers("Authorization"))
        // addAuthorizationHeader writes the value as given, without a "Bearer " prefix.
        assertEquals(listOf("raw"), request().addAuthorizationHeader("raw").build().headers("Authorization"))
    }

    @Test
    fun onlyRetrofitCallsToAnAnonymousMethodAreAnonymous() {
        // isAnonymous reads the Retrofit Invocation tag and checks the called method for
        // @Anonymous.
        fun tagged(name: String) = request()
            .tag(Invocation::class.java, Invocation.of(Api::class.java.getMethod(name), emptyList<Any>()))
            .build()
        assertTrue(tagged("open").isAnonymous)
        assertFalse(tagged("secured").isAnonymous)
        // A request with no Invocation tag is never anonymous.
        assertFalse(request().build().isAnonymous)
    }

    @Test
    fun statusChecksMatchOneCodeEach() {
        fun response(code: Int) = Response.Builder().request(request().build()).protocol(Protocol.HTTP_1_1)
            .code(code).message("").build()
        assertEquals(listOf(true, false, false), response(400).let { listOf(it.isBadRequest, it.isUnauthorized, it.isForbidden) })
        assertEquals(listOf(false, true, false), response(401).let { listOf(it.isBadRequest, it.isUnauthorized, it.isForbidden) })
        assertEquals(listOf(false, false, true), response(403).let { listOf(it.isBadRequest, it.isUnauthorized, it.isForbidden) })
        // Each check matches only its own code, so 404 matches none of them.
        assertEquals(listOf(false, false, false), response(404).let { listOf(it.isBadRequest, it.isUnauthorized, it.isForbidden) })
    }

    @Test
    fun loggerRecordsTheCallOnlyWhenAskedAndLeavesTheBodyToTheCaller() {
        val logged = mutableListOf<VoxxApiLoggerModel>()
        val logger = object : IVoxxApiLogger {
            override var shouldLogApiCalls = true
            override fun log(model: VoxxApiLoggerModel) = Completable.fromAction { logged.add(model) }
        }
        val client = OkHttpClient.Builder().addInterceptor(VoxxLoggerInterceptor(logger)).build()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(201).setBody("created"))
            server.enqueue(MockResponse().setBody("second"))
            val post = Request.Builder().url(server.url("/items")).post("{\"a\":1}".toRequestBody()).build()

            // The caller still reads the whole body after the interceptor logged it, so logging
            // must not consume the response stream.
            assertEquals("created", client.newCall(post).execute().body!!.string())
            val model = logged.single()
            assertEquals(server.url("/items").toString(), model.endpoint)
            assertEquals("POST", model.requestMethod)
            assertEquals("{\"a\":1}", model.requestBody)
            // {"a":1} is 7 bytes.
            assertEquals(7L, model.requestContentLength)
            assertEquals(201, model.responseCode)
            assertEquals("created", model.responseBody)

            // The flag is read on every call, so clearing it stops logging without rebuilding the
            // client.
            logger.shouldLogApiCalls = false
            assertEquals("second", client.newCall(post).execute().body!!.string())
            assertEquals(1, logged.size)
        }
    }
}
