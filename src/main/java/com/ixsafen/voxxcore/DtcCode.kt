package com.ixsafen.voxxcore

import com.ixsafen.voxxbyteutils.ext.toHexString

class DtcCode @Throws(Exception::class) constructor(rawData: ByteArray) {

    init {
        if (rawData.size < 2) {
            throw Exception("Invalid Size")
        }
    }

    /**
     * Only the last two bytes are kept, so longer input such as a prefixed frame is trimmed to the
     * code itself.
     */
    val rawData: ByteArray = rawData.takeLast(2).toByteArray()

    /**
     * Masking with 0xFF stops sign extension, so the shifts below see bits of one byte only.
     */
    private val byte1 = this.rawData[0].toInt() and 0xFF
    private val byte2 = this.rawData[1]

    // 0 = P / Powertrain - 00
    // 1 = C / Chassis    - 01
    // 2 = B / Body       - 10
    // 3 = U / Network    - 11
    val systemByte = (byte1 shr 6).toByte()
    /**
     * The top two bits can only be 0 to 3, so first() always finds a System here.
     */
    val system = System.from(systemByte)

    // 0 = Generic Symbol    - 00
    // 1 = Manufacturer      - 01
    val sourceByte = (byte1 shr 4 and 0x03).toByte()
    /**
     * Bits 5 and 4 give 0 to 3; values 2 and 3 map to OTHER.
     */
    val source = Source.from(sourceByte)

    // For SAE Use
    // 0 = Fuel, Air, Metering and Auxiliary Emission Controls
    // 1 = Fuel and Air Metering
    // 2 = Fuel and Air Metering (Injector Circuit Only)
    // 3 = Ignition System or Misfire
    // 4 = Auxiliary Emission Control
    // 5 = Vehicle Speed Control and Idle Control System
    // 6 = Computer Output Circuit
    // 7 = Transmission
    // 8 = Transmission
    val subSystemByte = (byte1 and 0x0F).toByte()
    /**
     * The low nibble gives 0 to 15; anything above 8 maps to OTHER.
     */
    val subSystem = SubSystem.from(subSystemByte)

    // Leaving as raw byte for now
    val faultByte: Byte = byte2

    @Throws(Exception::class)
    fun clone(): DtcCode {
        return DtcCode(rawData)
    }

    fun isEmptyDtcCode(): Boolean {
        return rawData.all { it == 0x00.toByte() }
    }

    override fun toString(): String {
        // For OTHER the raw number is printed instead of the code, so bytes 0x00 0x12 read
        // "P0012".
        return "${system.letter}${source.takeIf { it != Source.OTHER }?.code ?: sourceByte}${subSystem.takeIf { it != SubSystem.OTHER }?.code ?: subSystemByte}${byteArrayOf(faultByte).toHexString()}"
    }

    // Enables uniqueness in HashSet<DtcCode>
    override fun equals(other: Any?): Boolean {
        // Compares contents because arrays use identity for equals by default.
        return other is DtcCode && other.rawData.contentEquals(rawData)
    }

    override fun hashCode(): Int {
        return rawData.contentHashCode()
    }

    enum class System(val letter: String, val byte: Byte) {
        POWERTRAIN("P", 0b00000000),
        CHASSIS("C", 0b00000001),
        BODY("B", 0b00000010),
        NETWORK("U", 0b00000011);

        companion object {
            /**
             * Throws NoSuchElementException for an unknown letter, unlike Source and SubSystem,
             * which fall back to OTHER.
             */
            fun from(letter: String) = entries.first { it.letter == letter }
            fun from(byte: Byte) = entries.first { it.byte == byte }
        }
    }

    enum class Source(val code: String, val byte: Byte) {
        GENERIC_SAE("0", 0b00000000),
        MANUFACTURER("1", 0b00000001),
        /**
         * -1 never comes from the masked bit fields, so OTHER is only reached as a fallback.
         */
        OTHER("", -1);

        companion object {
            fun from(code: String) = entries.find { it.code == code } ?: OTHER
            fun from(byte: Byte) = entries.find { it.byte == byte } ?: OTHER
        }
    }

    enum class SubSystem(val code: String, val byte: Byte) {
        FUEL_AIR_METERING_AUX_EMISSION_CONTROL("0", 0b00000000),
        FUEL_AIR_METERING("1", 0b00000001),
        FUEL_AIR_METERING_INJECTION("2", 0b00000010),
        IGNITION_SYSTEM_OR_MISFIRE("3", 0b00000011),
        AUXILIARY_EMISSION_CONTROLS("4", 0b00000100),
        VEHICLE_SPEED_CONTROL_AND_IDLE_CONTROL_SYSTEM("5", 0b00000101),
        COMPUTER_OUTPUT_CIRCUIT("6", 0b00000110),
        TRANSMISSION_1("7", 0b00000111),
        TRANSMISSION_2("8", 0b00001000),
        OTHER("", -1);

        companion object {
            fun from(code: String) = entries.find { it.code == code } ?: OTHER
            fun from(byte: Byte) = entries.find { it.byte == byte } ?: OTHER
        }
    }

    companion object {
        const val DATA_SIZE = 2

        fun isValidData(data: ByteArray): Boolean {
            // Confirm sizing and that the bytes are not all 0x00 or all 0xFF
            return data.size == DATA_SIZE && data.any { it != 0.toByte() } && data.any { it != 0xFF.toByte() }
        }
    }
}
