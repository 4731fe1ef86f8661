/*
 * Supplies UpdatePasswordViewModel instances for Dagger. On every call, get() pulls an
 * UpdatePasswordUseCase from the stored provider and passes it to newInstance, which is the only
 * place here that invokes the view model constructor.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.UpdatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordViewModel_Factory implements Factory<UpdatePasswordViewModel> {
  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public UpdatePasswordViewModel_Factory(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
  }

  @Override
  public UpdatePasswordViewModel get() {
    // Builds a new view model per call, and the provider is asked each time rather than once at
    // construction.
    return newInstance(updatePasswordUseCaseProvider.get());
  }

  public static UpdatePasswordViewModel_Factory create(
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    return new UpdatePasswordViewModel_Factory(updatePasswordUseCaseProvider);
  }

  public static UpdatePasswordViewModel newInstance(UpdatePasswordUseCase upuc) {
    return new UpdatePasswordViewModel(upuc);
  }
}
