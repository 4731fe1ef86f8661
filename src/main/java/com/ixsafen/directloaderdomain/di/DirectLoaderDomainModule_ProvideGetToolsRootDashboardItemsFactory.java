/*
 * Produces an IGetToolsRootDashboardItemsUseCase from a UserRepository and a
 * DashboardRootRepository, both resolved from providers when get() runs, and passes them to the
 * module's provideGetToolsRootDashboardItems. The result is null-checked by the static helper.
 * Unlike the Digital root-dashboard factory, the user repository comes first here, and the
 * constructor, create() and helper all keep that order.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.IGetToolsRootDashboardItemsUseCase;
import com.ixsafen.directloaderrepository.DashboardRootRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory implements Factory<IGetToolsRootDashboardItemsUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Listed before repositoryProvider, the reverse of the Digital root factory's field order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DashboardRootRepository> repositoryProvider;

  public DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory(
      DirectLoaderDomainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<DashboardRootRepository> repositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IGetToolsRootDashboardItemsUseCase get() {
    // Left-to-right evaluation resolves the user repository before the dashboard repository on
    // every call.
    return provideGetToolsRootDashboardItems(module, userRepositoryProvider.get(), repositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory create(
      DirectLoaderDomainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<DashboardRootRepository> repositoryProvider) {
    // Argument order follows the constructor; the differing types prevent the two providers from
    // being swapped.
    return new DirectLoaderDomainModule_ProvideGetToolsRootDashboardItemsFactory(module, userRepositoryProvider, repositoryProvider);
  }

  public static IGetToolsRootDashboardItemsUseCase provideGetToolsRootDashboardItems(
      DirectLoaderDomainModule instance, UserRepository userRepository,
      DashboardRootRepository dashboardRootRepository) {
    // A null use case from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetToolsRootDashboardItems(userRepository, dashboardRootRepository));
  }
}
