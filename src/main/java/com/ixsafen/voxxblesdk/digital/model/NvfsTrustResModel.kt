/*
 * Response wrapping the raw value bytes of an NVFS trust reply.
 */
package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

class NvfsTrustResModel(
    val value: ByteArray
) : IVoxxDigitalBleCommandResponse
