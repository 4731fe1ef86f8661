/*
 * Converts the allow-proceed JSON reply into Key2GoAllowProceedResModel. The raw status goes
 * through Key2GoAllowProceedStatus.from, while message and details are copied unchanged.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.enum_.Key2GoAllowProceedStatus
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoAllowProceedResModel
import com.ixsafen.directloaderapi.model.res.Key2GoAllowProceedResModel

import io.reactivex.rxjava3.functions.Function

object Key2GoAllowProceedMapper : Function<JsonKey2GoAllowProceedResModel, Key2GoAllowProceedResModel> {
    override fun apply(result: JsonKey2GoAllowProceedResModel): Key2GoAllowProceedResModel =
        Key2GoAllowProceedResModel(
            status = Key2GoAllowProceedStatus.from(result.status),
            message = result.message,
            details = result.details
        )
}
