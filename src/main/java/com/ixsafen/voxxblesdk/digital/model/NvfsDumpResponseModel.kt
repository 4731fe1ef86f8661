/*
 * Holds NVFS dump entries keyed by name, plus firmware metadata, as a command response. The id,
 * upc and kitId fields are derived once from the ID and ID2 entries at construction. A different
 * entry map therefore needs a new instance through duplicateWithNewEntries, which keeps the
 * metadata and recomputes them.
 */
package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import timber.log.Timber

class NvfsDumpResponseModel(
    val entries: Map<String, NvfsDumpItemValue>,
    val firmwareName: String?,
    val firmwareVersion: String?,
    val bootVersion: String?,
    val platformName: String?,

    ) : IVoxxDigitalBleCommandResponse {
    val id = entries["ID"]?.value?.decodeToString() ?: ""
    /**
     * First six characters of ID2, or of id when ID2 is missing or blank.
     */
    val upc = entries["ID2"]?.value?.decodeToString().let {
        if (!it.isNullOrBlank()) {
            it.take(UPC_LENGTH)
        } else {
            id.take(UPC_LENGTH)
        }
    }
    /**
     * Last seven characters of id as a number, e.g. "X1234567" gives 1234567; 0 when they are not
     * numeric.
     */
    val kitId = id.takeLast(KIT_ID_LENGTH).toIntOrNull() ?: 0

    val hasEntriesAnomaly = entries.keys.any {string ->
        !Charsets.US_ASCII.newEncoder().canEncode(string)
    }.also {
        Timber.d("hasEntriesAnomaly: $it")
    }

    fun duplicateWithNewEntries(newEntries: Map<String, NvfsDumpItemValue>) = NvfsDumpResponseModel(newEntries, firmwareName, firmwareVersion, bootVersion, platformName)

    fun getEntry(entryName: String): NvfsDumpItemValue? = entries[entryName]

    /**
     * Checks keys in the map's own order, not the list's, and returns null when none match.
     */
    fun getFirstEntry(possibleEntryNames: List<String>): NvfsDumpItemValue? {
        return if (possibleEntryNames.isNotEmpty()) {
            entries.keys.find { it in possibleEntryNames }.let { entryName ->
                entries[entryName]
            }
        } else {
            null
        }
    }

    class NvfsDumpItemValue(
        data: ByteArray, version: String? = null
    ) {
        var value: ByteArray = data
        var valueAsString: String? = version
    }

    companion object {
        fun empty() = NvfsDumpResponseModel(emptyMap(), null, null, null, null)
        const val UPC_LENGTH = 6
        const val KIT_ID_LENGTH = 7
    }
}
