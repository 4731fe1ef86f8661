/*
 * Mapping function that unwraps a completed command result and returns the NVFS dump model held in
 * its res, so later steps see only the dump.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.functions.Function

internal object DumpResultExtractor : Function<VoxxDigitalBleConnection.CommandResult.Done<NvfsDumpResponseModel>, NvfsDumpResponseModel> {
    override fun apply(it: VoxxDigitalBleConnection.CommandResult.Done<NvfsDumpResponseModel>) = it.res
}
