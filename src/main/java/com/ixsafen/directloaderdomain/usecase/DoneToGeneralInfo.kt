/*
 * Unwraps a completed command result into its general-info response. GeneralInfoFetch calls it
 * after dropping progress events, so only Done results arrive here.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import io.reactivex.rxjava3.functions.Function

internal object DoneToGeneralInfo : Function<VoxxDigitalBleConnection.CommandResult.Done<GeneralInfoResponseModel>, GeneralInfoResponseModel> {
    override fun apply(done: VoxxDigitalBleConnection.CommandResult.Done<GeneralInfoResponseModel>): GeneralInfoResponseModel {
        return done.res
    }
}
