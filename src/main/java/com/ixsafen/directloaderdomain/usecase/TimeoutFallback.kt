package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException

// Uses the default model on a timeout when the dump has no BLE info entry; other errors pass through.
internal class TimeoutFallback(private val bleInfoEntry: NvfsDumpResponseModel.NvfsDumpItemValue?) : Function<Throwable, ObservableSource<out GeneralInfoResponseModel>> {
    /**
     * Only a timeout with no BLE info entry falls back to the default model; any other error, or a
     * timeout with the entry present, stays an error.
     */
    override fun apply(ex: Throwable): ObservableSource<out GeneralInfoResponseModel> {
        return if (ex is TimeoutException && bleInfoEntry == null) {
            Observable.just(GeneralInfoResponseModel.defaultForUnsupported())
        } else {
            Observable.error(ex)
        }
    }
}
