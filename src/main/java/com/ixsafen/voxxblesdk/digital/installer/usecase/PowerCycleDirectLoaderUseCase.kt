/*
 * Declares a direct-loader power cycle that ends in an NVFS dump result, offered in two forms.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PowerCycleDirectLoaderUseCase {

    /**
     * NvfsDumpUseCaseImpl uses this stream form as its direct-loader fallback.
     */
    fun powerCycleAsObservable(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult<NvfsDumpResponseModel>>
    fun powerCycle(connection: VoxxDigitalBleConnection): Single<NvfsDumpResponseModel>

}
