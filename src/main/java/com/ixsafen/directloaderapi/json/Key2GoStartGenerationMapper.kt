/*
 * Copies a decoded Key2Go compute response into the start-generation result model as an RxJava
 * mapping Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputeResModel
import com.ixsafen.directloaderapi.model.res.Key2GoStartGenerationResModel

import io.reactivex.rxjava3.functions.Function

internal object Key2GoStartGenerationMapper: Function<JsonKey2GoComputeResModel,Key2GoStartGenerationResModel> {
    override fun apply(result: JsonKey2GoComputeResModel): Key2GoStartGenerationResModel {
        // Status, job id, message and details are passed through as received, and no success check
        // is made here.
        return Key2GoStartGenerationResModel(
            result.status,
            result.jobId,
            result.message,
            result.details
        )
    }
}
