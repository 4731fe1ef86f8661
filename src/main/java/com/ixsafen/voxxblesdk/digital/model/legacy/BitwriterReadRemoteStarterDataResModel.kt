package com.ixsafen.voxxblesdk.digital.model.legacy

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

/**
 * Response body for the remote starter data read: the stored data as received, not parsed.
 */
class BitwriterReadRemoteStarterDataResModel(val data: ByteArray) :
    IVoxxDigitalBleCommandResponse
