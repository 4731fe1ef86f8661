/*
 * Creates a BitwriterRefreshCurrentInstallationDataUseCase from two dependencies, the installation
 * data model provider and the Bitwriter read-device-info use case, each obtained through a
 * Provider. The two providers are held unqueried until get(), which resolves both and hands them,
 * with the module, to the static provide method. That method delegates to the module and throws on
 * a null result.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.BitwriterReadDeviceInfoUseCase;
import com.ixsafen.directloaderdomain.usecase.BitwriterRefreshCurrentInstallationDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory implements Factory<BitwriterRefreshCurrentInstallationDataUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Yields the BitwriterInstallationDataModelProvider that is passed to the module as its first
   * argument.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelDataModelProvider;

  private final Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider;

  public DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<BitwriterInstallationDataModelProvider> installationDataModelDataModelProvider,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    this.module = module;
    this.installationDataModelDataModelProvider = installationDataModelDataModelProvider;
    this.bitwriterReadDeviceInfoUseCaseProvider = bitwriterReadDeviceInfoUseCaseProvider;
  }

  @Override
  public BitwriterRefreshCurrentInstallationDataUseCase get() {
    // The installation data model provider is resolved before the read-device-info use case,
    // matching the module method's parameter order; if the first provider throws, the second is
    // never asked.
    return provideBitwriterRefreshCurrentInstallationDataUseCase(module,
        installationDataModelDataModelProvider.get(), bitwriterReadDeviceInfoUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<BitwriterInstallationDataModelProvider> installationDataModelDataModelProvider,
      Provider<BitwriterReadDeviceInfoUseCase> bitwriterReadDeviceInfoUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideBitwriterRefreshCurrentInstallationDataUseCaseFactory(module, installationDataModelDataModelProvider, bitwriterReadDeviceInfoUseCaseProvider);
  }

  /**
   * The parameter brdiuc receives the read-device-info use case and is passed straight through to
   * the module.
   */
  public static BitwriterRefreshCurrentInstallationDataUseCase provideBitwriterRefreshCurrentInstallationDataUseCase(
      DirectLoaderDomainModule instance,
      BitwriterInstallationDataModelProvider bitwriterInstallationDataModelProvider,
      BitwriterReadDeviceInfoUseCase brdiuc) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBitwriterRefreshCurrentInstallationDataUseCase(bitwriterInstallationDataModelProvider, brdiuc));
  }
}
