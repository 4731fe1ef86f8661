/*
 * Initializes DB-family digital-device installations on top of the shared base class and adds the
 * D2d function data this family needs. fetchAdditionalInstallationInfo loads function groups and
 * functions for the installation's firmware into an AdditionalInstallationInfo.
 * processAdditionalInstallationInfo hands both lists to the DB-family installation model, and
 * updateCurrentInstallation stores that model through a static setter. The initial-info hook does
 * nothing here. The last two hooks cast the shared installation type to
 * DbFamilyInstallationDataModel, so they expect an installation of that subtype.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.D2dFunctionsRepository
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.D2dFunctionModel
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Only d2dFunctionsRepository is kept by this class; every other argument is forwarded to the base
 * constructor in the same order.
 */
class InitializeDigitalDeviceInstallationFactoryDbFamily(
    installationProvider: DbFamilyInstallationDataModelProvider,
    remoteBrandRepository: RemoteBrandRepository,
    remoteRepository: RemoteRepository,
    vehicleFirmwareRepository: VehicleFirmwareRepository,
    vehicleModelRepository: VehicleModelRepository,
    installationRepository: InstallationRepository,
    firmwareFeatureRepository: FirmwareFeatureRepository,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
    val d2dFunctionsRepository: D2dFunctionsRepository
) : BaseInitializeDigitalDeviceInstallationFactoryImpl<InitializeDigitalDeviceInstallationFactoryDbFamily.AdditionalInstallationInfo>(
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
     * Mutable holder filled by fetchAdditionalInstallationInfo and read by
     * processAdditionalInstallationInfo. Both lists default to empty, which is what the process
     * step receives when no firmware id is set.
     */
    class AdditionalInstallationInfo(
        var d2dFunctionGroups: List<D2dFunctionGroupModel> = emptyList(),
        var d2dFunctions: List<D2dFunctionModel> = emptyList()
    )

    override fun fetchAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Single<AdditionalInstallationInfo> {
        /**
         * Deferring creates a fresh holder per subscription, so a resubscription never reuses a
         * holder mutated by an earlier run.
         */
        return Single.defer {
            Single.just(AdditionalInstallationInfo())
                .flatMap {
                    // A null firmware id counts as 0, so for example both null and 0 skip the
                    // fetches and yield the empty holder.
                    if ((installation.firmwareId ?: 0) > 0) {
                        // Both requests are combined into one Single: if either fails, the whole
                        // fetch fails, and the holder is filled only once both have succeeded.
                        Single.zip(
                            d2dFunctionsRepository.fetchD2dFunctionGroups(
                                installation.deviceInfoModel,
                                installation.firmware?.firmwareId ?: 0
                            ),
                            d2dFunctionsRepository.fetchD2dFunctions(
                                installation.deviceInfoModel,
                                installation.firmware?.firmwareId ?: 0
                            ),
                            BiFunction { d2dFunctionGroups, d2dFunctions ->
                                it.d2dFunctionGroups = d2dFunctionGroups
                                it.d2dFunctions = d2dFunctions
                                // Returns the same holder instance it just filled, not a copy.
                                it
                            }
                        )
                    } else {
                        Single.just(it)
                    }
                }
        }
    }

    override fun processAdditionalInitialInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Completable {
        // Completes at once, because this family has no extra initial step.
        return Completable.complete()
    }

    override fun processAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        installationInfoModel: InstallationInitializationInfoModel,
        additionalInstallationInfoModel: AdditionalInstallationInfo
    ): Completable {
        // The cast runs inside fromAction, so an installation of another subtype surfaces as an
        // error of the returned Completable instead of being thrown to the caller.
        return Completable.fromAction {
            (installation as DbFamilyInstallationDataModel).setupD2dFunctions(
                additionalInstallationInfoModel.d2dFunctionGroups,
                additionalInstallationInfoModel.d2dFunctions,
            )
        }
    }

    override fun updateCurrentInstallation(installation: DigitalDeviceInstallationDataModel): Completable {
        return Completable.fromAction {
            // Runs only on subscription and replaces the stored current DB-family installation; a
            // wrong subtype here likewise fails the Completable.
            DbFamilyInstallationDataModel.setCurrentInstallation(installation as DbFamilyInstallationDataModel)
        }
    }
}
