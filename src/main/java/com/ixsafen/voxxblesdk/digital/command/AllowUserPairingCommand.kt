/*
 * Declares a one-way command, so the inherited parser treats any received packet as its
 * completion.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.model.BleWriteData

class AllowUserPairingCommand : OneWayVoxxDigitalBleCommand() {

    override fun getRequestWriteData(): BleWriteData {
            TODO("Not yet implemented")
        }

}
