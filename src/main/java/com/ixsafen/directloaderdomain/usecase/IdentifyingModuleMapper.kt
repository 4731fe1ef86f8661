/*
 * Maps any NVFS dump to the IdentifyingModule result object, marking that a dump was received. The
 * dump's contents are not used.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.functions.Function

internal object IdentifyingModuleMapper :
        Function<
        NvfsDumpResponseModel,
        ConnectAndIdentifyDeviceUseCaseResult.IdentifyingModule> {
    override fun apply(it: NvfsDumpResponseModel) = ConnectAndIdentifyDeviceUseCaseResult.IdentifyingModule
}
