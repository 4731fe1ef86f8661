/*
 * Groups the reference data gathered for an installation: vehicle, firmware, remote,
 * last-installation details, firmware features and Key2Go key types. It reaches each family's
 * processAdditionalInstallationInfo as installationInfoModel.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel
import com.ixsafen.directloaderrepository.model.LastInstallationInfoModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderrepository.model.VehicleModel

/**
 * Nullable fields may be absent when nothing was found, while the two list fields can be empty but
 * are never null.
 */
class InstallationInitializationInfoModel(
    val vehicleModel: VehicleModel?,
    val firmware: DigitalSystemVehicleFirmwareModel?,
    val remoteBrandModel: RemoteBrandModel?,
    val remoteModel: RemoteModel?,
    val firmwareFeatures: List<FirmwareFeatureModel>,
    val lastInstallationInfoModel: LastInstallationInfoModel?,
    val key2GoKeyTypes: List<Key2GoKeyTypeModel>
)
