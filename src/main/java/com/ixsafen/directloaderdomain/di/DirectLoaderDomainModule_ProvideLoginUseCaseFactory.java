/*
 * Produces the ILoginUseCase binding by passing an auth API, the app-info repository, an auth
 * repository and the user repository to DirectLoaderDomainModule.provideLoginUseCase. Construction
 * only captures the providers, and get resolves all four at call time. The static provide method
 * takes objects that are already resolved, so it can also be used without a factory instance.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideLoginUseCaseFactory implements Factory<ILoginUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * The login path uses IDirectLoaderAuthApi. Do not confuse it with the IDirectLoaderApi that the
   * startup and flashing factories take.
   */
  private final Provider<IDirectLoaderAuthApi> apiProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DirectLoaderDomainModule_ProvideLoginUseCaseFactory(DirectLoaderDomainModule module,
      Provider<IDirectLoaderAuthApi> apiProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ILoginUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order api, app
    // info, auth, user. If one of them throws, the later ones are not touched and the module
    // method is never reached. Every get repeats the whole chain.
    return provideLoginUseCase(module, apiProvider.get(), appInfoRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideLoginUseCaseFactory create(DirectLoaderDomainModule module,
      Provider<IDirectLoaderAuthApi> apiProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideLoginUseCaseFactory(module, apiProvider, appInfoRepositoryProvider, authRepositoryProvider, userRepositoryProvider);
  }

  public static ILoginUseCase provideLoginUseCase(DirectLoaderDomainModule instance,
      IDirectLoaderAuthApi api, AppInfoRepository appInfoRepository, IAuthRepository authRepository,
      UserRepository userRepository) {
    // The argument order must match the module method's parameter list exactly, because the auth
    // and user repositories sit side by side and both are object parameters. A null from the
    // module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(api, appInfoRepository, authRepository, userRepository));
  }
}
