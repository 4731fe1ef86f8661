/*
 * Assembles a GetHomeFlashingRootDashboardItemsUseCase from a DashboardRootRepository and a
 * UserRepository, each resolved from its provider only when get() runs. get() passes both to the
 * module's provideGetDigitalRootDashboardItems through the static helper, which rejects a null
 * result. The Tools root-dashboard factory takes the same two repositories but in the reverse
 * order, so arguments must be matched by position for each factory.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCase;
import com.ixsafen.directloaderrepository.DashboardRootRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory implements Factory<GetHomeFlashingRootDashboardItemsUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Listed before userRepositoryProvider here, unlike the Tools factory; create() and the
   * constructor rely on this order.
   */
  private final Provider<DashboardRootRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory(
      DirectLoaderDomainModule module, Provider<DashboardRootRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetHomeFlashingRootDashboardItemsUseCase get() {
    // Java evaluates arguments left to right, so the dashboard repository is resolved before the
    // user repository on each call.
    return provideGetDigitalRootDashboardItems(module, repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory create(
      DirectLoaderDomainModule module, Provider<DashboardRootRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Arguments keep the constructor's order; swapping the two providers would not compile, as
    // their types differ.
    return new DirectLoaderDomainModule_ProvideGetDigitalRootDashboardItemsFactory(module, repositoryProvider, userRepositoryProvider);
  }

  public static GetHomeFlashingRootDashboardItemsUseCase provideGetDigitalRootDashboardItems(
      DirectLoaderDomainModule instance, DashboardRootRepository repository,
      UserRepository userRepository) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDigitalRootDashboardItems(repository, userRepository));
  }
}
