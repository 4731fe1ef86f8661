/*
 * Creates a FinalizeDigitalInstallationUseCase from DirectLoaderDomainModule, which needs two
 * collaborators: a ChangeDigitalDeviceOsStateUseCase and a DsFamilyPortConfigurationUseCase. Both
 * arrive as Providers and are resolved only inside get(). The module and the two values then go to
 * the static helper, which calls the module and throws a NullPointerException if the result is
 * null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideFinalizeDigitalInstallationUseCaseImplFactory implements Factory<FinalizeDigitalInstallationUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Looked up afresh on every get(); this factory keeps no resolved copy.
   */
  private final Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider;

  private final Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider;

  public DirectLoaderDomainModule_ProvideFinalizeDigitalInstallationUseCaseImplFactory(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    this.module = module;
    this.changeDigitalDeviceOsStateUseCaseProvider = changeDigitalDeviceOsStateUseCaseProvider;
    this.dsFamilyPortConfigurationUseCaseProvider = dsFamilyPortConfigurationUseCaseProvider;
  }

  @Override
  public FinalizeDigitalInstallationUseCase get() {
    // The OS state use case is resolved before the port configuration one. If the first throws,
    // the second is never requested and the module is not called.
    return provideFinalizeDigitalInstallationUseCaseImpl(module, changeDigitalDeviceOsStateUseCaseProvider.get(), dsFamilyPortConfigurationUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideFinalizeDigitalInstallationUseCaseImplFactory create(
      DirectLoaderDomainModule module,
      Provider<ChangeDigitalDeviceOsStateUseCase> changeDigitalDeviceOsStateUseCaseProvider,
      Provider<DsFamilyPortConfigurationUseCase> dsFamilyPortConfigurationUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideFinalizeDigitalInstallationUseCaseImplFactory(module, changeDigitalDeviceOsStateUseCaseProvider, dsFamilyPortConfigurationUseCaseProvider);
  }

  /**
   * The argument order, OS state use case then port configuration use case, is carried straight
   * through to the module method.
   */
  public static FinalizeDigitalInstallationUseCase provideFinalizeDigitalInstallationUseCaseImpl(
      DirectLoaderDomainModule instance,
      ChangeDigitalDeviceOsStateUseCase changeDigitalDeviceOsStateUseCase,
      DsFamilyPortConfigurationUseCase dsFamilyPortConfigurationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinalizeDigitalInstallationUseCaseImpl(changeDigitalDeviceOsStateUseCase, dsFamilyPortConfigurationUseCase));
  }
}
