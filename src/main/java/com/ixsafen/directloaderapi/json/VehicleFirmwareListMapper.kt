/*
 * Converts every decoded product-vehicle entry into the domain firmware model, giving a list of
 * the same size and order. It builds the model with the same positional argument order as
 * FirmwareOptionalMapper, which does this conversion for a single optional match. Both must
 * therefore change together whenever the model's constructor changes.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleFirmwareResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleFirmwareListMapper: Function<List<JsonProductVehicleResModel>,List<VehicleFirmwareResModel>> {
    override fun apply(list: List<JsonProductVehicleResModel>): List<VehicleFirmwareResModel> {
        // Arguments are positional, so their order must follow VehicleFirmwareResModel's
        // constructor. Every value is copied as-is except hasOEMRemoteFunctionality, where null
        // becomes false, and an empty input list yields an empty list.
        return list.map { jsonObj ->
            VehicleFirmwareResModel(
                jsonObj.firmwareId,
                jsonObj.firmwareName,
                jsonObj.compatibilityId,
                jsonObj.ktp,
                jsonObj.kap,
                jsonObj.category,
                jsonObj.firmwareState,
                jsonObj.isRSR,
                jsonObj.isRXT,
                jsonObj.isSS,
                jsonObj.is3LS,
                jsonObj.isK2G,
                jsonObj.isCodeEntry,
                jsonObj.isEIPS,
                jsonObj.fileName,
                jsonObj.popup,
                jsonObj.isAnalogFirmware,
                jsonObj.computedMajorVersion,
                jsonObj.firmwarePrefix,
                jsonObj.firmwareVersion,
                jsonObj.totalFunctions,
                jsonObj.analogFeaturesVersion,
                jsonObj.digitalFeaturesRSRVersion,
                jsonObj.firmwareOrder,
                jsonObj.sortOrder,
                jsonObj.threeXLStopCompatible,
                jsonObj.filenameORI,
                jsonObj.filenameRSR,
                jsonObj.filenameRXT,
                jsonObj.sku,
                jsonObj.productId,
                jsonObj.takeOverCompatible,
                jsonObj.supportSecurityOnly,
                jsonObj.hasOEMRemoteFunctionality ?: false,
                jsonObj.supportsTemperatureSensor,
                jsonObj.computedCoreVersion,
                jsonObj.supportsManualTransmission,
                jsonObj.supportsD2D2
            )
        }
    }
}
