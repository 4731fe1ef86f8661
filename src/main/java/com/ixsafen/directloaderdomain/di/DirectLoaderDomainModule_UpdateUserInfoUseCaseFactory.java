/*
 * Supplies an UpdateUserInfoUseCase that the module builds from a UserRepository and an
 * IDirectLoaderApi. create stores the module and both providers, and get resolves them on each
 * call. The static method of the module method's name passes them on and rejects null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory implements Factory<UpdateUserInfoUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IDirectLoaderApi> directloaderApiProvider;

  public DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory(DirectLoaderDomainModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.directloaderApiProvider = directloaderApiProvider;
  }

  @Override
  public UpdateUserInfoUseCase get() {
    // The user repository is resolved before the API, and the use case is not kept between calls.
    return updateUserInfoUseCase(module, userRepositoryProvider.get(), directloaderApiProvider.get());
  }

  public static DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<IDirectLoaderApi> directloaderApiProvider) {
    return new DirectLoaderDomainModule_UpdateUserInfoUseCaseFactory(module, userRepositoryProvider, directloaderApiProvider);
  }

  public static UpdateUserInfoUseCase updateUserInfoUseCase(DirectLoaderDomainModule instance,
      UserRepository userRepository, IDirectLoaderApi directloaderApi) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so no null
    // is returned.
    return Preconditions.checkNotNullFromProvides(instance.updateUserInfoUseCase(userRepository, directloaderApi));
  }
}
