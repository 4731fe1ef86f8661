/*
 * Assembles FlashingDirectLoaderConnectViewModel for Dagger from eight dependencies: a
 * digital-device and a bitwriter connect-and-identify use case, four
 * InitializeInstallationDataModelFactory instances, a DeviceInfoRepository and an
 * AppInfoRepository. create or the constructor stores one provider per dependency, touching none
 * of them. get resolves all eight and passes them to newInstance, which forwards them by position
 * to the view model constructor. Four parameters share one type, so only their position tells them
 * apart.
 */
package com.ixsafen.directloaderviewmodel.flashing.directloader;

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory;
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.DeviceInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDirectLoaderConnectViewModel_Factory implements Factory<FlashingDirectLoaderConnectViewModel> {
  private final Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;

  /**
   * The field name differs slightly from the matching newInstance parameter, but wiring goes by
   * position and type, so only the order matters.
   */
  private final Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider;

  /**
   * The four installation-factory providers from here on share one type, so the compiler cannot
   * catch a swap. This one must stay in third position in the constructor, create, get and
   * newInstance to reach the Cm800 family slot.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider;

  /**
   * Fourth position, the Db family slot. If it swapped places with a neighbour of the same type,
   * the code would still compile but a different factory would be injected.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider;

  /**
   * Fifth position, the Ds family slot, with the same ordering rule as the other
   * installation-factory providers.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider;

  /**
   * Sixth position, the bitwriter slot, which is the last of the four same-typed providers.
   */
  private final Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  /**
   * The constructor only stores the providers and queries none of them, so building the factory
   * creates no dependencies. Resolution waits until get().
   */
  public FlashingDirectLoaderConnectViewModel_Factory(
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.digitalDeviceConnectAndIdentifyDeviceUseCaseProvider = digitalDeviceConnectAndIdentifyDeviceUseCaseProvider;
    this.bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider = bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider;
    this.initializeCm800FamilyInstallationProvider = initializeCm800FamilyInstallationProvider;
    this.initializeDbFamilyInstallationProvider = initializeDbFamilyInstallationProvider;
    this.initializeDsFamilyInstallationProvider = initializeDsFamilyInstallationProvider;
    this.initializeBitwriterInstallationProvider = initializeBitwriterInstallationProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public FlashingDirectLoaderConnectViewModel get() {
    // Each call resolves all eight providers again, left to right. If one throws, the later ones
    // are not queried and no view model is returned. The four installation factories are passed
    // purely by position: Cm800, Db, Ds, then bitwriter.
    return newInstance(digitalDeviceConnectAndIdentifyDeviceUseCaseProvider.get(), bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider.get(), initializeCm800FamilyInstallationProvider.get(), initializeDbFamilyInstallationProvider.get(), initializeDsFamilyInstallationProvider.get(), initializeBitwriterInstallationProvider.get(), deviceInfoRepositoryProvider.get(), appInfoRepositoryProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor. Reordering the same-typed
   * ones here would compile but wire the wrong factory into each family slot.
   */
  public static FlashingDirectLoaderConnectViewModel_Factory create(
      Provider<DigitalDeviceConnectAndIdentifyDeviceUseCase> digitalDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<BitwriterConnectAndIdentifyDeviceUseCase> bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider,
      Provider<InitializeInstallationDataModelFactory> initializeCm800FamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDbFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeDsFamilyInstallationProvider,
      Provider<InitializeInstallationDataModelFactory> initializeBitwriterInstallationProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new FlashingDirectLoaderConnectViewModel_Factory(digitalDeviceConnectAndIdentifyDeviceUseCaseProvider, bitwriterDeviceConnectAndIdentifyDeviceUseCaseProvider, initializeCm800FamilyInstallationProvider, initializeDbFamilyInstallationProvider, initializeDsFamilyInstallationProvider, initializeBitwriterInstallationProvider, deviceInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The parameter order must
   * match both get() and the view model constructor, because four arguments share a type.
   */
  public static FlashingDirectLoaderConnectViewModel newInstance(
      DigitalDeviceConnectAndIdentifyDeviceUseCase digitalDeviceConnectAndIdentifyDeviceUseCase,
      BitwriterConnectAndIdentifyDeviceUseCase bitwriterConnectAndIdentifyDeviceUseCase,
      InitializeInstallationDataModelFactory initializeCm800FamilyInstallation,
      InitializeInstallationDataModelFactory initializeDbFamilyInstallation,
      InitializeInstallationDataModelFactory initializeDsFamilyInstallation,
      InitializeInstallationDataModelFactory initializeBitwriterInstallation,
      DeviceInfoRepository deviceInfoRepository,
      AppInfoRepository appInfoRepository) {
    return new FlashingDirectLoaderConnectViewModel(digitalDeviceConnectAndIdentifyDeviceUseCase, bitwriterConnectAndIdentifyDeviceUseCase, initializeCm800FamilyInstallation, initializeDbFamilyInstallation, initializeDsFamilyInstallation, initializeBitwriterInstallation, deviceInfoRepository, appInfoRepository);
  }
}
