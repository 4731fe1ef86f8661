/*
 * Supplies the app's local Dagger bindings, built around the Android Context passed to the
 * constructor. Environment flags from AppShared decide which build config values become base URLs
 * and the web view URL. The database key provider needs secure persistence, which in turn needs
 * the key store, so Dagger creates them in that order. Repository, logger and factory bindings
 * wrap the classes in the implementation package.
 */
package com.ixsafen.directloader.di

import android.content.Context
import com.polidea.rxandroidble3.RxBleClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.ixsafen.directloader.BuildConfig
import com.ixsafen.directloader.di.implementation.ApiAppInfoModelFactoryImpl
import com.ixsafen.directloader.di.implementation.AppInfoRepositoryImpl
import com.ixsafen.directloader.di.implementation.VoxxApiLoggerImpl
import com.ixsafen.directloader.di.implementation.VoxxSecurePersistenceImpl
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory
import com.ixsafen.directloadercore.AppShared
import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence
import com.ixsafen.directloaderpersistence.sharedpreferences.AppSharedPreferencesImpl
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.voxxcore.IVoxxKeyStore
import com.ixsafen.voxxcore.VoxxKeyStore
import com.ixsafen.voxxcore.impl.DefaultNetworkInfoImpl
import com.ixsafen.voxxcore.provider.INetworkInfo
import com.ixsafen.voxxcore.util.StringUtils
import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class DirectLoaderLocalModule(val context: Context) {
    /**
     * Exposes the constructor's Context so other providers can take it as a parameter.
     */
    @Provides
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideDeviceInfoProvider(context: Context): INetworkInfo = DefaultNetworkInfoImpl(context)

    // Config values are stored as int arrays and decoded at runtime. A JSON API URL saved in
    // AppSharedPreferences takes precedence over the build's URLs.
    @Provides
    @Named("DIRECTLOADER_BASE_URL")
    fun provideApiBaseUrl(): String = AppSharedPreferencesImpl(context).getJsonApiUrl() ?: when {
        // The checks run in order, so debug wins if more than one flag is true, and the else
        // branch falls back to the production URL.
        AppShared.isDebug() -> StringUtils.fromIntArray(BuildConfig.API_BASE_URL_DEBUG)
        AppShared.isInternalRelease() -> StringUtils.fromIntArray(BuildConfig.API_BASE_URL_INTERNAL)
        AppShared.isProduction() -> StringUtils.fromIntArray(BuildConfig.API_BASE_URL_PROD)
        else -> StringUtils.fromIntArray(BuildConfig.API_BASE_URL_PROD)
    }

    /**
     * Unlike the API base URL, this has no stored override and no per-environment choice.
     */
    @Provides
    @Named("DIRECTLOADER_BASE_IMAGE_URL")
    fun provideApiBaseImageUrl(): String = StringUtils.fromIntArray(BuildConfig.DIRECT_WIRE_IMAGE_BASE_URL)

    /**
     * With Singleton scope the array is decoded once per component, and the forgot password key
     * below works the same way.
     */
    @Singleton
    @Provides
    @Named("DIRECTLOADER_API_LOGIN_AUTH_KEY")
    fun provideApiLoginAuthKey(): String {
        return StringUtils.fromIntArray(BuildConfig.API_LOGIN_AUTH_KEY)
    }

    @Singleton
    @Provides
    @Named("DIRECTLOADER_API_FORGOT_PASSWORD_KEY")
    fun provideForgotPasswordApiKey(): String {
        return StringUtils.fromIntArray(BuildConfig.API_FORGOT_PASSWORD_KEY)
    }

    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, and
     * those adapters respect constructor defaults and nullability.
     */
    @Singleton
    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * This provider has no scope, so every injection calls getDbKey again. Once a key is stored,
     * later calls decrypt that same stored value.
     */
    @Provides
    @Named("DirectLoaderDatabaseKey")
    fun provideVoxxDatabaseKey(securePersistence : IVoxxSecurePersistence): ByteArray {
        return securePersistence.getDbKey()
    }

    @Provides
    @Singleton
    fun provideVoxxSecurePersistence(context: Context, voxxKeyStore: IVoxxKeyStore): IVoxxSecurePersistence {
        return VoxxSecurePersistenceImpl(context, voxxKeyStore)
    }

    /**
     * The single key store instance handles both the encryption and the decryption of the stored
     * database key.
     */
    @Provides
    @Singleton
    fun provideVoxxKeyStore(): IVoxxKeyStore {
        return VoxxKeyStore("com.ixsafen.directloader")
    }

    /**
     * App info comes from the current user record, so UserRepository must be available in the
     * graph.
     */
    @Provides
    @Singleton
    fun provideAppInfoRepository(userRepository: UserRepository): AppInfoRepository = AppInfoRepositoryImpl(userRepository)

    /**
     * One RxBleClient is shared across the component.
     */
    @Provides
    @Singleton
    fun provideRxBleClient(context: Context): RxBleClient = RxBleClient.create(context)

    /**
     * Each logged API call is written through IApiCallHistoryRepository.
     */
    @Provides
    @Singleton
    fun provideVoxxApiLogger(repository: IApiCallHistoryRepository): IVoxxApiLogger = VoxxApiLoggerImpl(repository)

    @Provides
    @Singleton
    fun provideApiAppInfoModelFactory(
        appInfoRepository: AppInfoRepository
    ): ApiAppInfoModelFactory = ApiAppInfoModelFactoryImpl(appInfoRepository)

    @Provides
    @Singleton
    @Named("DIRECTECHS_MOBILE_WEBVIEW_URL")
    fun provideDirectechsMobileWebviewUrl(): String {
        return when {
            // Debug and internal release both use the staging web view URL, while production and
            // any other case use the production URL.
            AppShared.isDebug() -> StringUtils.fromIntArray(BuildConfig.DIRECTECHS_MOBILE_WEBVIEW_URL_STAGING)
            AppShared.isInternalRelease() -> StringUtils.fromIntArray(BuildConfig.DIRECTECHS_MOBILE_WEBVIEW_URL_STAGING)
            AppShared.isProduction() -> StringUtils.fromIntArray(BuildConfig.DIRECTECHS_MOBILE_WEBVIEW_URL_PROD)
            else -> StringUtils.fromIntArray(BuildConfig.DIRECTECHS_MOBILE_WEBVIEW_URL_PROD)
        }
    }

    /**
     * The interceptor receives the same singleton logger that every other IVoxxApiLogger consumer
     * gets.
     */
    @Provides
    @Singleton
    fun provideVoxxLoggerInterceptor(logger: IVoxxApiLogger): VoxxLoggerInterceptor = VoxxLoggerInterceptor(logger)
}
