package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderapi.di.DirectLoaderJsonApiModule
import com.ixsafen.directloaderapi.di.DirectLoaderJsonAuthApiModule
import com.ixsafen.directloaderapi.di.DirectLoaderJsonSharedApiModule
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory
import com.ixsafen.directloaderapi.model.ApiAppInfoModel
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import com.ixsafen.directloaderdomain.di.DirectLoaderDomainModule
import com.ixsafen.directloaderdomain.implementation.DirectechsJsonSessionProviderImpl
import com.ixsafen.directloaderdomain.model.ConnectAndIdentifyParameters
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.di.DirectLoaderRepositoryModule
import com.ixsafen.directloaderrepository.model.AppInfoModel
import com.ixsafen.stubs.backend.BackendStandIn
import com.ixsafen.stubs.device.BleDeviceStandIn
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.InlineConnectByMacAddressBleConnectFactory
import com.ixsafen.voxxblesdk.digital.installer.di.VoxxBleSdkDigitalInstallerModule
import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel
import com.polidea.rxandroidble3.RxBleClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's connect-and-identify use case, built as the Dagger modules build it, against the BLE device
 * stand-in (a DirectLoader with a DS4 module behind it) and the backend stand-in: it scans, connects,
 * checks the ignition, dumps the module's NVFS and identifies the module as the DS4+ product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectAndIdentifyAgainstStandInTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = BackendStandIn().start()
    private val database: DirectLoaderDatabase =
        DirectLoaderPersistenceModule().provideDatabase(context, "test-key".toByteArray())

    @After
    fun tearDown() {
        BleDeviceStandIn.uninstall()
        server.stop()
        database.close()
    }

    @Test
    fun identifiesTheDs4ModuleBehindADirectLoader() {
        val device = BleDeviceStandIn.install(BleDeviceStandIn.Mode.DIRECTLOADER_WITH_MODULE)

        val shared = DirectLoaderJsonSharedApiModule()
        // API logging is switched off, and log() completes without doing anything.
        val logger = VoxxLoggerInterceptor(object : IVoxxApiLogger {
            override var shouldLogApiCalls = false
            override fun log(model: VoxxApiLoggerModel): Completable = Completable.complete()
        })
        val moshi = shared.provideMoshi(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        val appInfo = object : AppInfoRepository {
            override fun get() = Single.just(AppInfoModel("2024.2.1 (52)", "Android", "directloader", -1, 85, Language.ENGLISH, CountryRegion.CANADA))
        }
        val repositories = DirectLoaderRepositoryModule()
        val users = repositories.provideUserRepository(database)
        val authData = repositories.provideAuthRepository(database)

        // Signed in first, as the app is before it connects: product look-ups need the session.
        val auth = DirectLoaderJsonAuthApiModule()
        val authRetrofit = auth.provideRetrofitAuth(server.baseUrl, moshi, auth.provideOkHttpClientAuth(shared.provideOkHttpClientBase(), logger))
        val login = LoginUseCaseImpl(auth.provideDirectLoaderAuthApi(auth.provideAuthApi(authRetrofit), authRetrofit, "login-key", "forgot-key"), appInfo, authData, users)
        // blockingAwait with a timeout returns false instead of throwing when time runs out. A
        // slow login therefore only shows up later, as failing product look-ups.
        login.login("installer@example.com", "Installer1!", CountryRegion.CANADA, Language.ENGLISH)
            .subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS)

        val apiModule = DirectLoaderJsonApiModule()
        // The session provider shares the same auth repository and login use case. An expired or
        // rejected session is then refreshed through the same sign-in that ran above.
        val sessionProvider = DirectechsJsonSessionProviderImpl(context, appInfo, authData, login)
        val retrofit = apiModule.provideRetrofit(
            server.baseUrl,
            moshi,
            apiModule.provideOkHttpClient(shared.provideOkHttpClientBase(), apiModule.provideDirectLoaderAuthenticationInterceptor(sessionProvider), logger),
        )
        val appInfoFactory = object : ApiAppInfoModelFactory {
            override fun get() = appInfo.get().map {
                // Built from the same app info as the login, so the API sees the same user id,
                // application, version, language code and region code.
                ApiAppInfoModel(it.userId, false, it.applicationId, it.fullVersion, it.language.code, it.countryRegion.code, "en-CA")
            }
        }
        val api = apiModule.provideDirectLoaderApi(apiModule.provideApi(retrofit), appInfoFactory, retrofit)
        val deviceInfo = repositories.provideDeviceInfoRepository(database, api)

        val rxBleClient = RxBleClient.create(context)
        // factory is a static property, so this assignment outlives the test. It is set before the
        // connect use case is built so that connections go through this RxBleClient.
        VoxxDigitalBleConnection.factory = VoxxDigitalBleConnection.Factory(rxBleClient)
        val installer = VoxxBleSdkDigitalInstallerModule()
        val useCase = DirectLoaderDomainModule().provideDigitalDeviceConnectAndIdentifyDeviceUseCase(
            installer.provideConnectUseCase(rxBleClient, repositories.provideBleSettingsRepositoryImpl(deviceInfo)),
            deviceInfo,
            repositories.provideProductFirmwareRepository(api),
            installer.provideDsFamilyPortConfigurationUseCase(),
        )

        // connect emits intermediate results. ofType keeps only Done, and blockingFirst takes the
        // first one, throwing if none arrives within 60 seconds.
        val done = useCase
            .connect(ConnectAndIdentifyParameters(device.name, device.address, InlineConnectByMacAddressBleConnectFactory(), shouldValidateIgnition = true))
            .ofType(ConnectAndIdentifyDeviceUseCaseResult.Done::class.java)
            .timeout(60, TimeUnit.SECONDS)
            .blockingFirst()

        // The id, kit id and platform come from the module's NVFS dump. The product id comes from
        // the backend's product look-up.
        assertEquals("DEI9339330001", done.dumpResult.id)
        assertEquals(9330001, done.dumpResult.kitId)
        assertEquals("DS4+", done.dumpResult.platformName)
        assertEquals(7001, done.deviceInfo.productId)
        // The stored device info keeps the name the device was scanned under.
        assertEquals(device.name, done.deviceInfo.deviceName)
    }
}
