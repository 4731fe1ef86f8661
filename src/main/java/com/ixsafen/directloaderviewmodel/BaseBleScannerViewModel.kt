/*
 * Runs a BLE device-scan screen as one reactive main stream built from subjects. On the first load
 * emission it fetches one filter from the subclass's factory and starts a scan with it, and each
 * filter the user saves restarts the scan. startScanning and stopScanning feed the same pipeline,
 * and the latest filter is paired with each start. Scan results are merged into a device list
 * keyed by MAC address. Selecting a device caches it, resets and records its device info, and then
 * runs the overridable handleSelectDevice hook, with results reported through the base class's
 * send*Event methods.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

abstract class BaseBleScannerViewModel(
  private val bleScannerRepository: IBleScannerRepository,
  private val deviceInfoRepository: DeviceInfoRepository
): BaseViewModel<BaseBleScannerViewModel.NavigationEvent, BaseBleScannerViewModel.DataEvent, BaseBleScannerViewModel.ErrorEvent, BaseBleScannerViewModel.ValidationEvent, BaseBleScannerViewModel.LoadingEvent>() {
  /**
   * Subclasses supply this; only the first value of get() is used as the initial filter, and
   * save() persists each filter the user applies.
   */
  abstract val bleScannerFilterFactory: IBleScannerFilterFactory
  private val _startStopSubject: PublishSubject<Boolean> = PublishSubject.create()
  private val _saveFilterSubject: PublishSubject<DigitalBleDeviceScannerFilter> = PublishSubject.create()
  protected val selectDeviceSubject: PublishSubject<DeviceScanModel> = PublishSubject.create()
  /**
   * Set when a scan errors and cleared when the next scan starts, so a repeated identical start
   * still passes both distinctUntilChanged filters and retries the scan; it is written and read on
   * different schedulers.
   */
  @Volatile private var scanFailed = false

  override fun buildMainStream(): Observable<Unit> {
    // Load the initial filter and save the user's filter changes.
    val filter = loadSubject
      .observeOn(backgroundScheduler)
      .take(1)
      .doOnNext { sendLoadingEvent(LoadingEvent.LoadingFilter(true)) }
      .switchMap { bleScannerFilterFactory.get().take(1) }
      .doOnNext {
        sendDataEvent(DataEvent.Filter(it))
        sendLoadingEvent(LoadingEvent.LoadingFilter(false))
      }
      .publish().autoConnect()

    // share() gives one upstream subscription, so each throttled filter is saved once even though
    // three downstream streams subscribe to it.
    val user_filter = _saveFilterSubject
      .throttleFirstForUserClick()
      .observeOn(backgroundScheduler)
      .switchMap {
        // toSingleDefault turns a successful save into the filter itself, so the scan restarts
        // only with a filter that was stored.
        bleScannerFilterFactory.save(it)
          .toSingleDefault(it)
          .toObservable()
          .catch { ex ->
            Timber.e(ex, "Failed to save filter")
            sendErrorEvent(ErrorEvent.SavingFilter(ex))
          }
      }.share()

    // distinctUntilChanged drops repeated start or repeated stop calls, so pressing start twice
    // does not restart the scan unless the last scan failed.
    val start_stop_scan = _startStopSubject
      .distinctUntilChanged { old, new -> old == new && !scanFailed }
      .withLatestFrom(Observable.merge(filter, user_filter)) { isStart, filter -> isStart to filter }
      .share()


    // The initial filter starts a scan automatically, and a saved filter restarts it; start/stop
    // only pairs with the latest loaded or saved filter, so it is ignored until the filter has loaded.
    val scanning = Observable.merge(
      filter.map { true to it },
      start_stop_scan,
      user_filter.map { true to it }
    )
      .distinctUntilChanged { old, new -> old == new && !scanFailed } // Eliminate the duplicate events.
      .observeOn(backgroundScheduler)
      .switchMap {
        // switchMap disposes the running scan whenever a new start or stop pair arrives.
        val(isScanning, filter) = it
        if (!isScanning) { // Stop scanning.
          sendLoadingEvent(LoadingEvent.Scanning(false))
          // Emitting nothing leaves the last Devices event as it was, so the list stays on screen.
          return@switchMap Observable.empty<List<DeviceScanModel>>() // Keep the devices when user stops scanning.
        }

        // Start scanning.
        scanFailed = false
        sendLoadingEvent(LoadingEvent.Scanning(true))
        // The seeded scan emits an empty list first, so each new start clears the previously shown
        // devices.
        bleScannerRepository
          .scan(filter)

          .observeOn(Schedulers.computation())

          // Keep all devices in store, replacing entries with the same MAC address.
          .scan(emptyList<DeviceScanModel>()) { old, device ->
            val index = old.indexOfFirst { it.macAddress == device.macAddress }
            // For example, with [A, B] and a result whose MAC matches A, index is 0 and the list
            // stays at two entries; a new MAC C gives [A, B, C]. Each step is sent as a Devices
            // event.
            val col = old.toMutableList()
            if (index >= 0) col[index] = device else col.add(device)
            col
          }
          .catch(true) {
            // The scan stream is replaced after a failure, and this flag lets a repeated start
            // open a new one.
            scanFailed = true
            sendLoadingEvent(LoadingEvent.Scanning(false))
            Timber.e(it)
          }
      }
      .doOnNext { sendDataEvent(DataEvent.Devices(it)) }
      .map { }

    // When a user has selected the device.
    val select_device = selectDeviceSubject
      .throttleFirstForUserClick()
      .observeOn(backgroundScheduler)
      .switchMap { scanModel ->
        RxBleDeviceCache.set(scanModel.scanResult.bleDevice) // Caches the selected BLE device.

        // The name falls back to "-" when the device reports none; erase, update and the hook run
        // strictly in that order through andThen.
        deviceInfoRepository
          .eraseDataForNewConnection(scanModel.scanResult.bleDevice.name ?: "-") // Erases info for previous connection...
          .andThen(deviceInfoRepository.updateScanData(
            scanModel.scanResult.bleDevice.name ?: "-",
            scanModel.scanResult.bleDevice.macAddress,
            scanModel.scanResult
          )) // Updates the scan data for the new connection.
          .andThen(handleSelectDevice(scanModel))
          .catch { Timber.e(it)}
      }
      .map { }

    // The merged stream carries only Unit, because all results leave through the send*Event calls
    // made as side effects.
    return Observable.merge(
      scanning.stopPropagationAndErrors(),
      user_filter.stopPropagationAndErrors(),
      select_device.stopPropagationAndErrors()
    )
  }

  fun applyFilter(filter: DigitalBleDeviceScannerFilter) = _saveFilterSubject.onNext(filter)

  fun stopScanning() = _startStopSubject.onNext(false)

  fun startScanning() = _startStopSubject.onNext(true)

  /**
   * The stop is pushed first, so the running scan is disposed before the selection work starts.
   */
  fun selectDevice(device: DeviceScanModel) {
    stopScanning()
    selectDeviceSubject.onNext(device)
  }

  /**
   * This is a hook for subclasses; by default it sends one DeviceSelected event and completes.
   */
  open fun handleSelectDevice(device: DeviceScanModel): Observable<Unit> {
    return Observable.just(Unit)
      .doOnNext { sendDataEvent(DataEvent.DeviceSelected(device)) }
  }

  sealed class LoadingEvent: ViewModelLoadingEvent {
    /**
     * isActive is true when a scan starts and false when the user stops it or it fails.
     */
    data class Scanning(val isActive: Boolean): LoadingEvent()
    /**
     * This is true before the factory returns the initial filter and false after its Filter event
     * is sent.
     */
    data class LoadingFilter(val isLoading: Boolean): LoadingEvent()
  }

  sealed class NavigationEvent : ViewModelNavigationEvent
  sealed class ValidationEvent : ViewModelValidationEvent
  sealed class ErrorEvent : ViewModelErrorEvent {
    class Scanning(val throwable: Throwable) : ErrorEvent()
    class Loading(val throwable: Throwable) : ErrorEvent()
    class SavingFilter(val throwable: Throwable) : ErrorEvent()
  }
  sealed class DataEvent: ViewModelDataEvent {
    class Filter(val filter: DigitalBleDeviceScannerFilter): DataEvent()
    class Devices(val devices: List<DeviceScanModel>): DataEvent()
    class DeviceSelected(val device: DeviceScanModel): DataEvent()
  }
}
