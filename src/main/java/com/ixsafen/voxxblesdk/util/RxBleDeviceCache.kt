/*
 * Keeps RxBleDevice objects in a process-wide map keyed by MAC address, so get returns the last
 * device stored by set until clear.
 */
package com.ixsafen.voxxblesdk.util

import com.polidea.rxandroidble3.RxBleDevice

internal object RxBleDeviceCache {
    private val cache: MutableMap<String, RxBleDevice> = mutableMapOf()

    operator fun get(deviceMacAddress: String): RxBleDevice? {
        return cache[deviceMacAddress]
    }

    fun set(rxBleDevice: RxBleDevice) {
        cache[rxBleDevice.macAddress] = rxBleDevice
    }

    fun clear() = cache.clear()
}
