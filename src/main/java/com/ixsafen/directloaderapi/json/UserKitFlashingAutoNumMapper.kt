/*
 * Extracts the auto-number from a statistics-insert response as a Long and fails the stream
 * otherwise.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.exception.DirectLoaderApiException
import com.ixsafen.directloaderapi.model.json.res.JsonInsertStatisticsUserKitFlashingResModel

import io.reactivex.rxjava3.functions.Function

internal object UserKitFlashingAutoNumMapper: Function<JsonInsertStatisticsUserKitFlashingResModel,Long> {
    override fun apply(obj: JsonInsertStatisticsUserKitFlashingResModel): Long {
        // Both checks must pass, so autoNum 0 with message "Success" still fails, and so does
        // autoNum 7 with any other message.
        if(obj.autoNum > 0 && obj.message.equals("success", ignoreCase = true)) { return obj.autoNum.toLong() }
        // The thrown exception carries the server message and the whole response.
        throw DirectLoaderApiException.Unknown(obj.message,obj)
    }
}
