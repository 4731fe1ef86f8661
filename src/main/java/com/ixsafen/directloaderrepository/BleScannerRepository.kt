/*
 * Scans for BLE devices with the given filter and turns each scan result into a DeviceScanModel,
 * enriched with device info looked up by the advertised name. The scanner and its filter factory
 * are created anew on each call from the weakly held client. When the lookup finds nothing, the
 * result is still emitted without device info.
 */
package com.ixsafen.directloaderrepository

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.directloaderrepository.util.ext.ble.toDomain
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScanner
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilterFactory
import com.ixsafen.voxxblesdk.exception.VoxxBleSdkException
import com.ixsafen.voxxcore.util.extension.getOrNull
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.Optional

class BleScannerRepository(rxBleClient: RxBleClient, private val deviceInfoRepository: DeviceInfoRepository) : IBleScannerRepository {
  private val rxBleClient = WeakReference(rxBleClient)
  
  override fun scan(filter: DigitalBleDeviceScannerFilter): Observable<DeviceScanModel> {
    // Fails at once if the client has been garbage-collected, instead of scanning.
    val client = rxBleClient.get() ?: return Observable.error(VoxxBleSdkException.BleClientDisposedException())
    
    val deviceScanFilterFactory = DigitalBleDeviceScannerFilterFactory()
    
    return BleDeviceScanner(client, deviceScanFilterFactory).scan(filter)
      .flatMap { scanResult ->
        val deviceName = scanResult.bleDevice.name
        // A device with no name is looked up as an empty string. Wrapping the match in Optional,
        // with an empty default, keeps an unmatched device from being dropped.
        deviceInfoRepository.getByDeviceNameMaybe(deviceName ?: "")
          .map { Optional.of(it) }
          .defaultIfEmpty(Optional.empty())
          .toObservable()
          .map {
            scanResult.toDomain(it.getOrNull())
          }
      }
  }
}
