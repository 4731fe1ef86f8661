/*
 * Assembles FlashingDsFamilyConfigurationTypeViewModel for Dagger from a
 * DsFamilyInstallationDataModelProvider, a GetModuleConfigurationTypeUseCase and an
 * UpdateDigitalInstallationUseCaseDsFamily. The constructor or create keeps the three providers.
 * get resolves them and newInstance hands the results to the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyConfigurationTypeViewModel_Factory implements Factory<FlashingDsFamilyConfigurationTypeViewModel> {
  /**
   * The view model receives the DsFamilyInstallationDataModelProvider unwrapped from this javax
   * Provider, not the Provider itself.
   */
  private final Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<GetModuleConfigurationTypeUseCase> getModuleConfigurationTypeUseCaseProvider;

  private final Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider;

  /**
   * Only assigns the providers, so constructing the factory has no side effects on the
   * dependencies.
   */
  public FlashingDsFamilyConfigurationTypeViewModel_Factory(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModuleConfigurationTypeUseCase> getModuleConfigurationTypeUseCaseProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.getModuleConfigurationTypeUseCaseProvider = getModuleConfigurationTypeUseCaseProvider;
    this.updateDigitalInstallationUseCaseProvider = updateDigitalInstallationUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyConfigurationTypeViewModel get() {
    // Resolves the three providers in order on every call. Each view model therefore gets whatever
    // the bindings return at that moment, and a throwing provider aborts creation.
    return newInstance(installationDataModelProvider.get(), getModuleConfigurationTypeUseCaseProvider.get(), updateDigitalInstallationUseCaseProvider.get());
  }

  public static FlashingDsFamilyConfigurationTypeViewModel_Factory create(
      Provider<DsFamilyInstallationDataModelProvider> installationDataModelProvider,
      Provider<GetModuleConfigurationTypeUseCase> getModuleConfigurationTypeUseCaseProvider,
      Provider<UpdateDigitalInstallationUseCaseDsFamily> updateDigitalInstallationUseCaseProvider) {
    // Returns a new factory on each call, holding exactly the providers passed in.
    return new FlashingDsFamilyConfigurationTypeViewModel_Factory(installationDataModelProvider, getModuleConfigurationTypeUseCaseProvider, updateDigitalInstallationUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved values. All three parameter types differ, so an
   * order mistake is caught at compile time.
   */
  public static FlashingDsFamilyConfigurationTypeViewModel newInstance(
      DsFamilyInstallationDataModelProvider installationDataModelProvider,
      GetModuleConfigurationTypeUseCase getModuleConfigurationTypeUseCase,
      UpdateDigitalInstallationUseCaseDsFamily updateDigitalInstallationUseCase) {
    return new FlashingDsFamilyConfigurationTypeViewModel(installationDataModelProvider, getModuleConfigurationTypeUseCase, updateDigitalInstallationUseCase);
  }
}
