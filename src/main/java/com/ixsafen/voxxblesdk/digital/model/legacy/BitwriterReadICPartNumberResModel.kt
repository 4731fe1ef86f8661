/*
 * Turns the raw bytes of a legacy response into a readable version string.
 */
package com.ixsafen.voxxblesdk.digital.model.legacy

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.util.Constants
import com.ixsafen.voxxbyteutils.ext.dropLastIf

class BitwriterReadICPartNumberResModel(val data: ByteArray) :
    IVoxxDigitalBleCommandResponse {

    /**
     * Computed once at construction: bytes pass through dropLastIf with an EF test, then are UTF-8
     * decoded.
     */
    val version = data.dropLastIf { it == Constants.Legacy.EF }.decodeToString()
}
