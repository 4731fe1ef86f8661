/*
 * Builds a GetDirectechsMobileWebViewUrlUseCase from three inputs: a base URL string, an
 * AppInfoRepository and an IAuthRepository, each pulled from its provider only when get() runs.
 * get() hands them to the module method through the static helper, which refuses a null use case.
 * The base URL is typed only as String, so its value comes entirely from whatever String binding
 * feeds baseUrlProvider.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.IAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideGetDirectechsMobileWebViewUrlUseCaseFactory implements Factory<GetDirectechsMobileWebViewUrlUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Supplies the base URL as a plain String; an empty or null value is not checked here and passes
   * straight to the module method.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Typed as IAuthRepository even though the name mentions auth info; the module method receives
   * it as its third argument.
   */
  private final Provider<IAuthRepository> authInfoRepositoryProvider;

  public DirectLoaderDomainModule_ProvideGetDirectechsMobileWebViewUrlUseCaseFactory(
      DirectLoaderDomainModule module, Provider<String> baseUrlProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authInfoRepositoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  @Override
  public GetDirectechsMobileWebViewUrlUseCase get() {
    // Providers are queried left to right: base URL, then app info, then auth repository, on every
    // get() call.
    return provideGetDirectechsMobileWebViewUrlUseCase(module, baseUrlProvider.get(), appInfoRepositoryProvider.get(), authInfoRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideGetDirectechsMobileWebViewUrlUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<String> baseUrlProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<IAuthRepository> authInfoRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideGetDirectechsMobileWebViewUrlUseCaseFactory(module, baseUrlProvider, appInfoRepositoryProvider, authInfoRepositoryProvider);
  }

  public static GetDirectechsMobileWebViewUrlUseCase provideGetDirectechsMobileWebViewUrlUseCase(
      DirectLoaderDomainModule instance, String baseUrl, AppInfoRepository appInfoRepository,
      IAuthRepository authInfoRepository) {
    // Only the returned use case is null-checked; the three inputs are passed on unchecked, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDirectechsMobileWebViewUrlUseCase(baseUrl, appInfoRepository, authInfoRepository));
  }
}
