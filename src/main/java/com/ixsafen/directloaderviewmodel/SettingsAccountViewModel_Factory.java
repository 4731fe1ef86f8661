/*
 * Creates SettingsAccountViewModel objects from a UserRepository obtained through a provider.
 * get() is the path through the provider, and newInstance() is the direct path that takes a
 * repository the caller already has.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountViewModel_Factory implements Factory<SettingsAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsAccountViewModel get() {
    // Queries the provider and constructs a new view model on each call; a null provider passed to
    // the constructor surfaces here as a NullPointerException.
    return newInstance(userRepositoryProvider.get());
  }

  public static SettingsAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsAccountViewModel_Factory(userRepositoryProvider);
  }

  public static SettingsAccountViewModel newInstance(UserRepository userRepository) {
    return new SettingsAccountViewModel(userRepository);
  }
}
