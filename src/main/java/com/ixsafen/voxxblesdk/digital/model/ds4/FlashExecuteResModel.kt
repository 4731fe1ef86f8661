/*
 * Holds the single integer of a flash execute response, zero when it is not given.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

data class FlashExecuteResModel(
    val variableReceiver: Int = 0,
): IVoxxDigitalBleCommandResponse
