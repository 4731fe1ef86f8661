/*
 * Builds ToolsDeviceAdvancedMainViewModel instances for Dagger from a provider of
 * ToolsDeviceAdvancedMainRepository and a provider of ClearInstallationUseCase. The constructor or
 * create keeps the providers, and they are read only inside get(). get() passes their results to
 * newInstance, which calls the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.tools;

import com.ixsafen.directloaderrepository.ToolsDeviceAdvancedMainRepository;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ClearInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ToolsDeviceAdvancedMainViewModel_Factory implements Factory<ToolsDeviceAdvancedMainViewModel> {
  private final Provider<ToolsDeviceAdvancedMainRepository> toolsDeviceAdvancedMainRepositoryProvider;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  public ToolsDeviceAdvancedMainViewModel_Factory(
      Provider<ToolsDeviceAdvancedMainRepository> toolsDeviceAdvancedMainRepositoryProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    this.toolsDeviceAdvancedMainRepositoryProvider = toolsDeviceAdvancedMainRepositoryProvider;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
  }

  @Override
  public ToolsDeviceAdvancedMainViewModel get() {
    // The repository is fetched before the use case, and a fresh view model is created on every
    // call even when the providers return shared objects.
    return newInstance(toolsDeviceAdvancedMainRepositoryProvider.get(), clearInstallationUseCaseProvider.get());
  }

  public static ToolsDeviceAdvancedMainViewModel_Factory create(
      Provider<ToolsDeviceAdvancedMainRepository> toolsDeviceAdvancedMainRepositoryProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider) {
    return new ToolsDeviceAdvancedMainViewModel_Factory(toolsDeviceAdvancedMainRepositoryProvider, clearInstallationUseCaseProvider);
  }

  // Direct construction path that skips the providers, for callers that already hold both
  // dependencies.
  public static ToolsDeviceAdvancedMainViewModel newInstance(
      ToolsDeviceAdvancedMainRepository toolsDeviceAdvancedMainRepository,
      ClearInstallationUseCase clearInstallationUseCase) {
    return new ToolsDeviceAdvancedMainViewModel(toolsDeviceAdvancedMainRepository, clearInstallationUseCase);
  }
}
