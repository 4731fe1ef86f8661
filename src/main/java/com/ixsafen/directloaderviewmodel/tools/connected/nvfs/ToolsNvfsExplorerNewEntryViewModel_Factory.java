/*
 * Produces ToolsNvfsExplorerNewEntryViewModel objects whose only dependency is a WriteNvfsUseCase,
 * resolved from the provider each time get() runs. create() binds the provider once, and
 * newInstance() builds the view model from a use case passed in directly.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.nvfs;

import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteNvfsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsNvfsExplorerNewEntryViewModel_Factory implements Factory<ToolsNvfsExplorerNewEntryViewModel> {
  private final Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider;

  public ToolsNvfsExplorerNewEntryViewModel_Factory(
      Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider) {
    this.writeNvfsUseCaseProvider = writeNvfsUseCaseProvider;
  }

  @Override
  public ToolsNvfsExplorerNewEntryViewModel get() {
    // The provider is asked again on every call, so two results share a use case only if that
    // provider is scoped.
    return newInstance(writeNvfsUseCaseProvider.get());
  }

  public static ToolsNvfsExplorerNewEntryViewModel_Factory create(
      Provider<WriteNvfsUseCase> writeNvfsUseCaseProvider) {
    return new ToolsNvfsExplorerNewEntryViewModel_Factory(writeNvfsUseCaseProvider);
  }

  public static ToolsNvfsExplorerNewEntryViewModel newInstance(
      WriteNvfsUseCase writeNvfsUseCase) {
    return new ToolsNvfsExplorerNewEntryViewModel(writeNvfsUseCase);
  }
}
