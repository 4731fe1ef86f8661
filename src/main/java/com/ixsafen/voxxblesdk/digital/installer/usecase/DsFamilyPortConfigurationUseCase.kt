/*
 * Declares port configuration for DS-family devices: updateToD2d2 changes a connection's setup as
 * a Completable, while revertToOriginal takes a captured NvfsDumpResponseModel and emits an
 * optional list of D2dSystemPort values.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Optional

interface DsFamilyPortConfigurationUseCase {
    fun updateToD2d2(connection: VoxxDigitalBleConnection): Completable

    fun revertToOriginal(
        currentDump: NvfsDumpResponseModel,
        connection: VoxxDigitalBleConnection,
    ): Single<Optional<List<D2dSystemPort>>>
}
