/*
 * Pairs an RxAndroidBle scan result with optional stored device info in one DeviceScanModel.
 */
package com.ixsafen.directloaderrepository.util.ext.ble

import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DeviceScanModel

/**
 * Keeps the raw ScanResult beside copies of name, MAC and RSSI. A null deviceInfoModel passes
 * through as is.
 */
fun ScanResult.toDomain(deviceInfoModel: DeviceInfoModel?) = DeviceScanModel(
    scanResult = this,
    name = bleDevice.name,
    macAddress = bleDevice.macAddress,
    rssi = rssi,
    deviceInfoModel = deviceInfoModel
)
