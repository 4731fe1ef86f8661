/*
 * Assembles the OkHttpClient for the auth API from a base client and the logger interceptor only.
 * Unlike the main API's client factory, it takes no authentication interceptor. get resolves both
 * providers and delegates to the module's provideOkHttpClientAuth, rejecting a null result. A
 * client of this kind is what the auth Retrofit factory consumes.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory implements Factory<OkHttpClient> {
  private final DirectLoaderJsonAuthApiModule module;

  /**
   * This is the client the module builds on. If this provider resolved back to this factory, get
   * would recurse without end.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<VoxxLoggerInterceptor> loggerInterceptorProvider;

  public DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory(
      DirectLoaderJsonAuthApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<VoxxLoggerInterceptor> loggerInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.loggerInterceptorProvider = loggerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientAuth(module, okHttpClientProvider.get(), loggerInterceptorProvider.get());
  }

  public static DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory create(
      DirectLoaderJsonAuthApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<VoxxLoggerInterceptor> loggerInterceptorProvider) {
    return new DirectLoaderJsonAuthApiModule_ProvideOkHttpClientAuthFactory(module, okHttpClientProvider, loggerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientAuth(DirectLoaderJsonAuthApiModule module,
      OkHttpClient okHttpClient, VoxxLoggerInterceptor loggerInterceptor) {
    // Throws a NullPointerException when the module returns null, so the auth Retrofit factory
    // never receives a null client.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClientAuth(okHttpClient, loggerInterceptor));
  }
}
