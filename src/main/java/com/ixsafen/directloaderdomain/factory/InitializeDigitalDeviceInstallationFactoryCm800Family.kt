/*
 * Binds the CM800 family to the shared digital-device initialization base class. Its installation
 * provider and seven repositories are forwarded unchanged to the base constructor. The empty
 * AdditionalInstallationInfo class is supplied as the type of the extra data that
 * fetchAdditionalInstallationInfo produces and processAdditionalInstallationInfo receives.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps no field of its own; every constructor argument is passed to the base class in the same
 * order.
 */
class InitializeDigitalDeviceInstallationFactoryCm800Family(
    installationProvider: Cm800FamilyInstallationDataModelProvider,
    remoteBrandRepository: RemoteBrandRepository,
    remoteRepository: RemoteRepository,
    vehicleFirmwareRepository: VehicleFirmwareRepository,
    vehicleModelRepository: VehicleModelRepository,
    installationRepository: InstallationRepository,
    firmwareFeatureRepository: FirmwareFeatureRepository,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : BaseInitializeDigitalDeviceInstallationFactoryImpl<InitializeDigitalDeviceInstallationFactoryCm800Family.AdditionalInstallationInfo>(
    installationProvider,
    remoteBrandRepository,
    remoteRepository,
    vehicleFirmwareRepository,
    vehicleModelRepository,
    installationRepository,
    firmwareFeatureRepository,
    key2GoKeyTypeRepository
) {
    /**
     * Carries no data and only fills the type parameter, so this family passes no extra
     * information between the fetch and process hooks.
     */
    class AdditionalInstallationInfo

    override fun fetchAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Single<AdditionalInstallationInfo> {
        TODO("Not yet implemented")
    }

    override fun processAdditionalInitialInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Completable {
        TODO("Not yet implemented")
    }

    /**
     * The last parameter's type comes from the class's type argument, which is why it is this
     * family's AdditionalInstallationInfo.
     */
    override fun processAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        installationInfoModel: InstallationInitializationInfoModel,
        additionalInstallationInfoModel: AdditionalInstallationInfo
    ): Completable {
        TODO("Not yet implemented")
    }

    override fun updateCurrentInstallation(installation: DigitalDeviceInstallationDataModel): Completable {
        TODO("Not yet implemented")
    }
}
