package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule
import com.ixsafen.directloaderrepository.enumerator.UserPermission
import com.ixsafen.directloaderrepository.model.AppInfoModel
import com.ixsafen.stubs.backend.BackendStandIn
import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ixsafen.directloaderdomain.exception.InvalidLoginCredentialsException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sign-in through the app's own login use case, over the real Retrofit auth stack and the real
 * database, against the backend stand-in: the signed-in user and its permissions are stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginAgainstStandInTest {

    private val server = BackendStandIn().start()
    private val database: DirectLoaderDatabase =
        DirectLoaderPersistenceModule().provideDatabase(RuntimeEnvironment.getApplication(), "test-key".toByteArray())

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    /**
     * Both repositories sit on the same database the login writes to, so the test reads back
     * exactly what the login stored.
     */
    private val users = DirectLoaderRepositoryModule().provideUserRepository(database)
    private val authInfo = DirectLoaderRepositoryModule().provideAuthRepository(database)

    /**
     * The auth stack is built as the auth modules build it, with API logging switched off.
     */
    private fun loginUseCase(): LoginUseCaseImpl {
        val shared = DirectLoaderJsonSharedApiModule()
        val auth = DirectLoaderJsonAuthApiModule()
        val logger = VoxxLoggerInterceptor(object : IVoxxApiLogger {
            override var shouldLogApiCalls = false
            override fun log(model: VoxxApiLoggerModel): Completable = Completable.complete()
        })
        val moshi = shared.provideMoshi(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        val retrofit = auth.provideRetrofitAuth(server.baseUrl, moshi, auth.provideOkHttpClientAuth(shared.provideOkHttpClientBase(), logger))
        val api = auth.provideDirectLoaderAuthApi(auth.provideAuthApi(retrofit), retrofit, "login-key", "forgot-key")
        val appInfo = object : AppInfoRepository {
            override fun get() = Single.just(AppInfoModel("2024.2.1 (52)", "Android", "directloader", -1, 85, Language.ENGLISH, CountryRegion.CANADA))
        }
        return LoginUseCaseImpl(api, appInfo, authInfo, users)
    }

    @Test
    fun signInStoresTheUserAndItsPermissions() {
        // Runs on the io scheduler. blockingAwait returns false on timeout rather than throwing,
        // hence the assertTrue on its result.
        val done = loginUseCase().login("installer@example.com", "Installer1!", CountryRegion.CANADA, Language.ENGLISH)
            .subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS)

        assertTrue(done)

        // The !! makes an empty result fail the test here: after a successful login a user must be
        // stored.
        val user = users.getMaybe().subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals(101, user.id)
        assertEquals("installer", user.username)
        assertEquals(UserPermission.entries.toSet(), user.permissions.toSet())
        // The stored session's expiration must lie in the future, otherwise it would count as
        // expired straight away.
        assertTrue(authInfo.getAuthData().subscribeOn(Schedulers.io()).blockingGet()!!.expiration.isAfter(Instant.now()))
    }

    @Test
    fun aWrongPasswordIsReportedAsInvalidCredentials() {
        // The work runs on another thread, so awaitDone bounds the wait to 20 seconds before
        // checking the error.
        loginUseCase().login("installer@example.com", "wrong", CountryRegion.CANADA, Language.ENGLISH)
            .subscribeOn(Schedulers.io())
            .test()
            .awaitDone(20, TimeUnit.SECONDS)
            .assertError(InvalidLoginCredentialsException::class.java)
    }
}
