/*
 * Maps dotted permission code strings to entries. A single code resolves to an entry or null.
 * Lists and comma-separated strings go through that same lookup and silently drop any code that
 * matches no entry, so the result can be shorter than the input.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class UserPermission(
    val code: String
) {
    FEATURE_KEY_2_GO("feature.key2go"),
    MAIN_DIRECTLOADER("main.directloader"),
    MAIN_BLE_SYSTEMS("main.ble_systems"),
    MAIN_BLE_PERIPHERALS("main.ble_peripherals"),
    MAIN_BITWRITER("main.bitwriter"),
    MAIN_DIRECTWIRE("main.directwire"),
    MAIN_GUIDES("main.guides"),
    MAIN_SMARTSTART_ACTIVATION("main.smartstart_activation"),
    MAIN_VEHICLE_APPLICATIONS("main.vehicle_applications"),
    MAIN_VEHICLE_SOLUTIONS("main.vehicle_solutions"),
    TOOLS_SCANNER("tools.scanner"),
    TOOLS_DEVICE_DIRECTLOADER("tools.device.directloader"),
    TOOLS_DEVICE_DS4("tools.device.ds4"),
    TOOLS_DEVICE_ADVANCED_DIRECTLOADER("tools.device.advanced.directloader"),
    TOOLS_DEVICE_ADVANCED_DS4("tools.device.advanced.ds4"),
    TOOLS_FIRMWARE_DIRECTLOADER_NORDIC("tools.firmware.directloader.nordic"),
    TOOLS_FIRMWARE_DIRECTLOADER_NPX("tools.firmware.directloader.npx"),
    TOOLS_FIRMWARE_DS4_NORDIC("tools.firmware.ds4.nordic"),
    TOOLS_FIRMWARE_DS4EK_NORDIC("tools.firmware.ds4ek.nordic"),
    TOOLS_FIRMWARE_KS1BT_NORDIC("tools.firmware.ks1bt.nordic");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Main.guides" gives null.
         */
        fun from(code: String): UserPermission? {
            return entries.firstOrNull { it.code == code }
        }

        fun from(userPermissions: List<String>): List<UserPermission> {
            // Input order is kept and duplicates stay, so ["main.guides", "x", "main.guides"]
            // gives MAIN_GUIDES twice.
            return userPermissions.map { from(it) }.filterNotNull()
        }

        /**
         * Pieces are not trimmed, so in "main.guides, tools.scanner" the second code is dropped
         * for its leading space, and an empty string yields an empty list.
         */
        fun parseString(string: String) = string.split(",").mapNotNull { from(it) }
    }
}
