/*
 * Flattens one JSON product-vehicle record into VehicleFirmwareResModel. Its input type is the
 * output of FirstVehicleFirmwareSelector, so the two can be chained in one stream.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleFirmwareResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleFirmwareMapper: Function<JsonProductVehicleResModel, VehicleFirmwareResModel> {
    /**
     * hasOEMRemoteFunctionality is the only field given a default, with null becoming false; every
     * other value, nullable or not, is copied without change.
     */
    override fun apply(it: JsonProductVehicleResModel): VehicleFirmwareResModel {
        // Inside run the JSON record is the receiver, so each bare name on the right-hand side
        // reads that record's property.
        return it.run {
            // Most fields keep their names. The renamed ones are fileName to filename,
            // digitalFeaturesRSRVersion to digitalFeaturesVersion, threeXLStopCompatible to
            // isThreeXLStopCompatible, takeOverCompatible to isTakeOverCompatible and
            // supportSecurityOnly to supportsSecurityOnly.
            VehicleFirmwareResModel(
                firmwareId = firmwareId,
                firmwareName = firmwareName,
                compatibilityId = compatibilityId,
                ktp = ktp,
                kap = kap,
                category = category,
                firmwareState = firmwareState,
                isRSR = isRSR,
                isRXT = isRXT,
                isSS = isSS,
                is3LS = is3LS,
                isK2G = isK2G,
                isCodeEntry = isCodeEntry,
                isEIPS = isEIPS,
                filename = fileName,
                popup = popup,
                isAnalogFirmware = isAnalogFirmware,
                computedMajorVersion = computedMajorVersion,
                firmwarePrefix = firmwarePrefix,
                firmwareVersion = firmwareVersion,
                totalFunctions = totalFunctions,
                analogFeaturesVersion = analogFeaturesVersion,
                digitalFeaturesVersion = digitalFeaturesRSRVersion,
                firmwareOrder = firmwareOrder,
                sortOrder = sortOrder,
                isThreeXLStopCompatible = threeXLStopCompatible,
                filenameORI = filenameORI,
                filenameRSR = filenameRSR,
                filenameRXT = filenameRXT,
                sku = sku,
                productId = productId,
                isTakeOverCompatible = takeOverCompatible,
                supportsSecurityOnly = supportSecurityOnly,
                hasOEMRemoteFunctionality = hasOEMRemoteFunctionality ?: false,
                supportsTemperatureSensor = supportsTemperatureSensor,
                computedCoreVersion = computedCoreVersion,
                supportsManualTransmission = supportsManualTransmission,
                supportsD2D2 = supportsD2D2
            )
        }
    }
}
