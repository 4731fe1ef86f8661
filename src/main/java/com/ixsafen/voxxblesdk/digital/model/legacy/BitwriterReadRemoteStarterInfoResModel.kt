/*
 * Exposes the raw bytes of a legacy response, decoded as UTF-8, as a platform name string.
 */
package com.ixsafen.voxxblesdk.digital.model.legacy

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

class BitwriterReadRemoteStarterInfoResModel(val data: ByteArray) :
    IVoxxDigitalBleCommandResponse {

    val platformName = data.decodeToString()
}
