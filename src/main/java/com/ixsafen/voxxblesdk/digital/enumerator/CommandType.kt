/*
 * Names the packet-type codes as ints and turns raw bytes, ints or hex text back into an entry.
 * The companion builds one lookup map from all entries when the class loads. Every from overload
 * reads that map and falls back to PACKET_UNKNOWN on a miss. Several entries share a code, so some
 * entries can only be reached by name.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

import com.ixsafen.voxxblesdk.digital.exception.InvalidPacketTypeException

enum class CommandType(val value: Int) {
    FLASH_OPEN(0x0601),
    FLASH_OPEN_AKN(0x0609),
    FLASH_HARDWARE_ATTACHED(0x060A),
    FLASH_HARDWARE_DETACHED(0x060B),
    FLASH_DUMP_BEGIN(0x060C),
    FLASH_DUMP_PROGRESS(0x060D),
    FLASH_DUMP_COMPLETE(0x060E),

    // nvfs commands
    NVFS_RD(0x602),
    NVFS_WR(0x603),
    NVFS_DEL(0x604),
    NVFS_RD_AKN(0x60F),
    NVFS_RD_COMPLETE(0x610),
    NVFS_RD_ERROR(0x611),
    NVFS_WR_AKN(0x612),
    NVFS_WR_COMPLETE(0x613),
    NVFS_WR_ERROR(0x614),
    NVFS_DEL_AKN(0x615),
    NVFS_DEL_COMPLETE(0x616),
    NVFS_DEL_ERROR(0x617),
    FLASH_NVFS_AUTHSIG(0x61A),
    FLASH_NVFS_AUTHSIG_COMPLETE(0x61B),

    FLASH_EXECUTE(0x605),
    FLASH_SUPPLY_MORE_DATA(0x606),
    FLASH_SUPPLY_MORE_DATA_CONFIRMATION(0x607),

    FLASH_NVFS_TRUST(0x61C),
    FLASH_NVFS_TRUST_COMPLETE(0x61D),

    // for bootloader
    FLASH_REQUEST_MORE_DATA(0x618.toShort().toInt()),
    FLASH_MORE_DATA_DONE_ACK(0x5A0),
    /**
     * The toShort().toInt() round trip leaves any code below 0x8000 unchanged, so 0x619 stays
     * 1561. BLE_DONE's 0xFFFF skips it and stays 65535.
     */
    FLASH_BOOT_FLASHING_COMPLETE(0x619.toShort().toInt()),

    FLASH_TO_IOS(0x608.toShort().toInt()),
    RESET_CPU_REQUEST(0x40C.toShort().toInt()),
    RESET_CPU_DONE(0x30F.toShort().toInt()),

    GENERAL_INFO(0x8E0.toShort().toInt()),
    GENERAL_INFO_AKN(0x8E1.toShort().toInt()),
    GENERAL_INFO_COMPLETE(0x8E2.toShort().toInt()),
    GENERAL_INFO_ERROR(0x8E3.toShort().toInt()),

    GFS_SPACE(0xA00.toShort().toInt()),
    GFS_DIR(0xA01.toShort().toInt()),
    GFS_READ(0xA02.toShort().toInt()),
    GFS_READDATA(0xA03.toShort().toInt()),
    GFS_WRITE(0xA04.toShort().toInt()),
    GFS_WRITEDATA(0xA05.toShort().toInt()),
    GFS_PAUSE(0xA06.toShort().toInt()),
    GFS_DEL(0xA07.toShort().toInt()),
    GFS_TOTAL(0xA0E.toShort().toInt()),

    RF_BOOTLOADER_BEGIN(0xB01.toShort().toInt()),

    PLAY_SOUND(0xA10.toShort().toInt()),
    TEST_MODE_SENSOR(0x8F1.toShort().toInt()),
    HARD_RESET(0x8FE.toShort().toInt()),

    // ios commands (for info purpose)
    MP_FORWARD(0x230.toShort().toInt()),
    MP_RESPONSE(0x231.toShort().toInt()),

    IOS_TO_D2D_ENTRY(0x100),
    D2D_POWER_RESET_REQUEST(0x101),
    D2D_OPEN(0x102),
    D2D_CLOSE(0x103),
    D2D_FORWARD(0x104),
    D2D_PACKET_ADD_TO_BUFFER(0x105),
    D2D_PACKET_BUFFER_SEND(0x106),
    D2D_PACKET_BUFFER_CLEAR(0x107),
    D2D_SET_BAUD(0x108),
    D2D_FLASH_ENTER_REQUEST(0x109),
    D2D_BRIDGE_ENABLE_DISABLE(0x110),

    D2D_TO_IOS_ENTRY(0x200),
    D2D_RECEIVE(0x201),
    D2D_POWER_RESET_COMPLETE(0x202),
    D2D_OPEN_AKN(0x203),
    D2D_CLOSE_AKN(0x204),
    D2D_POWER_RESET_AKN(0x205),
    D2D_FORWARD_AKN(0x206),
    D2D_PACKET_ADDED_TO_BUFFER_AKN(0x207),
    D2D_PACKET_BUFFER_SEND_AKN(0x208),
    D2D_PACKET_BUFFER_CLEAR_AKN(0x209),
    D2D_SET_BAUD_AKN(0x20A),
    D2D_FLASH_ENTER_ACK(0x20B),
    D2D_BRIDGE_ENABLE_AKN(0x20C),
    D2D_BRIDGE_DISABLE_AKN(0x20D),

    ALLOW_USER_PAIRING(0x802),
    BLE_DONE(0xFFFF),
    XPRESSKIT_GET(0x821),
    TIME_INDICATION(0x8FC.toShort().toInt()),
    /**
     * A 0xFF byte widens to -1, so from(0xFF.toByte()) lands here rather than on UNKNOWN.
     */
    PACKET_UNKNOWN(-1),

    /* M2M Packet Types 0x0000-0x007F */
    PING(0x00.toShort().toInt()),

    /* Gateway Packet Types 0x0800-0x08FF */
    PAIR_TO(0x900.toShort().toInt()),
    UNPAIR_WITH(0x902.toShort().toInt()),
    WHITELIST_NAME1(0x803),
    WHITELIST_DELETE1(0x804),
    WHITELIST_SWAP2(0x805),

    /* M2M Vehicle Data Group A 0x0020-0x002F */
    M2M_ID_OIL_ALARM(0x20),
    M2M_ID_TIRE_ALARM(0x21),

    /* M2M Vehicle Data Group B 0x004E-0x0058 */
    M2M_ID_KIB_STATE(0x4E),
    M2M_ID_TRIKE(0x4F),
    M2M_ID_SEAT_BELTS(0x50),
    M2M_ID_SEAT_WEIGHTS(0x51),
    M2M_ID_EV_BATTERY_LVL(0x52),
    M2M_ID_EV_RANGE(0x53),
    M2M_ID_OIL_LIFE(0x54),
    M2M_ID_FUEL_LVL(0x55),
    M2M_ID_FUEL_CAP(0x56),
    M2M_ID_CABIN_TEMP(0x57),
    M2M_ID_TIRE_PRESSURE(0x58),

    /* M2M Vehicle Data Group C 0x0059-0x005B */
    M2M_ID_ODOMETER(0x59),
    M2M_ID_BATTERY_VOLTAGE(0x5A),
    M2M_ID_SPEED(0x5B),

    /* M2M Vehicle Data Group D 0x00D0-0x00D7 */
    M2M_ID_RIB(0xD0),

    /* M2M Vehicle Data Group E 0x00F0-0x00F1 */
    M2M_ID_HONKS(0xF0),
    M2M_ID_HEADLIGHTS(0xF1),

    /* Please add Tags that can be broadcasted */
    BULK_READ_EVENT1(0x0082),
    /**
     * All six BULK_READ_EVENT entries carry 0x0082, and the seven entries from GET_READABLE_TAGS
     * to GET_TAGS_EVENT6 carry 0x0084. Looking up those codes returns only BULK_READ_EVENT6 and
     * GET_TAGS_EVENT6.
     */
    BULK_READ_EVENT2(0x0082),
    BULK_READ_EVENT3(0x0082),
    BULK_READ_EVENT4(0x0082),
    BULK_READ_EVENT5(0x0082),
    BULK_READ_EVENT6(0x0082),

    GET_READABLE_TAGS(0x0084),
    GET_TAGS_EVENT1(0x0084),
    GET_TAGS_EVENT2(0x0084),
    GET_TAGS_EVENT3(0x0084),
    GET_TAGS_EVENT4(0x0084),
    GET_TAGS_EVENT5(0x0084),
    GET_TAGS_EVENT6(0x0084),

    GET_WRITABLE_TAGS(0x0086),
    GET_NAMES(0x0088),

    /* NGMM Packet Types 0x0900-0x09FF */
    NGMM_INTERNAL_TIMEOUT_ERROR(0x909.toShort().toInt()),

    // GWG range is 0x0800 - 0x08FF.  GWG packets will not see the light of day, but they help keep organized.
    WHITELIST_READS(0x806),
    WHITELIST_ROWDATAS(0x80F),
    BITWRITER(0x109),

    // Keep this last.
    UNKNOWN(0xFF);

    companion object {
        /**
         * associateBy keeps the last entry declared for a repeated code, so declaration order
         * decides what a shared code returns.
         */
        private val map = CommandType.values().associateBy(CommandType::value)
        /**
         * Byte.toInt sign-extends, so only bytes 0x00 to 0x7F can match. For example, 0x20 gives
         * M2M_ID_OIL_ALARM, while 0x82 becomes -126 and gives PACKET_UNKNOWN.
         */
        fun from(value: Byte) = map[value.toInt()] ?: PACKET_UNKNOWN
        /**
         * Behaves like the byte overload without the widening step: from(0x0601) gives FLASH_OPEN
         * and from(255) gives UNKNOWN. Any unlisted int gives PACKET_UNKNOWN instead of throwing.
         */
        fun from(value: Int) = if (map.containsKey(value)) map.getValue(value) else PACKET_UNKNOWN

        @Throws(InvalidPacketTypeException::class)
        fun from(s: String): CommandType {
            try {
                // Every "0x" or "0X" in the text is removed before base-16 parsing, so "0x08E0"
                // gives 2272 and GENERAL_INFO. A leading sign is accepted, so "-1" gives
                // PACKET_UNKNOWN.
                return from(Integer.parseInt(s.replace("0x", "", true), 16))
            } catch (e: Throwable) {
                // Parse failures such as empty text, non-hex digits or values beyond Int range end
                // up here, with the cause kept. Valid hex with no matching entry returns
                // PACKET_UNKNOWN instead.
                throw InvalidPacketTypeException(s, e)
            }
        }
    }
}
