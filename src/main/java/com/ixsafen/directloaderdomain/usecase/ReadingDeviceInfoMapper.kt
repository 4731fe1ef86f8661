/*
 * Maps a Unit signal to the ReadingDeviceInfo result object, reporting that stage without carrying
 * any data.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object ReadingDeviceInfoMapper : Function<Unit, ConnectAndIdentifyDeviceUseCaseResult.ReadingDeviceInfo> {
    override fun apply(it: Unit) = ConnectAndIdentifyDeviceUseCaseResult.ReadingDeviceInfo
}
