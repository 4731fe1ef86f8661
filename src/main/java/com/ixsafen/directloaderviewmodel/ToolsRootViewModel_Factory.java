/*
 * Supplies ToolsRootViewModel objects, each built from a use case that returns dashboard items and
 * is read from the stored provider. get() follows that path, while newInstance() builds the view
 * model from a use case the caller supplies.
 */
package com.ixsafen.directloaderviewmodel;

import com.ixsafen.directloaderdomain.usecase.IGetToolsRootDashboardItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsRootViewModel_Factory implements Factory<ToolsRootViewModel> {
  private final Provider<IGetToolsRootDashboardItemsUseCase> getToolsRootDashboardItemsUseCaseProvider;

  /**
   * Stores the provider without calling it, so a null argument surfaces only when get() later
   * dereferences it.
   */
  public ToolsRootViewModel_Factory(
      Provider<IGetToolsRootDashboardItemsUseCase> getToolsRootDashboardItemsUseCaseProvider) {
    this.getToolsRootDashboardItemsUseCaseProvider = getToolsRootDashboardItemsUseCaseProvider;
  }

  @Override
  public ToolsRootViewModel get() {
    // Asks the provider on every call and wraps its result in a new view model, so callers never
    // receive the same view model twice.
    return newInstance(getToolsRootDashboardItemsUseCaseProvider.get());
  }

  public static ToolsRootViewModel_Factory create(
      Provider<IGetToolsRootDashboardItemsUseCase> getToolsRootDashboardItemsUseCaseProvider) {
    return new ToolsRootViewModel_Factory(getToolsRootDashboardItemsUseCaseProvider);
  }

  public static ToolsRootViewModel newInstance(
      IGetToolsRootDashboardItemsUseCase iGetToolsRootDashboardItemsUseCase) {
    return new ToolsRootViewModel(iGetToolsRootDashboardItemsUseCase);
  }
}
