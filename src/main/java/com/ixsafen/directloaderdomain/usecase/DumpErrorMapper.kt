/*
 * Error handler for onErrorResumeNext that wraps any failure of the dump step in
 * ConnectAndIdentifyDeviceUseCaseException.DumpFailed, passing it the original throwable, and
 * re-emits it as an error.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object DumpErrorMapper : Function<Throwable, ObservableSource<out NvfsDumpResponseModel>> {
    override fun apply(ex: Throwable): Observable<NvfsDumpResponseModel> {
        return Observable.error(ConnectAndIdentifyDeviceUseCaseException.DumpFailed(ex))
    }
}
