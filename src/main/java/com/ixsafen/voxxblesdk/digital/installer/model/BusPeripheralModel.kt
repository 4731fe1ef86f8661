/*
 * Parses a raw bus peripheral record into a model. Address, protocol and id check come from the
 * first three bytes. The uuid, name and channel count come from the last sixteen bytes. The raw
 * bytes are kept whole, and they alone define equality and hashing.
 */
package com.ixsafen.voxxblesdk.digital.installer.model

import com.ixsafen.voxxblesdk.digital.enumerator.BusAddressId
import com.ixsafen.voxxblesdk.digital.enumerator.BusProtocolId

class BusPeripheralModel(
    val uuid: ByteArray,
    val address: BusAddressId,
    val protocol: BusProtocolId,
    val name: String,
    val idCheck: Byte,
    val numberOfChannels: Int,
    val rawData: ByteArray
) {

    val isSensor8504d = SHOCK_SENSOR_NAME == name

    override fun equals(other: Any?): Boolean {
        // Equality ignores every field except rawData content, which keeps it consistent with
        // hashCode.
        return other is BusPeripheralModel && other.rawData.contentEquals(rawData)
    }

    override fun hashCode(): Int {
        return rawData.contentHashCode()
    }

    companion object {
        private const val MIN_DATA_LENGTH = 3
        private const val UUID_LENGTH = 16

        private const val NAME_OFFSET_BEGIN = 4
        /**
         * The name spans uuid indices 4 to 11, because the subList end is exclusive.
         */
        private const val NAME_OFFSET_END = NAME_OFFSET_BEGIN + 8

        private const val NUMBER_OF_CHANNELS_OFFSET = 4
        private const val CHANNEL_DESCRIPTION_OFFSET = NUMBER_OF_CHANNELS_OFFSET + 9

        /**
         * Selects bits 4 to 6 (0x70); for example, a description byte of 0x35 gives (0x35 and
         * 0x70) shr 4 = 3 channels.
         */
        private const val ADJUSTABLE_CHANNEL_COUNT_MASK =
            0b00000111 shl NUMBER_OF_CHANNELS_OFFSET

        const val MAIN_NAME = "DEI-NGMM"
        const val SHOCK_SENSOR_NAME = "DEI-NGSS"

        fun parse(data: ByteArray): BusPeripheralModel? {
            if (data.size < MIN_DATA_LENGTH) return null

            val idByte = data[0]
            val protocolByte = data[1]
            val idCheckByte = data[2]

            // With fewer than sixteen bytes, takeLast returns all of them, so the size check below
            // rejects the record.
            val uuid = data.takeLast(UUID_LENGTH)
            // Byte 2 must repeat byte 0; otherwise parse returns null.
            return if (idCheckByte == idByte && uuid.size == UUID_LENGTH) {
                BusPeripheralModel(
                    uuid = uuid.toByteArray(),

                    address = BusAddressId.from(idByte),

                    protocol = BusProtocolId.from(protocolByte),

                    name = uuid.subList(NAME_OFFSET_BEGIN, NAME_OFFSET_END).toByteArray().decodeToString(),

                    idCheck = idCheckByte,

                    numberOfChannels =
                    (uuid[CHANNEL_DESCRIPTION_OFFSET].toInt() and ADJUSTABLE_CHANNEL_COUNT_MASK) shr
                            NUMBER_OF_CHANNELS_OFFSET,

                    data
                )
            } else null
        }
    }
}
