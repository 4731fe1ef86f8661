/*
 * Maps a Unit signal to the ReadingModuleInfo result object, reporting that stage without carrying
 * any data.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object ReadingModuleInfoMapper : Function<Unit, ConnectAndIdentifyDeviceUseCaseResult.ReadingModuleInfo> {
    override fun apply(it: Unit) = ConnectAndIdentifyDeviceUseCaseResult.ReadingModuleInfo
}
