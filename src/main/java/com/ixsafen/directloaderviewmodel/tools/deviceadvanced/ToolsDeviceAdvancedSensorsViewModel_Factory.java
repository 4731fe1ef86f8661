/*
 * Creates ToolsDeviceAdvancedSensorsViewModel from a ScanBusUseCase and an
 * AutomaticScanBusUseCaseInitializeFactory. Both are held as providers and resolved only when
 * get() runs, scan use case first and initializer factory second. That order matches the
 * parameters of newInstance() and of the view model constructor. create() wraps the two providers
 * in a new factory.
 */
package com.ixsafen.directloaderviewmodel.tools.deviceadvanced;

import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory;
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsDeviceAdvancedSensorsViewModel_Factory implements Factory<ToolsDeviceAdvancedSensorsViewModel> {
  private final Provider<ScanBusUseCase> scanBusUseCaseProvider;

  /**
   * Held like the other provider and resolved only inside get(). Nothing it returns is cached
   * between calls.
   */
  private final Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider;

  public ToolsDeviceAdvancedSensorsViewModel_Factory(
      Provider<ScanBusUseCase> scanBusUseCaseProvider,
      Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider) {
    this.scanBusUseCaseProvider = scanBusUseCaseProvider;
    this.automaticScanBusUseCaseInitializeFactoryProvider = automaticScanBusUseCaseInitializeFactoryProvider;
  }

  @Override
  public ToolsDeviceAdvancedSensorsViewModel get() {
    // Each call resolves both providers again, so every view model gets whatever instances their
    // scopes hand out at that moment.
    return newInstance(scanBusUseCaseProvider.get(), automaticScanBusUseCaseInitializeFactoryProvider.get());
  }

  public static ToolsDeviceAdvancedSensorsViewModel_Factory create(
      Provider<ScanBusUseCase> scanBusUseCaseProvider,
      Provider<AutomaticScanBusUseCaseInitializeFactory> automaticScanBusUseCaseInitializeFactoryProvider) {
    return new ToolsDeviceAdvancedSensorsViewModel_Factory(scanBusUseCaseProvider, automaticScanBusUseCaseInitializeFactoryProvider);
  }

  public static ToolsDeviceAdvancedSensorsViewModel newInstance(
      ScanBusUseCase scanBusUseCase,
      AutomaticScanBusUseCaseInitializeFactory automaticScanBusUseCaseInitializeFactory) {
    return new ToolsDeviceAdvancedSensorsViewModel(scanBusUseCase, automaticScanBusUseCaseInitializeFactory);
  }
}
