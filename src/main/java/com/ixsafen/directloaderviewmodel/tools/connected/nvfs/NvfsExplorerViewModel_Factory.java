/*
 * Supplies NvfsExplorerViewModel objects. Each get() fetches a BitwriterReadDeviceInfoUseCase from
 * the stored provider and passes it to newInstance(), which calls the view model's one-argument
 * constructor. create() is the static entry point that binds the provider.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs;

import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NvfsExplorerViewModel_Factory implements Factory<NvfsExplorerViewModel> {
  private final Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider;

  public NvfsExplorerViewModel_Factory(
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    this.bitwriterReadDeviceInfoUseCaseProvider = bitwriterReadDeviceInfoUseCaseProvider;
  }

  @Override
  public NvfsExplorerViewModel get() {
    // A fresh view model is built on every call. The factory keeps no instance, so any caching is
    // up to the code that calls get().
    return newInstance(bitwriterReadDeviceInfoUseCaseProvider.get());
  }

  public static NvfsExplorerViewModel_Factory create(
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    return new NvfsExplorerViewModel_Factory(bitwriterReadDeviceInfoUseCaseProvider);
  }

  public static NvfsExplorerViewModel newInstance(
      BitwriterReadDeviceInfoUseCase bitwriterReadDeviceInfoUseCase) {
    return new NvfsExplorerViewModel(bitwriterReadDeviceInfoUseCase);
  }
}
