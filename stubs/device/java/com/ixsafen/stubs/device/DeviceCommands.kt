// Stand-in for the DirectLoader / system-module hardware: the table of command handlers and the state a
// unit keeps in memory (its NVFS store, sensors on its bus, whitelisted phones, Bitwriter data). Each
// handler reads a request's bytes (type already taken off) and returns the answers as (type, body) pairs,
// in the layouts the app's command parsers read (voxxblesdk/digital/command/**).
package com.ixsafen.stubs.device

import java.io.ByteArrayOutputStream
import java.util.Collections

/** What one unit (a DirectLoader or a module) holds. [seed] is what a hard reset restores. */
class DeviceUnit internal constructor(
    private val seed: Map<String, ByteArray>,
    val serial: String,
    val firmwareVersion: String,
    val platformName: String,
    val bootVersion: String,
    val oem: String,
    /** A legacy remote starter's IC part number (what the Bitwriter reads). */
    val icPartNumber: String = "",
    /** Remote starter data as it leaves the factory (what a reset zap restores). */
    private val remoteStarterSeed: ByteArray = byteArrayOf(0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00),
) {
    /** Written by the device's thread and read by tests on theirs, hence synchronized. */
    val nvfs: MutableMap<String, ByteArray> = Collections.synchronizedMap(LinkedHashMap(seed))
    /** Whitelisted phones by index: 6-byte phone id, 4 attribute bytes, name. */
    val whitelist: MutableMap<Int, Triple<ByteArray, ByteArray, String>> = sortedMapOf(
        1 to Triple(byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66), ByteArray(4), "Installer"),
        2 to Triple(byteArrayOf(0x21, 0x32, 0x43, 0x54, 0x65, 0x76), ByteArray(4), "Owner phone"),
    )
    /** Bus sensor channels: report byte and sensitivity level. */
    val sensorReport: MutableMap<Byte, Byte> = (1..3).associate { it.toByte() to 0x01.toByte() }.toMutableMap()
    val sensorLevel: MutableMap<Byte, Byte> = (1..3).associate { it.toByte() to 0x05.toByte() }.toMutableMap()
    var remoteStarterData: ByteArray = remoteStarterSeed.copyOf()
    var firmwareChunksReceived = 0
    /** The firmware lines of the last flash (each FLASH_SUPPLY_MORE_DATA chunk after its ':'). */
    val flashedImage: MutableList<ByteArray> = mutableListOf()

    fun hardReset() {
        nvfs.clear()
        nvfs.putAll(seed)
    }

    /** A reset zap: the remote starter's data back to the factory's. */
    fun resetRemoteStarterData() {
        remoteStarterData = remoteStarterSeed.copyOf()
    }

    companion object {
        private fun entries(vararg pairs: Pair<String, Any>): Map<String, ByteArray> = pairs.associate { (key, value) ->
            key to when (value) {
                is String -> value.toByteArray(Charsets.US_ASCII)
                else -> value as ByteArray
            }
        }

        /** A DS4+ module: its ID ends in kit id 9330001 and starts with UPC DEI933. */
        fun ds4() = DeviceUnit(
            entries(
                "ID" to "DEI9339330001",
                "ID2" to "DEI933",
                "PLATFORM" to "DS4+",
                "SERNUM" to "DS4000000042",
                "HW_ID" to "933",
                "HW_VER" to "1.2",
                "BOOT_VER" to "1.02",
                "BOOT_DATE" to "2023-05-10",
                "CONFIG_PORT" to byteArrayOf(0x01, 0x02, 0x02),
                "BRAND" to byteArrayOf(0x01),
                "RFID" to byteArrayOf(0x00, 0x01),
                "SYS_TYPE" to byteArrayOf(0x01),
                "TEMPSENS" to byteArrayOf(0x00),
                "FEAT_RS" to byteArrayOf(0x01),
                "FEAT_RS_VER" to "1",
            ),
            serial = "DS4000000042", firmwareVersion = "3.05", platformName = "DS4+", bootVersion = "1.02", oem = "DEI",
        )

        /** A DB3 module: its ID ends in kit id 4030001 and starts with UPC DEI403. */
        fun db3() = DeviceUnit(
            entries(
                "ID" to "DEI4034030001",
                "ID2" to "DEI403",
                "PLATFORM" to "DB3",
                "SERNUM" to "DB3000000042",
                "HW_ID" to "403",
                "HW_VER" to "1.0",
                "BOOT_VER" to "1.01",
            ),
            serial = "DB3000000042", firmwareVersion = "1.02", platformName = "DB3", bootVersion = "1.01", oem = "DEI",
        )

        /** A CM800 module: its ID ends in kit id 8000001 and starts with UPC DEI800. */
        fun cm800() = DeviceUnit(
            entries(
                "ID" to "DEI8008000001",
                "ID2" to "DEI800",
                "PLATFORM" to "CM800",
                "SERNUM" to "CM8000000042",
                "HW_ID" to "800",
                "HW_VER" to "1.0",
                "BOOT_VER" to "1.00",
            ),
            serial = "CM8000000042", firmwareVersion = "1.00", platformName = "CM800", bootVersion = "1.00", oem = "DEI",
        )

        /**
         * A legacy analog remote starter on a DirectLoader's D2D port (what the Bitwriter programs): no NVFS,
         * only its platform name, software version, IC part number and 8 bytes of remote starter data
         * (byte 0: the transmitters programmed, 1 = transmitter 1).
         */
        fun remoteStarter() = DeviceUnit(
            emptyMap(),
            serial = "RS0000000042", firmwareVersion = "2.15", platformName = "ANALOG-RS", bootVersion = "", oem = "DEI",
            icPartNumber = "LPC2132",
        )

        /** A DirectLoader: ID ends in kit id 1000001 and starts with UPC DEIX01. */
        fun directLoader() = DeviceUnit(
            entries(
                "ID" to "DEIX011000001",
                "PLATFORM" to "DirectLoader",
                "SERNUM" to "DL2024000042",
                "HW_VER" to "2.0",
                "BOOT_VER" to "3.1.0",
                "BLE_INFO" to "3.1.0",
            ),
            serial = "DL2024000042", firmwareVersion = "3.1.0", platformName = "DirectLoader", bootVersion = "3.1.0", oem = "DEI",
        )
    }
}

/** Reads a request body front to back. */
internal class Body(private val bytes: ByteArray) {
    private var position = 0
    val remaining get() = bytes.size - position
    fun byte(): Byte = if (position < bytes.size) bytes[position++] else 0
    fun rest(): ByteArray = bytes.copyOfRange(position, bytes.size).also { position = bytes.size }

    /** A 0x00-terminated ASCII string, as PacketEncoder.writeString writes it. */
    fun string(): String {
        val start = position
        while (position < bytes.size && bytes[position] != 0.toByte()) position++
        return String(bytes, start, position - start, Charsets.US_ASCII).also { if (position < bytes.size) position++ }
    }

    /** Data after a big-endian 2-byte length when the length fits what is left, else the raw rest. */
    fun data(): ByteArray {
        if (remaining >= 2) {
            val length = ((bytes[position].toInt() and 0xFF) shl 8) or (bytes[position + 1].toInt() and 0xFF)
            if (length == remaining - 2) {
                position += 2
                return rest()
            }
        }
        return rest()
    }
}

private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

private fun join(vararg parts: ByteArray) = ByteArrayOutputStream().apply { parts.forEach { write(it) } }.toByteArray()

private fun lengthPrefixed(data: ByteArray) = join(bytes(data.size shr 8, data.size), data)

private fun legacyString(value: String) = value.toByteArray(Charsets.US_ASCII).let { join(bytes(it.size), it) }

private typealias Handler = (Body) -> List<Pair<Int, ByteArray>>

private fun on(type: Int, handler: Handler) = type to handler

/** The command table: request type -> handler giving the answers, in order. */
internal class DeviceCommands(private val device: StandInDevice) {

    private val unit get() = device.target

    private val handlers: Map<Int, Handler> = mapOf(
        on(PING) { _ -> listOf(PING to byteArrayOf()) },
        on(GENERAL_INFO) { _ -> generalInfo() },
        on(FLASH_OPEN, ::flashOpen),
        on(NVFS_RD, ::nvfsRead),
        on(NVFS_WR, ::nvfsWrite),
        on(NVFS_DEL, ::nvfsDelete),
        on(FLASH_NVFS_AUTHSIG) { _ -> listOf(FLASH_NVFS_AUTHSIG_COMPLETE to bytes(STATUS_SUCCESS)) },
        on(FLASH_NVFS_TRUST) { _ -> listOf(FLASH_NVFS_TRUST_COMPLETE to bytes(0x00, 0x00, 0x00, 0x01)) },
        on(FLASH_EXECUTE) { _ ->
            unit.firmwareChunksReceived = 0
            unit.flashedImage.clear()
            listOf(FLASH_REQUEST_MORE_DATA to bytes(VR_BIAS))
        },
        on(FLASH_SUPPLY_MORE_DATA) { body ->
            unit.firmwareChunksReceived++
            body.byte() // ':'
            unit.flashedImage += body.rest()
            listOf(FLASH_REQUEST_MORE_DATA to bytes(VR_BIAS + unit.firmwareChunksReceived % 8))
        },
        on(FLASH_SUPPLY_MORE_DATA_CONFIRMATION) { _ ->
            listOf(FLASH_MORE_DATA_DONE_ACK to byteArrayOf(), FLASH_BOOT_FLASHING_COMPLETE to byteArrayOf())
        },
        on(RESET_CPU_REQUEST) { _ -> listOf(RESET_CPU_DONE to byteArrayOf()) },
        on(D2D_POWER_RESET_REQUEST) { _ -> listOf(D2D_POWER_RESET_AKN to byteArrayOf(), D2D_POWER_RESET_COMPLETE to byteArrayOf()) },
        on(D2D_OPEN) { _ -> listOf(D2D_OPEN_AKN to byteArrayOf()) },
        on(D2D_CLOSE) { _ -> listOf(D2D_CLOSE_AKN to byteArrayOf()) },
        on(D2D_FORWARD, ::d2dForward),
        on(D2D_SET_BAUD) { _ -> listOf(D2D_SET_BAUD_AKN to byteArrayOf()) },
        on(D2D_FLASH_ENTER_REQUEST) { _ -> listOf(D2D_FLASH_ENTER_ACK to byteArrayOf()) },
        on(D2D_BRIDGE_ENABLE_DISABLE) { body -> listOf((if (body.byte() == 0.toByte()) D2D_BRIDGE_DISABLE_AKN else D2D_BRIDGE_ENABLE_AKN) to byteArrayOf()) },
        on(MP_FORWARD, ::busForward),
        on(WHITELIST_READS) { _ -> listOf(WHITELIST_ROWDATAS to whitelistRows()) },
        on(WHITELIST_NAME1, ::whitelistRename),
        on(WHITELIST_DELETE1, ::whitelistDelete),
        on(HARD_RESET) { _ -> unit.hardReset(); emptyList() },
        // One-way: BLE done, entering DFU (RF bootloader) - nothing is answered.
        on(BLE_DONE) { _ -> emptyList() },
        on(RF_BOOTLOADER_BEGIN) { _ -> emptyList() },
    )

    /** Answers for one request; an unknown type gets none, as a device ignores what it does not know. */
    fun answer(type: Int, body: ByteArray): List<Pair<Int, ByteArray>> =
        handlers[type]?.invoke(Body(body)) ?: emptyList()

    /** Long layout: version major/minor, 6 reserved, interface, status, hardware version, 12-byte serial. */
    private fun generalInfo(): List<Pair<Int, ByteArray>> {
        val self = device.self
        val serial = self.serial.padEnd(12).take(12).toByteArray(Charsets.US_ASCII)
        return listOf(
            GENERAL_INFO_AKN to byteArrayOf(),
            GENERAL_INFO_COMPLETE to join(bytes(0x01, 0x04, 0, 0, 0, 0, 0, 0, 0x01, 0x00, 0x00, 0x02), serial),
        )
    }

    /** 03 E8 00 00 asks for an NVFS dump; 03 E8 01 01 opens a flash session (acknowledged only). */
    private fun flashOpen(body: Body): List<Pair<Int, ByteArray>> {
        val payload = body.rest()
        if (payload.size >= 4 && payload[2] != 0.toByte()) return listOf(FLASH_OPEN_AKN to byteArrayOf())
        val unit = unit
        val progress = unit.nvfs.map { (name, value) ->
            FLASH_DUMP_PROGRESS to join(name.toByteArray(Charsets.US_ASCII), bytes(0), lengthPrefixed(value))
        }
        val complete = FLASH_DUMP_COMPLETE to join(
            bytes(4),
            legacyString(unit.firmwareVersion),
            legacyString(unit.platformName),
            legacyString(unit.bootVersion),
            legacyString(unit.oem),
        )
        return listOf(FLASH_OPEN_AKN to byteArrayOf(), FLASH_DUMP_BEGIN to byteArrayOf()) + progress + complete
    }

    private fun nvfsRead(body: Body): List<Pair<Int, ByteArray>> {
        val value = unit.nvfs[body.string()]
            ?: return listOf(NVFS_RD_AKN to byteArrayOf(), NVFS_RD_ERROR to bytes(STATUS_NAME_NOT_FOUND))
        return listOf(NVFS_RD_AKN to byteArrayOf(), NVFS_RD_COMPLETE to join(bytes(STATUS_SUCCESS), lengthPrefixed(value)))
    }

    private fun nvfsWrite(body: Body): List<Pair<Int, ByteArray>> {
        val name = body.string()
        unit.nvfs[name] = body.data()
        // the HARD_RESET flag (what ClearInstallationUseCase.reset writes to a DS-family module) erases it at once
        if (name == "HARD_RESET") unit.hardReset()
        return listOf(NVFS_WR_AKN to byteArrayOf(), NVFS_WR_COMPLETE to byteArrayOf())
    }

    private fun nvfsDelete(body: Body): List<Pair<Int, ByteArray>> =
        if (unit.nvfs.remove(body.string()) != null) {
            listOf(NVFS_DEL_AKN to byteArrayOf(), NVFS_DEL_COMPLETE to byteArrayOf())
        } else {
            listOf(NVFS_DEL_AKN to byteArrayOf(), NVFS_DEL_ERROR to bytes(STATUS_NAME_NOT_FOUND))
        }

    /**
     * A message for the module on the D2D port: acknowledged, then answered in a D2D_RECEIVE whose first
     * byte is the D2D reply type. Bitwriter reads (0x2B 0x52 .., 0x20, 0x51) get their raw payloads, from the
     * target's own state; 0x57 writes its remote starter data and 0xE3 (reset zap) restores the factory data.
     */
    private fun d2dForward(body: Body): List<Pair<Int, ByteArray>> {
        val message = body.rest()
        val ack = D2D_FORWARD_AKN to byteArrayOf()
        val first = if (message.isEmpty()) -1 else message[0].toInt() and 0xFF
        val reply: ByteArray? = when {
            first == 0x7F -> bytes(0x75, 0x01, 0x00, 0x00) // extended status: locked, ignition off
            first == 0x7E -> bytes(0xD0, 0x00, 0x00, 0x00, 0x00) // 2-way status
            first == 0x0C -> bytes(0xF3, 0x00, 0x00) // rpm: engine off
            first == 0x2B && message.size >= 3 && message[2] == 0x07.toByte() ->
                join(unit.firmwareVersion.toByteArray(Charsets.US_ASCII), bytes(0xEF)) // Bitwriter software version
            first == 0x2B && message.size >= 3 && message[2] == 0x08.toByte() ->
                join(unit.icPartNumber.toByteArray(Charsets.US_ASCII), bytes(0xEF)) // Bitwriter IC part number
            first == 0x20 -> unit.platformName.toByteArray(Charsets.US_ASCII) // remote starter info: platform name
            first == 0x51 -> unit.remoteStarterData
            first == 0x57 -> { if (message.size > 1) unit.remoteStarterData = message.copyOfRange(1, message.size); null }
            first == 0xE3 -> { unit.resetRemoteStarterData(); null } // reset zap: acknowledged only
            else -> null
        }
        return if (reply == null) listOf(ack) else listOf(ack, D2D_RECEIVE to reply)
    }

    /**
     * A bus message: three bytes (Auto, Bus, Any) start a bus scan, answered by one MP_RESPONSE per
     * peripheral; otherwise [sender, protocol, destination, channel, command, data..] is answered by the
     * destination as [destination, protocol, sender, channel, command + 0x10 (0xF8 for a level write), data..].
     */
    private fun busForward(body: Body): List<Pair<Int, ByteArray>> {
        val message = body.rest()
        if (message.size < 5) {
            return listOf(
                MP_RESPONSE to join(bytes(0x01, 0x04, 0x01), peripheralUuid("DEI-NGMM", 0x00)),
                MP_RESPONSE to join(bytes(0x02, 0x04, 0x02), peripheralUuid("DEI-NGSS", 0x30)),
            )
        }
        val (sender, protocol, destination, channel, command) = message.take(5)
        val data = message.copyOfRange(5, message.size)
        val unit = unit
        val (responseCommand, payload) = when (command.toInt() and 0xFF) {
            0xE0 -> 0xF0 to join(bytes(unit.sensorReport[channel]?.toInt() ?: 0), bytes(unit.sensorLevel[channel]?.toInt() ?: 0))
            0xE1 -> { if (data.isNotEmpty()) unit.sensorReport[channel] = data[0]; 0xF1 to byteArrayOf() }
            0xE8 -> 0xF8 to bytes(unit.sensorLevel[channel]?.toInt() ?: 0)
            0xE9 -> { if (data.isNotEmpty()) unit.sensorLevel[channel] = data[0]; 0xF8 to bytes(unit.sensorLevel[channel]?.toInt() ?: 0) }
            else -> 0xFF to bytes(0x02) // diagnostic: bad command
        }
        return listOf(MP_RESPONSE to join(byteArrayOf(destination, protocol, sender, channel, responseCommand.toByte()), payload))
    }

    /** 16 bytes: 4 reserved, the 8-character name, 1 reserved, the channel description (bits 4-6), 2 reserved. */
    private fun peripheralUuid(name: String, channels: Int) =
        join(ByteArray(4), name.toByteArray(Charsets.US_ASCII), bytes(0x00, channels, 0x00, 0x00))

    /** 26-byte rows: index, phone id (6), separator, attributes (4), name (13, zero padded), one spare byte. */
    private fun whitelistRows(): ByteArray = join(*unit.whitelist.map { (index, row) ->
        val name = row.third.toByteArray(Charsets.US_ASCII).copyOf(13)
        join(bytes(index), row.first, bytes(0), row.second, name, bytes(0))
    }.toTypedArray())

    private fun whitelistRename(body: Body): List<Pair<Int, ByteArray>> {
        val index = body.byte().toInt() and 0xFF
        val attributes = ByteArray(4) { body.byte() }
        val name = String(body.rest(), Charsets.US_ASCII)
        unit.whitelist[index]?.let { unit.whitelist[index] = Triple(it.first, attributes, name) }
        return listOf(WHITELIST_NAME1 to byteArrayOf())
    }

    private fun whitelistDelete(body: Body): List<Pair<Int, ByteArray>> {
        unit.whitelist.remove(body.byte().toInt() and 0xFF)
        return listOf(WHITELIST_DELETE1 to byteArrayOf())
    }

    companion object {
        // Packet types (values of the app's CommandType), requests then their answers.
        const val PING = 0x0000
        const val GENERAL_INFO = 0x08E0
        const val GENERAL_INFO_AKN = 0x08E1
        const val GENERAL_INFO_COMPLETE = 0x08E2
        const val FLASH_OPEN = 0x0601
        const val FLASH_OPEN_AKN = 0x0609
        const val FLASH_DUMP_BEGIN = 0x060C
        const val FLASH_DUMP_PROGRESS = 0x060D
        const val FLASH_DUMP_COMPLETE = 0x060E
        const val NVFS_RD = 0x0602
        const val NVFS_WR = 0x0603
        const val NVFS_DEL = 0x0604
        const val NVFS_RD_AKN = 0x060F
        const val NVFS_RD_COMPLETE = 0x0610
        const val NVFS_RD_ERROR = 0x0611
        const val NVFS_WR_AKN = 0x0612
        const val NVFS_WR_COMPLETE = 0x0613
        const val NVFS_DEL_AKN = 0x0615
        const val NVFS_DEL_COMPLETE = 0x0616
        const val NVFS_DEL_ERROR = 0x0617
        const val FLASH_NVFS_AUTHSIG = 0x061A
        const val FLASH_NVFS_AUTHSIG_COMPLETE = 0x061B
        const val FLASH_NVFS_TRUST = 0x061C
        const val FLASH_NVFS_TRUST_COMPLETE = 0x061D
        const val FLASH_EXECUTE = 0x0605
        const val FLASH_SUPPLY_MORE_DATA = 0x0606
        const val FLASH_SUPPLY_MORE_DATA_CONFIRMATION = 0x0607
        const val FLASH_REQUEST_MORE_DATA = 0x0618
        const val FLASH_BOOT_FLASHING_COMPLETE = 0x0619
        const val FLASH_MORE_DATA_DONE_ACK = 0x05A0
        const val RESET_CPU_REQUEST = 0x040C
        const val RESET_CPU_DONE = 0x030F
        const val D2D_POWER_RESET_REQUEST = 0x0101
        const val D2D_OPEN = 0x0102
        const val D2D_CLOSE = 0x0103
        const val D2D_FORWARD = 0x0104
        const val D2D_SET_BAUD = 0x0108
        const val D2D_FLASH_ENTER_REQUEST = 0x0109 // also the Bitwriter request
        const val D2D_BRIDGE_ENABLE_DISABLE = 0x0110
        const val D2D_RECEIVE = 0x0201
        const val D2D_POWER_RESET_COMPLETE = 0x0202
        const val D2D_OPEN_AKN = 0x0203
        const val D2D_CLOSE_AKN = 0x0204
        const val D2D_POWER_RESET_AKN = 0x0205
        const val D2D_FORWARD_AKN = 0x0206
        const val D2D_SET_BAUD_AKN = 0x020A
        const val D2D_FLASH_ENTER_ACK = 0x020B
        const val D2D_BRIDGE_ENABLE_AKN = 0x020C
        const val D2D_BRIDGE_DISABLE_AKN = 0x020D
        const val MP_FORWARD = 0x0230
        const val MP_RESPONSE = 0x0231
        const val WHITELIST_NAME1 = 0x0803
        const val WHITELIST_DELETE1 = 0x0804
        const val WHITELIST_READS = 0x0806
        const val WHITELIST_ROWDATAS = 0x080F
        const val HARD_RESET = 0x08FE
        const val BLE_DONE = 0xFFFF
        const val RF_BOOTLOADER_BEGIN = 0x0B01
        /** D2D reply type announcing a Key2Go module is ready (send with StandInDevice.sendUnsolicited). */
        const val D2D_SET_KEY2GO_READY = 0x28

        private const val STATUS_SUCCESS = 0x00
        private const val STATUS_NAME_NOT_FOUND = 0x03
        /** Receiver sequence numbers start at 0x10 (the app's sliding window subtracts it). */
        private const val VR_BIAS = 0x10
    }
}
