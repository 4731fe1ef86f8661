/*
 * Produces ToolsFirmwareUpdateDs4NordicViewModel instances. Each get() resolves a
 * Ds4NordicDfuUpdateUseCase from the stored provider and passes it to newInstance(), which calls
 * the view model constructor. create() is the static way to bind the provider.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsFirmwareUpdateDs4NordicViewModel_Factory implements Factory<ToolsFirmwareUpdateDs4NordicViewModel> {
  private final Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider;

  public ToolsFirmwareUpdateDs4NordicViewModel_Factory(
      Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider) {
    // Stored without checks, so a null provider fails only when get() dereferences it.
    this.ds4NordicDfuUpdateUseCaseProvider = ds4NordicDfuUpdateUseCaseProvider;
  }

  @Override
  public ToolsFirmwareUpdateDs4NordicViewModel get() {
    return newInstance(ds4NordicDfuUpdateUseCaseProvider.get());
  }

  public static ToolsFirmwareUpdateDs4NordicViewModel_Factory create(
      Provider<Ds4NordicDfuUpdateUseCase> ds4NordicDfuUpdateUseCaseProvider) {
    return new ToolsFirmwareUpdateDs4NordicViewModel_Factory(ds4NordicDfuUpdateUseCaseProvider);
  }

  public static ToolsFirmwareUpdateDs4NordicViewModel newInstance(
      Ds4NordicDfuUpdateUseCase ds4NordicDfuUpdateUseCase) {
    return new ToolsFirmwareUpdateDs4NordicViewModel(ds4NordicDfuUpdateUseCase);
  }
}
