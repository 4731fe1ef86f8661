/*
 * Reads and writes bit fields in remote starter data bytes. generateRemoteStarterData starts from
 * the dumped bytes or a zeroed default and re-lays them out with
 * processRemoteStarterDataForParsingFeatures. For each firmware feature it then picks an integer
 * by control type and merges it into one byte, using computeValue and a mask from
 * createMaskForLength. The remaining helpers read fields back, map a lone bit address to a byte
 * and shift, and compare buffers.
 */
package com.ixsafen.directloaderrepository.util

import com.ixsafen.directloaderrepository.enumerator.BitwriterFeatureControlType
import com.ixsafen.directloaderrepository.model.BitwriterConfigurationModel
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt

import timber.log.Timber

object BitwriterUtils {
    const val V_TACH_NAME = "Virtual Tach Fine Tune"
    const val TRANSMITTER_PROGRAMMING = "Transmitter Programming"
    const val FEATURE_PROGRAMMING = "Feature Programming"
    const val DUMMY_BYTE: Byte = 0xAA.toByte()

    /**
     * Shifts the unsigned byte right and keeps the low length bits: 0xB4 (1011 0100) with
     * bitAddress 2 and length 3 gives 45 and 7 = 5.
     */
    fun getValue(byte: Byte, bitAddress: Int, length: Int): Int {
        val mask = createMaskForLength(length)
        return (byte.toUnsignedInt() shr bitAddress) and mask
    }

    @Throws(Exception::class)
    fun generateRemoteStarterData(installation: BitwriterInstallationDataModel): ByteArray {
        // When the dump has no remote starter entry, this falls back to a zero-filled buffer of
        // the configured default size.
        val existingData =
            installation.dumpResult.entries[Constants.Bitwriter.NVFS_REMOTE_STARTER_DATA]?.value
                ?: ByteArray(installation.bitwriterConfigurationModel.defaultSizeForRemoteStarterData) {
                    0x00.toByte()
                }
        // Each byteAddress below indexes this re-laid-out copy, not the dumped bytes.
        val newData = processRemoteStarterDataForParsingFeatures(
            existingData,
            installation.bitwriterConfigurationModel.bytePositionUsedForTransmitter
        )

        for (firmwareFeature in installation.firmwareFeatures) {
            val bitwriterConfig =
                firmwareFeature.associatedObject as BitwriterConfigurationModel.FeatureModel
            val configuredValue = installation.getConfiguredValue(firmwareFeature)

            // Despite its name, this holds a bit mask, so length 3 gives 0b111.
            val dataLength = createMaskForLength(
                bitwriterConfig.length
            )
            val bytePosition = bitwriterConfig.byteAddress
            val fieldType = BitwriterFeatureControlType.from(bitwriterConfig.control)

            val valueToWrite: Int = when (fieldType) {
                BitwriterFeatureControlType.ARRAY -> when (configuredValue) {
                    is FirmwareFeatureConfiguredValue.ModelValue -> {
                        var configuredValueInt = configuredValue.model.optionIndex
                        if (firmwareFeature.publicName.equals(
                                other = V_TACH_NAME,
                                ignoreCase = true
                            )
                        ) {
                            // A disabled feature named V_TACH_NAME (any case) is written as option
                            // 0, whatever option is stored.
                            if (!firmwareFeature.isEnabled) {
                                configuredValueInt = 0
                            }
                        }
                        configuredValueInt
                    }

                    is FirmwareFeatureConfiguredValue.IntValue -> throw Exception("")
                }

                // Sliders accept only IntValue and ARRAY accepts only ModelValue; either mismatch
                // throws.
                BitwriterFeatureControlType.SLIDER -> when (configuredValue) {
                    is FirmwareFeatureConfiguredValue.ModelValue -> throw IllegalArgumentException(
                        "Model Value is not accepted for slider"
                    )

                    is FirmwareFeatureConfiguredValue.IntValue -> configuredValue.value
                }
            }

            // Features apply in list order, so a later one sharing bits with an earlier one wins,
            // and a byteAddress outside the buffer throws.
            newData[bytePosition] = computeValue(
                byte = newData[bytePosition],
                configuredValue = valueToWrite,
                mask = dataLength,
                bitAddress = bitwriterConfig.bitAddress
            )
        }

        Timber.i("Generated new data: ${newData.printableString()}")
        return newData
    }

    /**
     * Clears the masked bits, then ORs in the masked value, so excess high bits are dropped: 0xFF,
     * value 2, mask 7, bitAddress 1 clears to 0xF1, then sets 0x04, giving 0xF5.
     */
    fun computeValue(byte: Byte, configuredValue: Int, mask: Int, bitAddress: Int): Byte {
        val newValue = byte.toUnsignedInt() and (mask shl bitAddress).inv()
        return (newValue or ((configuredValue and mask) shl bitAddress)).toByte()
    }

    @Suppress("SameParameterValue")
    fun createMaskForLength(length: Int): Int {
        var mask = 0
        for (i in 0..<length) {
            mask = (mask shl 1) or 0x01
        }
        return mask
    }

    /**
     * Removes the transmitter byte and prepends DUMMY_BYTE, so the size is unchanged: [A, B, C]
     * with index 1 becomes [0xAA, A, C]. An out-of-range index throws.
     */
    fun processRemoteStarterDataForParsingFeatures(
        bytes: ByteArray,
        transmitterByteIndex: Int
    ): ByteArray {
        with(bytes.toMutableList()) {
            removeAt(transmitterByteIndex)
            add(0, DUMMY_BYTE)
            return toByteArray()
        }
    }

    fun getBitAndByteAddressWhenUseOnlyBitAddress(
        bitAddress: Int,
        length: Int
    ): GetBitAndByteAddressWhenUseOnlyBitAddressResult {
        var byteAddress = bitAddress / 8
        // Only byte indexes 0 to 3 move up by one: bitAddress 10 gives byte 2, while bitAddress 35
        // stays at byte 4.
        byteAddress += if (byteAddress + 1 < 5) 1 else 0

        // Bit position inside the byte, counted from the most significant bit
        val bitInByte = bitAddress.mod(8)
        // Turns the position into a right shift for the field's lowest bit, e.g. bitInByte 2 and
        // length 3 give 3; a field running past the byte's end gives a negative shift.
        val bitAddressSwapped = 7 - bitInByte - (length - 1)

        return GetBitAndByteAddressWhenUseOnlyBitAddressResult(byteAddress = byteAddress, bitAddress = bitAddressSwapped)

    }

    data class GetBitAndByteAddressWhenUseOnlyBitAddressResult(
        val byteAddress: Int,
        val bitAddress: Int,
    )
    /**
     * Performs the same read as getValue, but takes a ready mask instead of a length.
     */
    fun getValueFromData(byte: Byte, bitAddress: Int, mask: Int): Int {
        val newValue = byte.toUnsignedInt() shr bitAddress
        return newValue and mask
    }
    /**
     * Returns true only when both arrays hold the same bytes in the same order.
     */
    fun checkIfFlashedDataIsValid(newData: ByteArray, expectedData: ByteArray): Boolean {
        return newData.toMutableList() == expectedData.toMutableList()
    }
}
