/*
 * Turns an optional firmware match into an RxJava Maybe. A present value becomes a one-item Maybe
 * of the domain firmware model, and an absent one completes empty without emitting. The input type
 * is exactly what FirmwareIdMatcher produces, and the output is a MaybeSource, so the two fit in
 * sequence ahead of a flatMapMaybe-style step.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleFirmwareResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

import kotlin.jvm.optionals.getOrNull

internal object FirmwareOptionalMapper: Function<Optional<JsonProductVehicleResModel>, MaybeSource<out VehicleFirmwareResModel>> {
    override fun apply(optionalFirmware: Optional<JsonProductVehicleResModel>): MaybeSource<out VehicleFirmwareResModel> {
        // getOrNull turns an empty Optional into null, so the elvis at the end yields
        // Maybe.empty() rather than an error.
        return optionalFirmware.getOrNull()?.let {
            // Fields are passed positionally in the same order as VehicleFirmwareListMapper uses.
            // Only hasOEMRemoteFunctionality is adjusted, with null becoming false, so a change to
            // the model's constructor must be mirrored in both mappers.
            Maybe.just(
                VehicleFirmwareResModel(
                    it.firmwareId,
                    it.firmwareName,
                    it.compatibilityId,
                    it.ktp,
                    it.kap,
                    it.category,
                    it.firmwareState,
                    it.isRSR,
                    it.isRXT,
                    it.isSS,
                    it.is3LS,
                    it.isK2G,
                    it.isCodeEntry,
                    it.isEIPS,
                    it.fileName,
                    it.popup,
                    it.isAnalogFirmware,
                    it.computedMajorVersion,
                    it.firmwarePrefix,
                    it.firmwareVersion,
                    it.totalFunctions,
                    it.analogFeaturesVersion,
                    it.digitalFeaturesRSRVersion,
                    it.firmwareOrder,
                    it.sortOrder,
                    it.threeXLStopCompatible,
                    it.filenameORI,
                    it.filenameRSR,
                    it.filenameRXT,
                    it.sku,
                    it.productId,
                    it.takeOverCompatible,
                    it.supportSecurityOnly,
                    it.hasOEMRemoteFunctionality ?: false,
                    it.supportsTemperatureSensor,
                    it.computedCoreVersion,
                    it.supportsManualTransmission,
                    it.supportsD2D2
                )
            )
        } ?: Maybe.empty()
    }
}
