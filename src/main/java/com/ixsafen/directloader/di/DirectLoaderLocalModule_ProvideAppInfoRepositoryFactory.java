/*
 * Supplies an AppInfoRepository to the dependency graph. The module builds it from a
 * UserRepository that is resolved from its provider. Each get call resolves a user repository and
 * asks the module again, since this class stores no instance.
 */
package com.ixsafen.directloader.di;

import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideAppInfoRepositoryFactory implements Factory<AppInfoRepository> {
  private final DirectLoaderLocalModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public DirectLoaderLocalModule_ProvideAppInfoRepositoryFactory(DirectLoaderLocalModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppInfoRepository get() {
    // The user repository is resolved lazily, at request time. This means the provider is not
    // touched while the graph is being wired.
    return provideAppInfoRepository(module, userRepositoryProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideAppInfoRepositoryFactory create(
      DirectLoaderLocalModule module, Provider<UserRepository> userRepositoryProvider) {
    return new DirectLoaderLocalModule_ProvideAppInfoRepositoryFactory(module, userRepositoryProvider);
  }

  public static AppInfoRepository provideAppInfoRepository(DirectLoaderLocalModule instance,
      UserRepository userRepository) {
    // The static form lets callers that already hold a user repository build the app info
    // repository without a provider. A null result from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfoRepository(userRepository));
  }
}
