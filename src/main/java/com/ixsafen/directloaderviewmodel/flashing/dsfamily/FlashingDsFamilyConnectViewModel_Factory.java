/*
 * Assembles FlashingDsFamilyConnectViewModel for Dagger from seven dependencies: one
 * digital-device connect-and-identify use case, four InitializeInstallationDataModelFactory
 * instances, a DeviceInfoRepository and an AppInfoRepository. create or the constructor stores one
 * provider per dependency. get resolves all seven and newInstance passes them by position to the
 * view model constructor. The four installation factories share one type, so their order in every
 * signature is what routes each one to its family slot.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyConnectViewModel_Factory implements Factory<FlashingDsFamilyConnectViewModel> {
  /**
   * This is the only connect-and-identify use case taken here, so the view model receives no
   * bitwriter use case.
   */
  private final Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

  /**
   * This is the first of four same-typed providers, in second position overall, feeding the Cm800
   * family slot. A swap with any sibling would compile unnoticed.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider;

  /**
   * Third position, the Db family slot. Its order must match across the constructor, create, get
   * and newInstance.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider;

  /**
   * Fourth position, the Ds family slot, with the same ordering rule as its siblings.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider;

  /**
   * Fifth position, the bitwriter installation slot. The two repositories follow it.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * Stores the seven providers without resolving any of them, so no dependency is created until
   * get() runs.
   */
  public FlashingDsFamilyConnectViewModel_Factory(
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.digitalDeviceConnectAndIdentifyDeviceUseCaseProvider = digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;
    this.initializeCm800FamilyInstallationProvider = initializeCm800FamilyInstallationProvider;
    this.initializeDbFamilyInstallationProvider = initializeDbFamilyInstallationProvider;
    this.initializeDsFamilyInstallationProvider = initializeDsFamilyInstallationProvider;
    this.initializeBitwriterInstallationProvider = initializeBitwriterInstallationProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public FlashingDsFamilyConnectViewModel get() {
    // Each call resolves all seven providers again, left to right. The first provider that throws
    // stops the rest and prevents the view model from being built. The installation factories are
    // forwarded by position: Cm800, Db, Ds, then bitwriter.
    return newInstance(digitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get(), initializeCm800FamilyInstallationProvider.get(), initializeDbFamilyInstallationProvider.get(), initializeDsFamilyInstallationProvider.get(), initializeBitwriterInstallationProvider.get(), deviceInfoRepositoryProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Accepts the providers in the same order as the constructor. Reordering the four same-typed
   * ones would still compile but inject the wrong factory into each slot.
   */
  public static FlashingDsFamilyConnectViewModel_Factory create(
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new FlashingDsFamilyConnectViewModel_Factory(digitalDeviceConnectAndIdentifyDeviceUseCaseProvider, initializeCm800FamilyInstallationProvider, initializeDbFamilyInstallationProvider, initializeDsFamilyInstallationProvider, initializeBitwriterInstallationProvider, deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Builds the view model from resolved values. The parameter order must match get() and the view
   * model constructor, because the type checker cannot tell the four installation factories apart.
   */
  public static FlashingDsFamilyConnectViewModel newInstance(
      DigitalDeviceConnectAndIdentifyDeviceUseCase digitalDeviceConnectAndIdentifyDeviceUseCase,
      InitializeInstallationDataModelFactory initializeCm800FamilyInstallation,
      InitializeInstallationDataModelFactory initializeDbFamilyInstallation,
      InitializeInstallationDataModelFactory initializeDsFamilyInstallation,
      InitializeInstallationDataModelFactory initializeBitwriterInstallation,
      DeviceInfoRepository deviceInfoRepository, AppInfoRepository appInfoRepository) {
    return new FlashingDsFamilyConnectViewModel(digitalDeviceConnectAndIdentifyDeviceUseCase, initializeCm800FamilyInstallation, initializeDbFamilyInstallation, initializeDsFamilyInstallation, initializeBitwriterInstallation, deviceInfoRepository, appInfoRepository);
  }
}
