/*
 * Produces the RefreshLoginUseCase binding from an ILoginUseCase, the app-info repository and an
 * auth repository, using DirectLoaderDomainModule. ILoginUseCase is the type that
 * DirectLoaderDomainModule_ProvideLoginUseCaseFactory builds, so refreshing depends on the login
 * use case. The factory stores providers at construction and resolves them only inside get. The
 * static provide method then rejects a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderdomain.usecase.RefreshLoginUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory implements Factory<RefreshLoginUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * The refresh path takes an ILoginUseCase as a dependency, so building it can pull in everything
   * that the login use case needs.
   */
  private final Provider<ILoginUseCase> loginUseCaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  public DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory(DirectLoaderDomainModule module,
      Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RefreshLoginUseCase get() {
    // The login use case is resolved first, then app info, then auth, following Java's
    // left-to-right argument order. If resolving the login use case fails, the two repository
    // providers are never queried.
    return provideRefreshLoginUseCase(module, loginUseCaseProvider.get(), appInfoRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<ILoginUseCase> loginUseCaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideRefreshLoginUseCaseFactory(module, loginUseCaseProvider, appInfoRepositoryProvider, authRepositoryProvider);
  }

  public static RefreshLoginUseCase provideRefreshLoginUseCase(DirectLoaderDomainModule instance,
      ILoginUseCase loginUseCase, AppInfoRepository appInfoRepository, IAuthRepository authRepository) {
    // The parameters must stay in the same order as the module method's parameters. A null return
    // becomes a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshLoginUseCase(loginUseCase, appInfoRepository, authRepository));
  }
}
