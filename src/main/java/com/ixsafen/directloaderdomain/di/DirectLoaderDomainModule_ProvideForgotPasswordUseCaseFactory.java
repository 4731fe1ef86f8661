/*
 * Supplies a ForgotPasswordUseCase by passing the auth API from apiProvider to the module's
 * provideForgotPasswordUseCase and rejecting a null result. apiProvider is only asked for the API
 * when get() runs, not at construction, so the API is looked up again on every get() call.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory implements Factory<ForgotPasswordUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderAuthApi> apiProvider;

  public DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderAuthApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    // Whether repeated calls share one API or use case depends on apiProvider and the module
    // method, not on this class.
    return provideForgotPasswordUseCase(module, apiProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderAuthApi> apiProvider) {
    return new DirectLoaderDomainModule_ProvideForgotPasswordUseCaseFactory(module, apiProvider);
  }

  public static ForgotPasswordUseCase provideForgotPasswordUseCase(DirectLoaderDomainModule instance,
      IDirectLoaderAuthApi api) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotPasswordUseCase(api));
  }
}
