/*
 * Creates the authentication interceptor from a session provider. get resolves an
 * IDirectLoaderSessionProvider and passes it to the module's
 * provideDirectLoaderAuthenticationInterceptor, and a null result is rejected. An interceptor of
 * this type is what the OkHttpClient factory in this package takes as its authentication
 * interceptor.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.interceptor.DirectLoaderAuthenticationInterceptor;
import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory implements Factory<DirectLoaderAuthenticationInterceptor> {
  private final DirectLoaderJsonApiModule module;

  /**
   * This field is a provider of the session provider, so the session provider is looked up again
   * on every get call rather than once at construction.
   */
  private final Provider<IDirectLoaderSessionProvider> sessionProvider;

  public DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory(
      DirectLoaderJsonApiModule module, Provider<IDirectLoaderSessionProvider> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DirectLoaderAuthenticationInterceptor get() {
    return provideDirectLoaderAuthenticationInterceptor(module, sessionProvider.get());
  }

  public static DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory create(
      DirectLoaderJsonApiModule module,
      Provider<IDirectLoaderSessionProvider> sessionProvider) {
    return new DirectLoaderJsonApiModule_ProvideDirectLoaderAuthenticationInterceptorFactory(module, sessionProvider);
  }

  public static DirectLoaderAuthenticationInterceptor provideDirectLoaderAuthenticationInterceptor(
      DirectLoaderJsonApiModule module, IDirectLoaderSessionProvider sessionProvider) {
    // Throws a NullPointerException if the module returns null, so the client factory that takes
    // an interceptor never receives null from here.
    return Preconditions.checkNotNullFromProvides(module.provideDirectLoaderAuthenticationInterceptor(sessionProvider));
  }
}
