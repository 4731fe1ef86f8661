/*
 * Supplies what both direct loader modules build on: a default OkHttpClient that each extends with
 * its own interceptors, and the graph's unqualified Moshi republished under the DIRECTLOADER_MOSHI
 * name.
 */
package com.ixsafen.directloaderapi.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class DirectLoaderJsonSharedApiModule {
    @Provides
    @Named("DIRECTLOADER_OK_HTTP_CLIENT_BASE")
    @Singleton
    fun provideOkHttpClientBase(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    @Provides
    @Named("DIRECTLOADER_MOSHI")
    @Singleton
    fun provideMoshi(moshi: Moshi): Moshi {
        return moshi
    }
}
