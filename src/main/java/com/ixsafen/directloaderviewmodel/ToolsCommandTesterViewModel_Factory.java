/*
 * Supplies ToolsCommandTesterViewModel objects, each built from an IToolsCommandTesterRepository
 * taken from the stored provider. create() wraps a provider in a new factory, and newInstance()
 * accepts a repository directly.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsCommandTesterViewModel_Factory implements Factory<ToolsCommandTesterViewModel> {
  private final Provider<IToolsCommandTesterRepository> toolsCommandTesterRepositoryProvider;

  /**
   * Only stores the provider, so a null one fails in get() with a NullPointerException rather than
   * here.
   */
  public ToolsCommandTesterViewModel_Factory(
      Provider<IToolsCommandTesterRepository> toolsCommandTesterRepositoryProvider) {
    this.toolsCommandTesterRepositoryProvider = toolsCommandTesterRepositoryProvider;
  }

  @Override
  public ToolsCommandTesterViewModel get() {
    // Calls the provider again for each view model and returns a new one every time.
    return newInstance(toolsCommandTesterRepositoryProvider.get());
  }

  public static ToolsCommandTesterViewModel_Factory create(
      Provider<IToolsCommandTesterRepository> toolsCommandTesterRepositoryProvider) {
    return new ToolsCommandTesterViewModel_Factory(toolsCommandTesterRepositoryProvider);
  }

  public static ToolsCommandTesterViewModel newInstance(
      IToolsCommandTesterRepository toolsCommandTesterRepository) {
    return new ToolsCommandTesterViewModel(toolsCommandTesterRepository);
  }
}
