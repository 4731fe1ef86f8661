/*
 * Builds NvfsEntryDetailViewModel instances for the Dagger graph. Each get() call pulls one
 * WriteNvfsUseCase and one DeleteNvfsEntryUseCase from their providers and hands them to the
 * constructor in that order. create() wraps the providers in a new factory, and newInstance() lets
 * callers supply use cases they already hold.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs;

import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NvfsEntryDetailViewModel_Factory implements Factory<NvfsEntryDetailViewModel> {
  /**
   * Providers are read lazily, so nothing is resolved until get() runs. Whether two view models
   * share a use case depends on how that provider is scoped.
   */
  private final Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider;

  private final Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider;

  public NvfsEntryDetailViewModel_Factory(Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider,
      Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider) {
    this.writeNvfsUseCaseProvider = writeNvfsUseCaseProvider;
    this.deleteNvfsEntryUseCaseProvider = deleteNvfsEntryUseCaseProvider;
  }

  @Override
  public NvfsEntryDetailViewModel get() {
    return newInstance(writeNvfsUseCaseProvider.get(), deleteNvfsEntryUseCaseProvider.get());
  }

  public static NvfsEntryDetailViewModel_Factory create(
      Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider,
      Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider) {
    return new NvfsEntryDetailViewModel_Factory(writeNvfsUseCaseProvider, deleteNvfsEntryUseCaseProvider);
  }

  public static NvfsEntryDetailViewModel newInstance(WriteNvfsUseCase writeNvfsUseCase,
      DeleteNvfsEntryUseCase deleteNvfsEntryUseCase) {
    return new NvfsEntryDetailViewModel(writeNvfsUseCase, deleteNvfsEntryUseCase);
  }
}
