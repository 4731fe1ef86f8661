package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json

/**
 * JsonGetDirectWireWireInfoByVehicle2ReqModel
 *
 * This request model is used to get the directwire wiring information for a vehicle
 */
class JsonGetDirectWireWireInfoByVehicle2ReqModel(
    @Json(name= "vehicleId") val vehicleId: Int)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    /**
     * The procedure name is assigned in init, so it is always set before the request is
     * serialized.
     */
    init {
        storedProcedureName = "DT_DIRECTWIRE_GetDirectWireWireInfoByVehicle2"
    }
}
