/*
 * A single mutable holder, visible across the module, for the bus peripherals list. It starts as
 * an empty list.
 */
package com.ixsafen.directloaderrepository.cache

import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel

internal object ToolsDeviceAdvancedSensorsCache {
    var busPeripherals: List<BusPeripheralModel> = ArrayList()
}
