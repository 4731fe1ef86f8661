/*
 * Supplies the DS-family steps of the base installation-initialization factory, reading
 * temperature-sensor, transmission-type and config-port entries from an NVFS dump into a
 * DsFamilyInstallationDataModel. fetchAdditionalInstallationInfo loads the temperature-sensor
 * options and wraps them in AdditionalInstallationInfo, which processAdditionalInstallationInfo
 * then receives to match the dumped byte. Each step casts the generic installation to the
 * DS-family model, so this factory only works with that subtype.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable.CONFIG_PORT
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable.TEMP_SENS
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable.TRANSMISSION_TYPE
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Most repositories are only forwarded to the base class; this class keeps just the NVFS options
 * repository for its own temperature-sensor lookup.
 */
class InitializeDigitalDeviceInstallationFactoryDsFamily(
    installationProvider: DsFamilyInstallationDataModelProvider,
    remoteBrandRepository: RemoteBrandRepository,
    remoteRepository: RemoteRepository,
    private val nvfsVariableOptionsRepository: NvfsVariableOptionsRepository,
    vehicleFirmwareRepository: VehicleFirmwareRepository,
    vehicleModelRepository: VehicleModelRepository,
    installationRepository: InstallationRepository,
    firmwareFeatureRepository: FirmwareFeatureRepository,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : BaseInitializeDigitalDeviceInstallationFactoryImpl<InitializeDigitalDeviceInstallationFactoryDsFamily.AdditionalInstallationInfo>(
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
     * When the dump has no TEMP_SENS entry, this emits an empty list without calling the
     * repository, so no temperature sensor option can be matched later.
     */
    override fun fetchAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Single<AdditionalInstallationInfo> =
        (dumpResult.entries[TEMP_SENS.internalName]?.let {
            // The options are looked up under the same internal name used to find the entry in the
            // dump.
            nvfsVariableOptionsRepository.fetchOptions(TEMP_SENS.internalName)
        } ?: Single.just(listOf())).map {
            AdditionalInstallationInfo(it)
        }

    override fun processAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        installationInfoModel: InstallationInitializationInfoModel,
        additionalInstallationInfoModel: AdditionalInstallationInfo
    ): Completable = Completable.fromAction {
        // The cast throws ClassCastException for any other installation subtype, and fromAction
        // turns that into an error from the Completable.
        val dsFamilyInstallation = installation as DsFamilyInstallationDataModel
        val tempSensorValue = dumpResult.entries[TEMP_SENS.internalName]
        tempSensorValue?.let {
            // Only the first byte of the entry is used; an empty value gives null, which matches
            // no option.
            val byteValue = it.value.firstOrNull()
            // Both sides are compared as Int, so byte 0x02 matches an option whose valueDecimal is
            // 2; Byte.toInt() is signed, so bytes above 0x7F become negative.
            val tempSensor = additionalInstallationInfoModel.tempSensOptions.firstOrNull { item -> byteValue != null && item.valueDecimal.toInt() == byteValue.toInt() }
            // With the entry present but no match, tempSensor is set to null and any earlier value
            // is replaced.
            dsFamilyInstallation.tempSensor = tempSensor
        }
    }

    override fun processAdditionalInitialInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Completable = Completable.fromAction {
        val dsFamilyInstallation = installation as DsFamilyInstallationDataModel
        val transmissionTypeValue = dumpResult.entries[TRANSMISSION_TYPE.internalName]

        transmissionTypeValue?.let {
            // Unlike the temperature step, first() throws NoSuchElementException on an empty
            // value, which fails the Completable.
            val transmission = it.value.first().let { byte ->
                SystemVehicleTransmission.from(byte)
            }

            // An unrecognised byte, where from returns null, falls back to AUTOMATIC; a missing
            // entry leaves the transmission unchanged.
            dsFamilyInstallation.transmission = transmission ?: SystemVehicleTransmission.AUTOMATIC
        }

        val configPortValue = dumpResult.entries[CONFIG_PORT.internalName]

        configPortValue?.let {
            // The whole byte array goes to ports.configure; without a CONFIG_PORT entry the ports
            // are left as they were.
            dsFamilyInstallation.ports.configure(it.value)
        }
    }

    override fun updateCurrentInstallation(
        installation: DigitalDeviceInstallationDataModel
    ): Completable = Completable.fromAction {
        DsFamilyInstallationDataModel.setCurrentInstallation(installation as DsFamilyInstallationDataModel)
    }

    /**
     * Carries the options from the fetch step to the process step.
     */
    class AdditionalInstallationInfo(
        val tempSensOptions: List<NvfsVariableOptionModel>
    )

}
