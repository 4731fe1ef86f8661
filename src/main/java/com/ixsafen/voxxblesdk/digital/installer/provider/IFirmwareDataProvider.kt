/*
 * Declares a per-id firmware source whose stream carries download progress or finished data.
 */
package com.ixsafen.voxxblesdk.digital.installer.provider

import io.reactivex.rxjava3.core.Observable

interface IFirmwareDataProvider {
    fun getFirmware(firmwareId: Int): Observable<FirmwareDataProvideResult>
}
