/*
 * Supplies UpdateUserInfoViewModel instances for Dagger from two providers, one for
 * UpdateUserInfoUseCase and one for UserRepository. Both are stored untouched at construction and
 * resolved only inside get(), which forwards the results to newInstance.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.UpdateUserInfoUseCase;
import com.ixsafen.directloaderrepository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInfoViewModel_Factory implements Factory<UpdateUserInfoViewModel> {
  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores both providers without resolving them, so creating the factory does not touch the use
   * case or the repository.
   */
  public UpdateUserInfoViewModel_Factory(
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserInfoViewModel get() {
    // The use case provider is queried before the repository provider, matching the view model
    // constructor's parameter order, and each call yields a new view model.
    return newInstance(updateUserInfoUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateUserInfoViewModel_Factory create(
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserInfoViewModel_Factory(updateUserInfoUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Forwards uuiuc and the repository unchecked, so either may be null when it reaches the view
   * model.
   */
  public static UpdateUserInfoViewModel newInstance(UpdateUserInfoUseCase uuiuc,
      UserRepository userRepository) {
    return new UpdateUserInfoViewModel(uuiuc, userRepository);
  }
}
