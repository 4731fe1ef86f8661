/*
 * Assembles an OkHttpClient for the main API. get resolves a base OkHttpClient, the authentication
 * interceptor and the logger interceptor, then passes all three to the module's
 * provideOkHttpClient. The non-null result is returned. The factory both takes and yields an
 * OkHttpClient, and an OkHttpClient of this kind is what the Retrofit factory in this package
 * consumes.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.interceptor.DirectLoaderAuthenticationInterceptor;
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DirectLoaderJsonApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DirectLoaderJsonApiModule module;

  /**
   * This provider supplies the client that the module builds on. If it resolved back to this
   * factory, get would call itself without end, so it must point at a different client binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DirectLoaderAuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<VoxxLoggerInterceptor> loggerInterceptorProvider;

  public DirectLoaderJsonApiModule_ProvideOkHttpClientFactory(DirectLoaderJsonApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DirectLoaderAuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<VoxxLoggerInterceptor> loggerInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.loggerInterceptorProvider = loggerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved on every call: the base client first, then the
    // authentication interceptor, then the logger interceptor. The values are passed in the order
    // the module method's parameters expect.
    return provideOkHttpClient(module, okHttpClientProvider.get(), authenticationInterceptorProvider.get(), loggerInterceptorProvider.get());
  }

  public static DirectLoaderJsonApiModule_ProvideOkHttpClientFactory create(
      DirectLoaderJsonApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DirectLoaderAuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<VoxxLoggerInterceptor> loggerInterceptorProvider) {
    return new DirectLoaderJsonApiModule_ProvideOkHttpClientFactory(module, okHttpClientProvider, authenticationInterceptorProvider, loggerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(DirectLoaderJsonApiModule module,
      OkHttpClient okHttpClient, DirectLoaderAuthenticationInterceptor authenticationInterceptor,
      VoxxLoggerInterceptor loggerInterceptor) {
    // Throws a NullPointerException when the module returns null, so the Retrofit factory never
    // gets a null client from here.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(okHttpClient, authenticationInterceptor, loggerInterceptor));
  }
}
