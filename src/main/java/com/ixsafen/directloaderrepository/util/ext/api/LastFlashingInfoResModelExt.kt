/*
 * Maps the API's last flashing info response into the domain last installation model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.LastFlashingInfoResModel
import com.ixsafen.directloaderrepository.model.LastInstallationInfoModel

/**
 * Most fields are copied by name, but the remote fields are renamed: rfId becomes remoteId and
 * rfProductLineId becomes remoteBrandId; flashedDate is passed through without parsing.
 */
internal fun LastFlashingInfoResModel.toDomain(): LastInstallationInfoModel {
    return LastInstallationInfoModel(
        firmwareId = firmwareId,
        firmwareName = firmwareName,
        vehicleYear = vehicleYear,
        vehicleMakeId = vehicleMakeId,
        vehicleMake = vehicleMake,
        vehicleId = vehicleId,
        vehicleModel = vehicleModel,
        vehicleImageUrl = vehicleImageUrl,
        flashedDate = flashedDate,
        flashedBy = flashedBy,
        remoteId = rfId,
        remoteBrandId = rfProductLineId,
    )
}
