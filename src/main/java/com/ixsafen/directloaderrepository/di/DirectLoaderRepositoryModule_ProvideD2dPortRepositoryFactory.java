/*
 * Builds the D2dPortRepository for Dagger from a UserRepository, resolved through its provider,
 * and the module's provideD2dPortRepository. get() resolves the user repository and then delegates
 * to the static helper, which calls the module and guards against null.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.D2dPortRepository;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideD2dPortRepositoryFactory implements Factory<D2dPortRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public DirectLoaderRepositoryModule_ProvideD2dPortRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public D2dPortRepository get() {
    // The user repository is resolved at call time rather than at construction, and the lookup is
    // repeated on each call.
    return provideD2dPortRepository(module, userRepositoryProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideD2dPortRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<UserRepository> userRepositoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideD2dPortRepositoryFactory(module, userRepositoryProvider);
  }

  public static D2dPortRepository provideD2dPortRepository(
      DirectLoaderRepositoryModule instance, UserRepository userRepository) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideD2dPortRepository(userRepository));
  }
}
