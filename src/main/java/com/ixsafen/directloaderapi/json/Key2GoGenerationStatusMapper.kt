/*
 * Converts the key computation status JSON reply into Key2GoGenerationStatusResModel. The raw
 * status goes through Key2GoGenerationStatus.from. Queue position, key, percent, message and
 * details are copied as they are, so the progress fields keep whatever values the reply carried.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.enum_.Key2GoGenerationStatus
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputeStatusResModel
import com.ixsafen.directloaderapi.model.res.Key2GoGenerationStatusResModel

import io.reactivex.rxjava3.functions.Function

object Key2GoGenerationStatusMapper : Function<JsonKey2GoComputeStatusResModel, Key2GoGenerationStatusResModel> {
    override fun apply(result: JsonKey2GoComputeStatusResModel): Key2GoGenerationStatusResModel =
        Key2GoGenerationStatusResModel(
            status = Key2GoGenerationStatus.from(result.status),
            queuePosition = result.queuePosition,
            key = result.key,
            percent = result.percent,
            message = result.message,
            details = result.details
        )
}
