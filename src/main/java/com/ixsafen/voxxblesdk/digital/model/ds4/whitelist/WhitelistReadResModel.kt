/*
 * Holds the trusted devices read from a whitelist, which are gathered through Builder. build
 * snapshots the list with toList, so later addDevice or clear calls leave models that were already
 * built unchanged.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

class WhitelistReadResModel(
    val trustedDevices: List<WhitelistTrustedDevice>,
) : IVoxxDigitalBleCommandResponse {

    class Builder {
        private val _devices: MutableList<WhitelistTrustedDevice> = mutableListOf()

        fun addDevice(device: WhitelistTrustedDevice) {
            _devices.add(device)
        }

        fun clear() = _devices.clear()

        fun build(): WhitelistReadResModel {
            return WhitelistReadResModel(_devices.toList())
        }
    }
}
