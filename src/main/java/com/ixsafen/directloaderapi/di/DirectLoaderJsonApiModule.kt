/*
 * Builds, as Dagger singletons, the HTTP stack that sits behind IDirectLoaderApi. The shared base
 * OkHttpClient is extended with the authentication and logger interceptors. That client feeds a
 * Retrofit with the DIRECTLOADER base URL, the Moshi converter and the RxJava3 call adapter.
 * Retrofit then generates DirectLoaderJsonRetrofitApi and is also passed, with that API and
 * ApiAppInfoModelFactory, to DirectLoaderJsonApiImpl. Named qualifiers keep these bindings apart
 * from the auth module's client and Retrofit of the same types.
 */
package com.ixsafen.directloaderapi.di

import com.squareup.moshi.Moshi
import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory
import com.ixsafen.directloaderapi.interceptor.DirectLoaderAuthenticationInterceptor
import com.ixsafen.directloaderapi.json.DirectLoaderJsonApiImpl
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider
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
class DirectLoaderJsonApiModule {
    @Provides
    @Singleton
    fun provideDirectLoaderAuthenticationInterceptor(sessionProvider: IDirectLoaderSessionProvider): DirectLoaderAuthenticationInterceptor {
        return DirectLoaderAuthenticationInterceptor(sessionProvider)
    }

    @Provides
    @Named("DIRECTLOADER_RETROFIT")
    @Singleton
    fun provideRetrofit(@Named("DIRECTLOADER_BASE_URL") baseUrl: String, @Named("DIRECTLOADER_MOSHI") moshi: Moshi, @Named("DIRECTLOADER_OK_HTTP_CLIENT") client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
    }

    @Provides
    @Named("DIRECTLOADER_OK_HTTP_CLIENT")
    @Singleton
    fun provideOkHttpClient(@Named("DIRECTLOADER_OK_HTTP_CLIENT_BASE") okHttpClient: OkHttpClient, authenticationInterceptor: DirectLoaderAuthenticationInterceptor, loggerInterceptor: VoxxLoggerInterceptor): OkHttpClient {
        // newBuilder derives a client that shares the base client's connection pool and
        // dispatcher. Interceptors run in the order added, so the logger sees each request as the
        // authentication interceptor passes it on.
        return okHttpClient.newBuilder()
            .addInterceptor(authenticationInterceptor)
            .addInterceptor(loggerInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(@Named("DIRECTLOADER_RETROFIT") retrofit: Retrofit): DirectLoaderJsonRetrofitApi {
        return retrofit.create(DirectLoaderJsonRetrofitApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDirectLoaderApi(api: DirectLoaderJsonRetrofitApi, apiAppInfoModelFactory: ApiAppInfoModelFactory, @Named("DIRECTLOADER_RETROFIT") retrofit: Retrofit): IDirectLoaderApi {
        return DirectLoaderJsonApiImpl(api, retrofit, apiAppInfoModelFactory)
    }
}
