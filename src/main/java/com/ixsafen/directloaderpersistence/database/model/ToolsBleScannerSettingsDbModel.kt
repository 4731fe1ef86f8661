package com.ixsafen.directloaderpersistence.database.model

data class ToolsBleScannerSettingsDbModel(
    val id: String = DEFAULT_ID,
    var filterDeviceName: String?,
    var filterMacAddress: String?,
    var filterDeviceType: String?,
    var filterConnectivity: String?
) {
    companion object {
        /**
         * Single settings row: every instance built without an explicit id shares this one.
         */
        const val DEFAULT_ID = "1"

        /**
         * Starts with a device name filter of three comma-separated patterns; other filters are
         * null.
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
