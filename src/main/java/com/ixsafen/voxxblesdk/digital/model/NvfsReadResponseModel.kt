/*
 * Response to an NVFS read of one named variable, holding its raw bytes.
 */
package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxbyteutils.ext.isValidASCIIString

class NvfsReadResponseModel(
    val variable: String, val data: ByteArray
) : IVoxxDigitalBleCommandResponse {

    val dataAsString: String by lazy {
        var previousByteValid = false
        data.toList().mapNotNull { byte ->
            when {
                previousByteValid -> byte
                byte.isValidASCIIString() -> {
                    previousByteValid = true
                    byte
                }
                else -> null
            }
        }.let { list ->
            if (list.isNotEmpty()) {
                list.indexOfLast { byte -> byte.isValidASCIIString() }
                    .takeIf { index -> index >= 0 }?.let { index ->
                        list.take(index + 1)
                    }.orEmpty()
            } else {
                emptyList()
            }
        }.toByteArray().decodeToString()
    }
}
