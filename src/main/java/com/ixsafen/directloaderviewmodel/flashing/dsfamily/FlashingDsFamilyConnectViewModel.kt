/*
 * A connect view model for the DS family flow that always gives the base connect logic the digital
 * device connect-and-identify use case. Apart from that fixed choice, it only forwards the four
 * named installation factories and the two repositories to FlashingBaseConnectViewModel.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderviewmodel.flashing.FlashingBaseConnectViewModel

import javax.inject.Inject
import javax.inject.Named

/**
 * Only the DS family flow uses this class, yet all four family factories are still required,
 * because the base constructor takes each one.
 */
class FlashingDsFamilyConnectViewModel @Inject constructor(
    private val digitalDeviceConnectAndIdentifyDeviceUseCase: DigitalDeviceConnectAndIdentifyDeviceUseCase,
    @Named("CM800_FAMILY") initializeCm800FamilyInstallation: InitializeInstallationDataModelFactory,
    @Named("DB_FAMILY") initializeDbFamilyInstallation: InitializeInstallationDataModelFactory,
    @Named("DS_FAMILY") initializeDsFamilyInstallation: InitializeInstallationDataModelFactory,
    @Named("BITWRITER") initializeBitwriterInstallation: InitializeInstallationDataModelFactory,
    deviceInfoRepository: DeviceInfoRepository,
    appInfoRepository: AppInfoRepository,
) : FlashingBaseConnectViewModel(
    initializeCm800FamilyInstallation = initializeCm800FamilyInstallation,
    initializeDbFamilyInstallation = initializeDbFamilyInstallation,
    initializeDsFamilyInstallation = initializeDsFamilyInstallation,
    initializeBitwriterInstallation = initializeBitwriterInstallation,
    deviceInfoRepository = deviceInfoRepository,
    appInfoRepository = appInfoRepository,
) {

    /**
     * There is no way here to select the bitwriter use case. The same injected instance is
     * returned on every call.
     */
    override fun getConnectObservableUseCase(): ConnectAndIdentifyDeviceUseCase {
        return digitalDeviceConnectAndIdentifyDeviceUseCase
    }
}
