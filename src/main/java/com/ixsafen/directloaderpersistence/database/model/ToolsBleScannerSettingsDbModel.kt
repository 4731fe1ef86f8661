/*
 * Room entity that holds the BLE scanner's filter settings as a row keyed by an id, which defaults
 * to a fixed constant. The filter fields are vars, so they can be changed on a loaded instance.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tools_ble_scanner_settings")
data class ToolsBleScannerSettingsDbModel(
    @PrimaryKey
    val id: String = DEFAULT_ID,
    @ColumnInfo(name = "filter_device_name")
    var filterDeviceName: String?,
    @ColumnInfo(name = "filter_mac_address")
    var filterMacAddress: String?,
    @ColumnInfo(name = "filter_device_type")
    var filterDeviceType: String?,
    @ColumnInfo(name = "filter_connectivity")
    var filterConnectivity: String?
) {
    companion object {
        /**
         * Used whenever no id is passed, so every instance built that way shares one primary key.
         */
        const val DEFAULT_ID = "1"

        /**
         * The default filters only on device name, using a comma-separated list of patterns ending
         * in asterisks; the other filters are null.
         */
        fun default(): ToolsBleScannerSettingsDbModel {
            return ToolsBleScannerSettingsDbModel(
                filterDeviceName = "DEIX*,DEI-*,DEIP*",
                filterMacAddress = null,
                filterDeviceType = null,
                filterConnectivity = null
            )
        }
    }
}
