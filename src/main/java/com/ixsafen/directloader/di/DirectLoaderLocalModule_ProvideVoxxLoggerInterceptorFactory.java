/*
 * Supplies a VoxxLoggerInterceptor to the dependency graph. The module builds it from an
 * IVoxxApiLogger that is resolved from its provider. Each get call resolves the logger and asks
 * the module for an interceptor again, so no interceptor is stored here.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.voxxcoreapi.IVoxxApiLogger;
import com.ixsafen.voxxcoreapi.interceptor.VoxxLoggerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideVoxxLoggerInterceptorFactory implements Factory<VoxxLoggerInterceptor> {
  private final DirectLoaderLocalModule module;

  private final Provider<IVoxxApiLogger> loggerProvider;

  public DirectLoaderLocalModule_ProvideVoxxLoggerInterceptorFactory(
      DirectLoaderLocalModule module, Provider<IVoxxApiLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public VoxxLoggerInterceptor get() {
    // The logger is fetched only when an interceptor is requested, not when this factory is built.
    return provideVoxxLoggerInterceptor(module, loggerProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideVoxxLoggerInterceptorFactory create(
      DirectLoaderLocalModule module, Provider<IVoxxApiLogger> loggerProvider) {
    return new DirectLoaderLocalModule_ProvideVoxxLoggerInterceptorFactory(module, loggerProvider);
  }

  public static VoxxLoggerInterceptor provideVoxxLoggerInterceptor(DirectLoaderLocalModule instance,
      IVoxxApiLogger logger) {
    // The static form accepts a logger that has already been resolved. A null interceptor from the
    // module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVoxxLoggerInterceptor(logger));
  }
}
