/*
 * Builds the automatic scan-bus initialize factory for Dagger by combining two other initialize
 * factories, the direct-loader one and the force-OS one, which arrive through Providers. Each
 * get() resolves both Providers in that order and then passes the module and the two results to
 * the static provide method. That method delegates to the module and turns a null return into a
 * NullPointerException. The constructor and create() do nothing beyond storing references.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory implements Factory<AutomaticScanBusUseCaseInitializeFactory> {
  private final VoxxBleSdkDigitalInstallerModule module;

  /**
   * This Provider is resolved on every get(), before the force-OS Provider, because Java evaluates
   * arguments left to right.
   */
  private final Provider<DirectLoaderScanBusUseCaseInitializeFactory> directLoaderScanBusUseCaseInitializeFactoryProvider;

  /**
   * This is the second dependency, and both must resolve before the module method runs, so a
   * failure in either one stops construction.
   */
  private final Provider<ForceOsScanBusUseCaseInitializeFactory> forceOsScanBusUseCaseInitializeFactoryProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<DirectLoaderScanBusUseCaseInitializeFactory> directLoaderScanBusUseCaseInitializeFactoryProvider,
      Provider<ForceOsScanBusUseCaseInitializeFactory> forceOsScanBusUseCaseInitializeFactoryProvider) {
    this.module = module;
    this.directLoaderScanBusUseCaseInitializeFactoryProvider = directLoaderScanBusUseCaseInitializeFactoryProvider;
    this.forceOsScanBusUseCaseInitializeFactoryProvider = forceOsScanBusUseCaseInitializeFactoryProvider;
  }

  @Override
  public AutomaticScanBusUseCaseInitializeFactory get() {
    // Nothing is cached: two get() calls mean two lookups for each Provider and two module calls.
    return provideAutomaticScanBusUseCaseInitializeFactory(module, directLoaderScanBusUseCaseInitializeFactoryProvider.get(), forceOsScanBusUseCaseInitializeFactoryProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory create(
      VoxxBleSdkDigitalInstallerModule module,
      Provider<DirectLoaderScanBusUseCaseInitializeFactory> directLoaderScanBusUseCaseInitializeFactoryProvider,
      Provider<ForceOsScanBusUseCaseInitializeFactory> forceOsScanBusUseCaseInitializeFactoryProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideAutomaticScanBusUseCaseInitializeFactoryFactory(module, directLoaderScanBusUseCaseInitializeFactoryProvider, forceOsScanBusUseCaseInitializeFactoryProvider);
  }

  public static AutomaticScanBusUseCaseInitializeFactory provideAutomaticScanBusUseCaseInitializeFactory(
      VoxxBleSdkDigitalInstallerModule instance,
      DirectLoaderScanBusUseCaseInitializeFactory directLoaderScanBusUseCaseInitializeFactory,
      ForceOsScanBusUseCaseInitializeFactory forceOsScanBusUseCaseInitializeFactory) {
    // Argument order matters to the module method: the direct-loader factory goes first and the
    // force-OS factory second.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomaticScanBusUseCaseInitializeFactory(directLoaderScanBusUseCaseInitializeFactory, forceOsScanBusUseCaseInitializeFactory));
  }
}
