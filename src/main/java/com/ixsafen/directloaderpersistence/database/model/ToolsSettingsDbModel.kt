package com.ixsafen.directloaderpersistence.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Single row table storing last used tool settings.
 */
@Entity(tableName = "tools_settings")
data class ToolsSettingsDbModel(
    @PrimaryKey val id: String = "1",
    val directLoaderCommandTesterDeviceName: String?,
    val directLoaderCommandTesterDeviceMacAddress: String?,
    val ds4CommandTesterDeviceName: String?,
    val ds4CommandTesterDeviceMacAddress: String?,
    val ds4CommandTesterConnectionType: String?,
    val peripheralCommandTesterDeviceName: String?,
    val peripheralCommandTesterDeviceMacAddress: String?,
    val bleScannerFilterDeviceName: String?,
    val bleScannerFilterRssiMin: Int?,
    val bleScannerFilterRssiMax: Int?,
)
