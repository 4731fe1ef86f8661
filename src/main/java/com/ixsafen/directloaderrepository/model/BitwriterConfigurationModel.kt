/*
 * Holds a bit-writer configuration parsed from JSON with Moshi: top-level settings plus a list of
 * features, each locating a value inside a data buffer by byte address, bit address and length. A
 * feature reads its value by taking one byte from the buffer and passing it to BitwriterUtils with
 * its bit offset and a mask built from its length. The copy method keeps every setting and swaps
 * in a new feature list.
 */
package com.ixsafen.directloaderrepository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixsafen.directloaderrepository.util.BitwriterUtils

/**
 * Moshi generates the adapter from these constructor parameters; each parameter's key is the one
 * given in its Json annotation.
 */
@JsonClass(generateAdapter = true)
class BitwriterConfigurationModel(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "bytePositionUsedForTransmitter") val bytePositionUsedForTransmitter: Int,
    @Json(name = "defaultSizeForRemoteStarterData") val defaultSizeForRemoteStarterData: Int,
    @Json(name = "checkTransmitterForProgramming") val checkTransmitterForProgramming: Int,
    @Json(name = "systemType") val systemType: String,
    @Json(name = "version") val version: String,
    @Json(name = "useOnlyBitAddress") val useOnlyBitAddress: Boolean,
    @Json(name = "features") val features: List<FeatureModel>
) {
    /**
     * Returns a copy of this configuration with the given features.
     */
    fun copy(features: List<FeatureModel>): BitwriterConfigurationModel {
        // The given list is stored as passed, so the new instance and the caller share the same
        // list object.
        return BitwriterConfigurationModel(
            name,
            description,
            bytePositionUsedForTransmitter,
            defaultSizeForRemoteStarterData,
            checkTransmitterForProgramming,
            systemType,
            version,
            useOnlyBitAddress,
            features
        )
    }

    /**
     * The min, max, inc and options fields are nullable, so JSON may leave them out.
     */
    data class FeatureModel(
        @Json(name = "groupId") val groupId: Int,
        @Json(name = "groupName") val groupName: String,
        @Json(name = "visibleForUser") val visibleForUser: Boolean,
        @Json(name = "editableByUser") val editableByUser: Boolean,
        @Json(name = "itemName") val itemName: String,
        @Json(name = "itemDescription") val itemDescription: String,
        @Json(name = "optionDescription") val optionDescription: String?,
        @Json(name = "control") val control: String,
        @Json(name = "defaultValue") val defaultValue: Int,
        @Json(name = "byteAddress") val byteAddress: Int,
        @Json(name = "bitAddress") val bitAddress: Int,
        @Json(name = "length") val length: Int,
        @Json(name = "min") val min: Int?,
        @Json(name = "max") val max: Int?,
        @Json(name = "inc") val inc: Int?,
        @Json(name = "options") val options: List<Option>?,
    ) {
        /**
         * Reads this feature's value from the byte at [byteAddress], starting at [bitAddress].
         */
        @Deprecated("This will soon be removed")
        fun getValueFromData(bytes: ByteArray): Int {
            // Only the single byte at byteAddress is read; an address outside the array throws
            // instead of returning a value.
            return BitwriterUtils.getValueFromData(
                bytes[byteAddress],
                bitAddress,
                BitwriterUtils.createMaskForLength(length),
            )
        }

        /**
         * Pairs a display name with the integer value it stands for.
         */
        data class Option(
            @Json(name = "name") val name: String,
            @Json(name = "value") val value: Int
        )
    }
}
