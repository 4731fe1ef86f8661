/*
 * Builds an IDirectLoaderSessionProvider from four dependencies: an app info repository, an auth
 * repository, a login use case and an Android Context. The fields hold one unresolved provider per
 * dependency plus the module. get() resolves them in order and delegates to the static method,
 * which calls the module and rejects a null return.
 */
package com.ixsafen.directloaderdomain.di;

import android.content.Context;

import com.ixsafen.directloaderapi.provider.IDirectLoaderSessionProvider;
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory implements Factory<IDirectLoaderSessionProvider> {
  private final DirectLoaderDomainModule module;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<ILoginUseCase> loginUseCaseProvider;

  private final Provider<Context> contextProvider;

  public DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory(
      DirectLoaderDomainModule module, Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<ILoginUseCase> loginUseCaseProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDirectLoaderSessionProvider get() {
    // Arguments are evaluated left to right, so the providers are queried in the order app info,
    // auth, login use case, context. A provider that throws stops the chain before the later ones
    // are asked.
    return provideIDirectLoaderSessionProvider(module, appInfoRepositoryProvider.get(), authRepositoryProvider.get(), loginUseCaseProvider.get(), contextProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory create(
      DirectLoaderDomainModule module, Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<ILoginUseCase> loginUseCaseProvider, Provider<Context> contextProvider) {
    // create only stores the references, like the constructor, so building this factory resolves
    // nothing, not even the Context.
    return new DirectLoaderDomainModule_ProvideIDirectLoaderSessionProviderFactory(module, appInfoRepositoryProvider, authRepositoryProvider, loginUseCaseProvider, contextProvider);
  }

  public static IDirectLoaderSessionProvider provideIDirectLoaderSessionProvider(
      DirectLoaderDomainModule instance, AppInfoRepository appInfoRepository,
      IAuthRepository authRepository, ILoginUseCase ILoginUseCase, Context context) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException here,
    // instead of failing later wherever the session provider is used.
    return Preconditions.checkNotNullFromProvides(instance.provideIDirectLoaderSessionProvider(appInfoRepository, authRepository, ILoginUseCase, context));
  }
}
