package com.ixsafen.directloaderapi.interceptor

import com.ixsafen.directloaderapi.model.DirectloaderSessionModel
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider
import com.ixsafen.voxxcoreapi.util.annotation.Anonymous
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import java.time.temporal.ChronoUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

/**
 * The interceptor's rules against a local server: bearer header on ordinary calls, none on
 * @Anonymous calls, and a refreshed login once the session has expired or the server answers 401.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DirectLoaderAuthenticationInterceptorTest {

    private interface TestApi {
        @GET("/secured")
        fun secured(): Call<ResponseBody>

        @Anonymous
        @GET("/open")
        fun open(): Call<ResponseBody>
    }

    /** Hands out the given session and counts the refreshes, each giving a new token. */
    private class FakeSessionProvider(private val session: DirectloaderSessionModel) : IDirectLoaderSessionProvider {
        var refreshCount = 0

        override fun get(): Maybe<DirectloaderSessionModel> = Maybe.just(session)

        override fun refreshLogin(): Single<DirectloaderSessionModel> {
            refreshCount++
            return Single.just(
                DirectloaderSessionModel("refreshed-$refreshCount", Instant.now().plus(1, ChronoUnit.HOURS))
            )
        }
    }

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun api(provider: IDirectLoaderSessionProvider): TestApi =
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .client(OkHttpClient.Builder().addInterceptor(DirectLoaderAuthenticationInterceptor(provider)).build())
            .build()
            .create(TestApi::class.java)

    private fun validSession() = DirectloaderSessionModel("token-1", Instant.now().plus(1, ChronoUnit.HOURS))

    @Test
    fun securedCallCarriesTheBearerToken() {
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(validSession())

        val response = api(provider).secured().execute()

        assertEquals(200, response.code())
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
        assertEquals(0, provider.refreshCount)
    }

    @Test
    fun anonymousCallCarriesNoAuthorization() {
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(validSession())

        api(provider).open().execute()

        assertNull(server.takeRequest().getHeader("Authorization"))
        assertEquals(0, provider.refreshCount)
    }

    @Test
    fun expiredSessionIsRefreshedBeforeTheCall() {
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(
            DirectloaderSessionModel("old", Instant.now().minus(10, ChronoUnit.MINUTES))
        )

        api(provider).secured().execute()

        assertEquals(1, provider.refreshCount)
        assertEquals("Bearer refreshed-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun unauthorizedAnswerRefreshesAndRetriesWithTheNewToken() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(validSession())

        val response = api(provider).secured().execute()

        assertEquals(200, response.code())
        assertEquals(1, provider.refreshCount)
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
        assertEquals(listOf("Bearer refreshed-1"), server.takeRequest().headers.values("Authorization"))
    }

    /** A token expiring in one minute is within the three-minute margin. */
    @Test
    fun sessionExpiringWithinThreeMinutesIsRefreshedBeforeTheCall() {
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(
            DirectloaderSessionModel("old", Instant.now().plus(1, ChronoUnit.MINUTES))
        )

        api(provider).secured().execute()

        assertEquals(1, provider.refreshCount)
        assertEquals("Bearer refreshed-1", server.takeRequest().getHeader("Authorization"))
    }

    /** The rejected answer carries a body, as the backend's does, so OkHttp holds it open until closed. */
    @Test
    fun unauthorizedAnswerWithABodyIsRetried() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"internalCode":401,"message":"Unauthorized"}"""))
        server.enqueue(MockResponse().setBody("ok"))
        val provider = FakeSessionProvider(validSession())

        val response = api(provider).secured().execute()

        assertEquals(200, response.code())
        assertEquals(2, server.requestCount)
    }
}
