/*
 * Contract for connecting to and identifying a device, with results emitted as an Observable
 * stream.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import io.reactivex.rxjava3.core.Observable

interface ConnectAndIdentifyDeviceUseCase {
    fun connect(parameters: IConnectAndIdentifyParameters): Observable<ConnectAndIdentifyDeviceUseCaseResult>
}
