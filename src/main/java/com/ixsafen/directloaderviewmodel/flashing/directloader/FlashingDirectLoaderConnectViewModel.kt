/*
 * A connect view model for the direct loader flow that can switch between two injected
 * connect-and-identify use cases. The mutable _connectUseCase field holds the choice, and
 * getConnectObservableUseCase returns it to the base class. configureConnectFactory rewrites that
 * field, so a call affects only later reads through getConnectObservableUseCase.
 */
package com.ixsafen.directloaderviewmodel.flashing.directloader

import com.ixsafen.directloaderdomain.factory.InitializeInstallationDataModelFactory
import com.ixsafen.directloaderdomain.usecase.BitwriterConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderdomain.usecase.DigitalDeviceConnectAndIdentifyDeviceUseCase
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderviewmodel.flashing.FlashingBaseConnectViewModel

import javax.inject.Inject
import javax.inject.Named

/**
 * The four named installation factories and both repositories go unchanged to
 * FlashingBaseConnectViewModel. Only the two connect use cases are kept as fields here.
 */
class FlashingDirectLoaderConnectViewModel @Inject constructor(
    private val digitalDeviceConnectAndIdentifyDeviceUseCase: DigitalDeviceConnectAndIdentifyDeviceUseCase,
    private val bitwriterDeviceConnectAndIdentifyDeviceUseCase: BitwriterConnectAndIdentifyDeviceUseCase,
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
     * Starts as the digital device use case, so that one is returned if configureConnectFactory is
     * never called.
     */
    private var _connectUseCase: ConnectAndIdentifyDeviceUseCase = digitalDeviceConnectAndIdentifyDeviceUseCase

    /**
     * Selects the connect use case returned by getConnectObservableUseCase:
     * the bitwriter one for BITWRITER, the digital device one otherwise.
     */
    fun configureConnectFactory(factory: ConnectAndIdentifyDeviceUseCaseFactory) {
        // Any factory value other than BITWRITER selects the digital device use case. For example,
        // passing BITWRITER and then another value switches back to digital.
        _connectUseCase = when (factory) {
            ConnectAndIdentifyDeviceUseCaseFactory.BITWRITER -> bitwriterDeviceConnectAndIdentifyDeviceUseCase
            else -> digitalDeviceConnectAndIdentifyDeviceUseCase
        }
    }

    /**
     * Reads the field on each call, so it returns whatever the most recent configureConnectFactory
     * call selected.
     */
    override fun getConnectObservableUseCase(): ConnectAndIdentifyDeviceUseCase {
        return _connectUseCase
    }

}
