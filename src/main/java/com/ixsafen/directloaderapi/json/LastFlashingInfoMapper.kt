/*
 * Converts a last-flashing-info JSON model into LastFlashingInfoResModel. flashedDate goes through
 * toUtcInstantFromIso8601PstString, and the other fields are copied.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.LastFlashingInfoResModel
import com.ixsafen.directloaderapi.model.json.res.JsonLastFlashingInfoByModuleIdResModel
import com.ixsafen.directloaderapi.util.extension.toUtcInstantFromIso8601PstString

import io.reactivex.rxjava3.functions.Function

object LastFlashingInfoMapper : Function<JsonLastFlashingInfoByModuleIdResModel, LastFlashingInfoResModel> {
    override fun apply(it: JsonLastFlashingInfoByModuleIdResModel): LastFlashingInfoResModel =
        it.run {
            // The arguments are positional, so their order must match the constructor's parameter
            // order. Reordering either side could swap fields of the same type without a compile
            // error.
            LastFlashingInfoResModel(
                firmwareId, firmwareName, vehicleYear, vehicleMakeId,
                vehicleMake, vehicleId, vehicleModel, filename,
                flashedDate.toUtcInstantFromIso8601PstString(), flashedBy, rfId, rfProductLineId
            )
        }

}
