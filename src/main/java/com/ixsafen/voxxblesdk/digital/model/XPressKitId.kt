package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxbyteutils.ext.toByteArray
import com.ixsafen.voxxbyteutils.ext.toInt
import timber.log.Timber

data class XPressKitId constructor(
    val firmwareId: Int,
    val vehicleId: Int
) {
    init {
        // 0 is not allowed. Each id has to fit in two unsigned bytes.
        require(firmwareId in 1..INVALID_DATA_MAX) {
            "FirmwareId must be between 1 and 65535"
        }
        require(vehicleId in 1..INVALID_DATA_MAX) {
            "VehicleId must be between 1 and 65535"
        }
    }

    fun toByteArray(): ByteArray {
        // Each id keeps only its low two bytes, giving four bytes, firmwareId first. For example,
        // firmwareId 1 and vehicleId 2 give 00 01 00 02.
        return (firmwareId.toByteArray().takeLast(ID_LENGTH) + vehicleId.toByteArray()
            .takeLast(ID_LENGTH)).toByteArray()
    }

    companion object {
        private const val DATA_LENGTH = 4
        private const val ID_LENGTH = 2
        private const val INVALID_DATA_MAX = 65535
        val emptyData = ByteArray(DATA_LENGTH)

        /**
         * Parse the given byteArray to kitId
         * @param data [ByteArray] that should be parsed to kitId
         *
         * @return [XPressKitId] Mapped data to [XPressKitId] or null if data is invalid
         */
        fun parseOrNull(data: ByteArray): XPressKitId? {
            return if (isValidData(data)) {
                try {
                    // isValidData doesn't check each half, so parse can still throw when one id is
                    // 0. That case comes back as null.
                    parse(data)
                } catch (e: Exception) {
                    Timber.e(e, "Error parsing XPressKitId")
                    null
                }
            } else null
        }

        /**
         * Parse the given byteArray to kitId
         * @throws IllegalArgumentException when data is not [ByteArray] with size 4 or have nonexist firmwareId or vehicleId
         *
         * @param data [ByteArray] that should be parsed to kitId
         *
         * @return [XPressKitId] Mapped data to [XPressKitId]
         */
        @Throws(IllegalArgumentException::class)
        fun parse(data: ByteArray): XPressKitId {
            // Bytes 0–1 are firmwareId and bytes 2–3 are vehicleId.
            require(data.size == DATA_LENGTH) { "Invalid Data Size. Data size must be $DATA_LENGTH" }
            return XPressKitId(
                firmwareId = byteArrayOf(data[0], data[1]).toInt(),
                vehicleId = byteArrayOf(data[2], data[3]).toInt()
            )
        }

        /**
         * Check the byteArray for non-zero content
         * @return [Boolean] true if any byte is non-zero, otherwise false
         */
        fun isEmpty(byteArray: ByteArray): Boolean {
            // Returns true when a byte is non-zero, which is the reverse of what the name
            // suggests.
            return byteArray.any { it != 0.toByte() }
        }

        /**
         * Check if the data is valid
         * @return [Boolean] true if the data size is 4 bytes, it is not all zeros and its value is not 65535, otherwise false.
         */
        fun isValidData(byteArray: ByteArray): Boolean {
            // Rejects wrong sizes, all-zero data, and data whose four bytes as an Int equal 65535.
            return byteArray.size == DATA_LENGTH && !emptyData.contentEquals(byteArray) && byteArray.toInt() != INVALID_DATA_MAX
        }
    }
}
