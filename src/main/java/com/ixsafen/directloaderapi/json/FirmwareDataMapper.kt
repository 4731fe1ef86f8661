/*
 * Extracts the data string from a Retrofit response and returns an empty string when the body or
 * its data field is null, as happens with a failed status.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonFirmwareENCResModel

import io.reactivex.rxjava3.functions.Function

import retrofit2.Response

object FirmwareDataMapper : Function<Response<JsonFirmwareENCResModel>, String> {
    override fun apply(it: Response<JsonFirmwareENCResModel>): String = it.body()?.data ?: ""
}
