/*
 * Builds a second HTTP stack for IDirectLoaderAuthApi, with the same base URL and Moshi as the
 * main module. Its client adds only the logger interceptor, so calls through
 * DirectLoaderJsonRetrofitAuthApi never pass through DirectLoaderAuthenticationInterceptor. The
 * resulting Retrofit, the generated API and two named key strings go to
 * DirectLoaderJsonAuthApiImpl.
 */
package com.ixsafen.directloaderapi.di

import com.squareup.moshi.Moshi
import com.ixsafen.directloaderapi.IDirectLoaderAuthApi
import com.ixsafen.directloaderapi.json.DirectLoaderJsonAuthApiImpl
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class DirectLoaderJsonAuthApiModule {
    @Provides
    @Named("DIRECTLOADER_RETROFIT_AUTH")
    @Singleton
    fun provideRetrofitAuth(@Named("DIRECTLOADER_BASE_URL") baseUrl: String, @Named("DIRECTLOADER_MOSHI") moshi: Moshi, @Named("DIRECTLOADER_OK_HTTP_CLIENT_AUTH") client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
    }

    @Provides
    @Named("DIRECTLOADER_OK_HTTP_CLIENT_AUTH")
    @Singleton
    fun provideOkHttpClientAuth(@Named("DIRECTLOADER_OK_HTTP_CLIENT_BASE") okHttpClient: OkHttpClient, loggerInterceptor: VoxxLoggerInterceptor): OkHttpClient {
        // Deriving from the same base client shares its connection pool and dispatcher with the
        // main stack while keeping a separate interceptor list.
        return okHttpClient.newBuilder()
            .addInterceptor(loggerInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthApi(@Named("DIRECTLOADER_RETROFIT_AUTH") retrofit: Retrofit): DirectLoaderJsonRetrofitAuthApi {
        return retrofit.create(DirectLoaderJsonRetrofitAuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDirectLoaderAuthApi(api: DirectLoaderJsonRetrofitAuthApi, @Named("DIRECTLOADER_RETROFIT_AUTH") retrofit: Retrofit, @Named("DIRECTLOADER_API_LOGIN_AUTH_KEY") apiLoginAuthKey: String, @Named("DIRECTLOADER_API_FORGOT_PASSWORD_KEY") forgotApiKey: String): IDirectLoaderAuthApi {
        return DirectLoaderJsonAuthApiImpl(api, retrofit, apiLoginAuthKey, forgotApiKey)
    }
}
