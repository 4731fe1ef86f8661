/*
 * Supplies ToolsFirmwareUpdateDirectLoaderViewModel objects, each given a NordicDfuUpdateUseCase
 * taken from the stored provider when get() runs. create() binds the provider in a new factory,
 * and newInstance() builds the view model from a use case the caller already has.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsFirmwareUpdateDirectLoaderViewModel_Factory implements Factory<ToolsFirmwareUpdateDirectLoaderViewModel> {
  private final Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider;

  public ToolsFirmwareUpdateDirectLoaderViewModel_Factory(
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider) {
    this.nordicDfuUpdateUseCaseProvider = nordicDfuUpdateUseCaseProvider;
  }

  @Override
  public ToolsFirmwareUpdateDirectLoaderViewModel get() {
    // No instance is kept, so every call yields a distinct view model even when the provider
    // returns a shared use case.
    return newInstance(nordicDfuUpdateUseCaseProvider.get());
  }

  public static ToolsFirmwareUpdateDirectLoaderViewModel_Factory create(
      Provider<NordicDfuUpdateUseCase> nordicDfuUpdateUseCaseProvider) {
    return new ToolsFirmwareUpdateDirectLoaderViewModel_Factory(nordicDfuUpdateUseCaseProvider);
  }

  public static ToolsFirmwareUpdateDirectLoaderViewModel newInstance(
      NordicDfuUpdateUseCase nordicDfuUpdateUseCase) {
    return new ToolsFirmwareUpdateDirectLoaderViewModel(nordicDfuUpdateUseCase);
  }
}
