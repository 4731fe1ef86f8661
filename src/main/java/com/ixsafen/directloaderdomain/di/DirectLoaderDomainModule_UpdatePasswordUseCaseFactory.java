/*
 * Supplies an UpdatePasswordUseCase built by the module's updatePasswordUseCase from an
 * IAuthRepository, an IDirectLoaderApi and a RefreshLoginUseCase. Dagger creates the factory
 * through create with the module and three providers. get then resolves the providers and forwards
 * the values to the static method of the same name as the module method. That method rejects a
 * null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase;
import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase;
import com.ixsafen.directloaderrepository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_UpdatePasswordUseCaseFactory implements Factory<UpdatePasswordUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  /**
   * Another use case is injected here rather than a repository, so building this one also resolves
   * the RefreshLoginUseCase dependency chain.
   */
  private final Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider;

  public DirectLoaderDomainModule_UpdatePasswordUseCaseFactory(DirectLoaderDomainModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.directloaderApiProvider = directloaderApiProvider;
    this.refreshLoginUseCaseProvider = refreshLoginUseCaseProvider;
  }

  @Override
  public UpdatePasswordUseCase get() {
    // The providers are asked in order: auth repository, API, then refresh-login use case. Each
    // get repeats this and calls the module again.
    return updatePasswordUseCase(module, authRepositoryProvider.get(), directloaderApiProvider.get(), refreshLoginUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_UpdatePasswordUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<IAuthRepository> authRepositoryProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider) {
    return new DirectLoaderDomainModule_UpdatePasswordUseCaseFactory(module, authRepositoryProvider, directloaderApiProvider, refreshLoginUseCaseProvider);
  }

  public static UpdatePasswordUseCase updatePasswordUseCase(DirectLoaderDomainModule instance,
      IAuthRepository authRepository, IDirectLoaderApi directloaderApi,
      RefreshLoginUseCase refreshLoginUseCase) {
    // Callers with resolved dependencies can call this directly. A null from the module surfaces
    // as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.updatePasswordUseCase(authRepository, directloaderApi, refreshLoginUseCase));
  }
}
