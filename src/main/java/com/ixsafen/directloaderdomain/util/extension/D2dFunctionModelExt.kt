package com.ixsafen.directloaderdomain.util.extension

import com.ixsafen.directloaderrepository.model.D2dFunctionModel
import kotlin.math.pow

/**
 * Packs the functions into 64 bytes: bytes 0..31 hold the available bits and bytes 32..63 hold the
 * configured-or-unavailable bits, most significant bit first. For example, d2dId 10 maps to byte
 * 1, bit 2, value 2^(7-2) = 32, which lands in byte 1 and/or byte 33.
 */
fun List<D2dFunctionModel>.computeData(configuredGroupIds: List<Int>): ByteArray =

    // Initialise backing list to the correct size
    MutableList(DATA_SIZE) { 0 }

        .apply {
            // A d2dId of 256 or more gives a base index past 31, which overlaps the second half or
            // goes out of range.
            this@computeData
                .forEach {
                    // Compute byte index from available d2d function
                    val baseByteIndex = it.d2dId / D2D_ID_DIV_VALUE

                    // Compute bit index within byte from available d2d function
                    val bitIndex = it.d2dId.mod(D2D_ID_DIV_VALUE)

                    // Is the vehicle shipped with this feature
                    val isConfigured = configuredGroupIds.any { groupId -> groupId == it.d2dGroupId }

                    // Bit 0 is the most significant bit, so bitIndex 0 adds 128 and bitIndex 7
                    // adds 1.
                    val valueToAdd = BYTE_DATA.pow(MAX_BIT_INDEX - bitIndex).toInt()

                    // If active
                    if (it.isAvailable) {
                        // Set binary bit within the first 32 bytes
                        this[baseByteIndex] = this[baseByteIndex] or valueToAdd
                    }

                    // Unless active but not shipped with this car
                    if (isConfigured || !it.isAvailable) {
                        // Set binary bit within the second 32 bytes
                        this[baseByteIndex + BYTE_INDEX_OFFSET] =
                            this[baseByteIndex + BYTE_INDEX_OFFSET] or valueToAdd
                    }
                }
        }

        // Collapse all available bits down to a max of MAX_VALUE
        .map { if (it > MAX_VALUE) MAX_VALUE else it }

        // Map to bytes
        .map { it.toByte() }
        .toByteArray()

/**
 * This is the number of bits per byte, used to split an id into a byte index and a bit position.
 */
private const val D2D_ID_DIV_VALUE = 8
private const val MAX_BIT_INDEX = 7
private const val BYTE_DATA = 2.0
/**
 * This cap keeps every value within one byte. Values from 128 to 255 become negative
 * through toByte; for example, 200 becomes -56.
 */
private const val MAX_VALUE = 255
private const val DATA_SIZE = 64
private const val BYTE_INDEX_OFFSET = 32
