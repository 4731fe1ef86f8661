/*
 * Finds a BLE device and turns connecting to it into an Observable of ConnectUseCaseResult states.
 * The device can come from a caller, from a cache, from a reserved dummy address or from a
 * filtered scan. Both public connect overloads only build a Single<RxBleDevice> and pass it to the
 * private connect. The private connect reads the stored BLE settings and either connects once or
 * runs a compatibility-mode probe. It then adds a leading Scanning state, an overall timeout and
 * the conditions that end the stream. internalConnect runs one attempt: it creates or reuses a
 * connection, starts bleConnectFactory.connect, and merges the per-attempt events. The factory is
 * cleared at the start of each attempt and again on Disconnected.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.polidea.rxandroidble3.scan.ScanSettings
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScanner
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScannerFilter
import com.ixsafen.voxxblesdk.devicescanner.DefaultBleDeviceScannerFilterFactory
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.AndroidCompatibilityModeCommand
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException.ClientDisposed
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException.InvalidDeviceMacAddress
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException.UnableToConnect
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository
import com.ixsafen.voxxblesdk.model.DummyRxBleDevice
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxblesdk.exception.BleDeviceScannerException.DeviceNotFound
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import com.ixsafen.voxxcore.util.extension.RxExtension
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Keeps no per-call state of its own. Each connect call builds a fresh chain around the device
 * Single, the settings repository and the factory passed in.
 */
internal class ConnectUseCaseImpl(
    rxBleClient: RxBleClient,
    private val bleSettingsRepository: BleSettingsRepository
) : ConnectUseCase {

    /**
     * Held weakly, so the MAC-address overload fails with ClientDisposed once the client has been
     * collected.
     */
    private val rxBleClient = WeakReference(rxBleClient)

    /**
     * Pairs a status with the connection seen so far in the same attempt. A compatibility-mode
     * retry can then reuse that VoxxDigitalBleConnection object instead of building a new one.
     */
    private sealed class TestCompatibilityResult(
        val currentConnection: VoxxDigitalBleConnection?
    ) {

        // Built only for a Disconnected result that carries a throwable.
        class Error(
            currentConnection: VoxxDigitalBleConnection?,
            val throwable: Throwable
        ) : TestCompatibilityResult(currentConnection)

        // Built for every other status, including a Disconnected result without a throwable.
        class Result(
            currentConnection: VoxxDigitalBleConnection?,
            val status: ConnectUseCaseResult
        ) : TestCompatibilityResult(currentConnection)
    }

    /**
     * Timers, scans and the per-attempt merge are subscribed on this io scheduler.
     */
    private val backgroundScheduler: Scheduler = Schedulers.io()

    override fun connect(
        bleDevice: RxBleDevice,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectUseCaseResult> {
        // Emits the given device after DEVICE_DELAY_MS (1000 ms). No scan runs and the weak client
        // is never read, so ClientDisposed cannot arise here.
        val deviceSingle = Single.timer(DEVICE_DELAY_MS, TimeUnit.MILLISECONDS)
            .map { bleDevice }
            .subscribeOn(backgroundScheduler)

        return connect(deviceSingle, connectionType, bleConnectFactory)
    }

    override fun connect(
        deviceMacAddress: String,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectUseCaseResult> {
        // The client is checked before the cache. A cached device therefore still fails with
        // ClientDisposed when the client is gone.
        val rxBleClient = rxBleClient.get() ?: return Observable.error(ClientDisposed())
        // The cache is consulted before the blank check and the reserved address. A cached entry
        // for an address wins over both.
        val cachedDevice = RxBleDeviceCache.get(deviceMacAddress)
        val deviceObservable = when {
            cachedDevice != null -> {
                Single.timer(DEVICE_DELAY_MS, TimeUnit.MILLISECONDS)
                    .map { cachedDevice }
                    .subscribeOn(backgroundScheduler)
                    .observeOn(backgroundScheduler)
            }

            // Returned as an error right away, without reaching the private connect, so no
            // Scanning state is emitted.
            deviceMacAddress.isBlank() -> return Observable.error(InvalidDeviceMacAddress())

            // Reserved address that connects to the built-in dummy device instead of scanning
            "01-02-03-04-05-06" == deviceMacAddress ->
                Single.just(DummyRxBleDevice.default as RxBleDevice)

            else -> {
                // The filter holds only the requested address, so every match the scanner emits is
                // that device.
                val deviceFilter = BleDeviceScannerFilter(listOf(deviceMacAddress))

                val bleDeviceScanner = BleDeviceScanner(
                    rxBleClient,
                    DefaultBleDeviceScannerFilterFactory()
                )
                bleDeviceScanner.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)

                // Waits at most SCAN_TIMEOUT_S (10 s) for the first match and keeps only one
                // match. It delays that match by 1000 ms, stores it in the cache and emits its
                // RxBleDevice. If the scan completes without a match, firstOrError fails with
                // NoSuchElementException.
                bleDeviceScanner.scan(deviceFilter)
                    .subscribeOn(backgroundScheduler)
                    .observeOn(backgroundScheduler)
                    .timeout(SCAN_TIMEOUT_S, TimeUnit.SECONDS)
                    .take(1)
                    .delay(DEVICE_DELAY_MS, TimeUnit.MILLISECONDS)
                    .doOnNext { RxBleDeviceCache.set(it.bleDevice) }
                    .map { it.bleDevice }
                    .onErrorResumeNext { throwable ->
                        if (throwable is TimeoutException) {
                            // A scan timeout is reported as DeviceNotFound. Any other scan error
                            // passes through unchanged.
                            Observable.error(DeviceNotFound())
                        } else {
                            Observable.error(throwable)
                        }
                    }
                    .firstOrError()
            }
        }

        return connect(deviceObservable, connectionType, bleConnectFactory)
    }

    private fun connect(
        getDeviceObservable: Single<RxBleDevice>,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory
    ): Observable<ConnectUseCaseResult> {
        // Deferred so that the device lookup, the settings read and the choice of path happen anew
        // for each subscriber.
        val connectObservable = Observable.defer {
            // A null device name is looked up as "----". take(1) uses only the first settings
            // value, so later repository emissions do not restart the switchMap below.
            getDeviceObservable
                .flatMapObservable { rxBleDevice ->
                    bleSettingsRepository.get(
                        deviceName = rxBleDevice.name ?: "----",
                        deviceMacAddress = rxBleDevice.macAddress
                    )
                        .take(1)
                        .map { rxBleDevice to it }
                }
                .switchMap { (rxBleDevice, bleSettingsModel) ->
                    if (!bleSettingsModel.shouldTestForBleCompatibilityMode) {
                        // No probe is needed: one attempt runs with the stored compatibility flag.
                        internalConnect(
                            rxBleDevice,
                            null,
                            connectionType,
                            bleConnectFactory,
                            bleSettingsModel.shouldUseBleCompatibilityMode
                        )
                    } else {
                        // Try a normal connection first; on GATT error 8 retry with compatibility mode enabled
                        internalConnect(rxBleDevice, null, connectionType, bleConnectFactory, false)
                            .scan(
                                (null as VoxxDigitalBleConnection?) to (ConnectUseCaseResult.Scanning as ConnectUseCaseResult),
                                { previousValue, result ->
                                    if (result is ConnectUseCaseResult.ConnectionCreated) {
                                        // Carries the last created connection forward with each
                                        // result. For example, DeviceFound gives (null,
                                        // DeviceFound), ConnectionCreated(c) gives (c,
                                        // ConnectionCreated), and a later Disconnected(e) gives
                                        // (c, Disconnected(e)). skip(1) drops the seed pair.
                                        result.connection to result
                                    } else {
                                        previousValue.first to result
                                    }
                                }
                            )
                            .skip(1)
                            .map { (connection, result) ->
                                if (result is ConnectUseCaseResult.Disconnected) {
                                    // Only a Disconnected with a throwable becomes Error.
                                    // takeUntil passes that Error on and then ends the first
                                    // attempt, so the retry below is not switched away by later
                                    // items.
                                    result.throwable?.let { TestCompatibilityResult.Error(connection, it) }
                                        ?: TestCompatibilityResult.Result(connection, result)
                                } else {
                                    TestCompatibilityResult.Result(connection, result)
                                }
                            }
                            .takeUntil { it is TestCompatibilityResult.Error }
                            .switchMap { testCompatibilityResult ->
                                when (testCompatibilityResult) {
                                    is TestCompatibilityResult.Error -> {
                                        val connectException = testCompatibilityResult.throwable

                                        // Only a BleDisconnectedException whose state equals
                                        // GATT_INSUF_PERMISSION_OR_TIMEOUT leads to a retry.
                                        if (
                                            connectException is BleDisconnectedException &&
                                                connectException.state == GATT_INSUF_PERMISSION_OR_TIMEOUT
                                        ) {
                                            // Keeps the test flag on and the use flag off, then
                                            // retries with compatibility mode enabled on the
                                            // connection from the first attempt. Only Connected
                                            // results of the retry reach the caller.
                                            bleSettingsRepository.update(
                                                bleSettingsModel.copy(
                                                    shouldTestForBleCompatibilityMode = true,
                                                    shouldUseBleCompatibilityMode = false
                                                )
                                            )
                                                .toSingleDefault(Unit)
                                                .toObservable()
                                                .switchMap {
                                                    // Deferred so that internalConnect, which clears the
                                                    // factory, runs only after the settings update has
                                                    // completed.
                                                    Observable.defer {
                                                        internalConnect(
                                                            rxBleDevice,
                                                            testCompatibilityResult.currentConnection,
                                                            connectionType,
                                                            bleConnectFactory,
                                                            true
                                                        )
                                                            .filter { it is ConnectUseCaseResult.Connected }
                                                    }
                                                }
                                        } else {
                                            // Any other disconnect error fails the whole connect
                                            // stream.
                                            Observable.error(connectException)
                                        }
                                    }

                                    is TestCompatibilityResult.Result -> {
                                        val status = testCompatibilityResult.status

                                        if (status is ConnectUseCaseResult.Connected) {
                                            // After a normal connection succeeds, the
                                            // compatibility-mode command is sent. Once its result
                                            // arrives, both flags are stored as false so later
                                            // connects skip the probe. Only then is the Connected
                                            // status emitted.
                                            status.connection
                                                .sendCommand(AndroidCompatibilityModeCommand())
                                                .ignoreProgressEvents()
                                                .map { Unit }
                                                .flatMap {
                                                    bleSettingsRepository.update(
                                                        bleSettingsModel.copy(
                                                            shouldTestForBleCompatibilityMode = false,
                                                            shouldUseBleCompatibilityMode = false
                                                        )
                                                    )
                                                        .toSingleDefault(status)
                                                        .toObservable()
                                                }
                                        } else {
                                            // Every other status of the first attempt is passed
                                            // through unchanged.
                                            Observable.just(status)
                                        }
                                    }
                                }
                            }
                    }
                }
        }

        val scanning = Observable.just(ConnectUseCaseResult.Scanning)

        // Scanning is emitted first, ahead of the device lookup. The 30 s timer fails the whole
        // stream with TimeoutException if it is still running by then; it stops once Connected
        // is emitted.
        return Observable.mergeArray(scanning, connectObservable)
            .publish { shared ->
                shared.mergeWith(
                    Observable
                        .timer(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
                        .takeUntil(shared.filter { it is ConnectUseCaseResult.Connected })
                        .flatMap {
                            // Merged into the shared stream, this error ends the whole connect
                            // stream. publish lets the timer watch the same emissions without
                            // subscribing to the connection a second time.
                            Observable.error<ConnectUseCaseResult>(TimeoutException())
                        }
                )
            }
            .takeUntil {
                // For a non-async factory the stream stays open after Connected, so a later
                // Disconnected still reaches the caller. For an async factory it completes right
                // after Connected is emitted.
                it is ConnectUseCaseResult.Disconnected ||
                    (bleConnectFactory.isAsync && it is ConnectUseCaseResult.Connected) ||
                    it is ConnectUseCaseResult.DeviceNotFound
            }
    }

    /**
     * Runs one connection attempt. It reuses existingConnection when one is given; otherwise it
     * builds a connection for the given type.
     */
    private fun internalConnect(
        device: RxBleDevice,
        existingConnection: VoxxDigitalBleConnection?,
        connectionType: ConnectionType,
        bleConnectFactory: BleConnectFactory,
        isBleCompatibilityModeEnabled: Boolean
    ): Observable<ConnectUseCaseResult> {
        // Cleared before each attempt, so a retry starts from an empty factory state.
        bleConnectFactory.clear()

        val deviceObservable = Observable.defer { Observable.just(device) }.share()

        // refCount(5) connects upstream only once five subscribers are present. Those are the
        // ConnectionCreated map, connectionCreatedObservable, stateObservable, the withLatestFrom
        // in connectedObservable and runOnSubscribeObservable. The map below therefore runs once,
        // and all five see the same connection.
        val connectionObservable = deviceObservable
            .map {
                // The compatibility flag of a reused connection is overwritten with the value for
                // this attempt.
                if (existingConnection != null) {
                    existingConnection.isCompatibilityModeEnabled = isBleCompatibilityModeEnabled
                    existingConnection
                } else {
                    // Any ConnectionType other than the two installer types gets a plain
                    // connection.
                    when (connectionType) {
                        ConnectionType.INSTALLER ->
                            VoxxDigitalBleConnection.factory.newInstallerConnection(it, isBleCompatibilityModeEnabled)

                        ConnectionType.DS4_INSTALLER ->
                            VoxxDigitalBleConnection.factory.newInstallerDsFamilyConnection(it, isBleCompatibilityModeEnabled)

                        else -> VoxxDigitalBleConnection.factory.newConnection(it, isBleCompatibilityModeEnabled)
                    }
                }
            }
            .publish()
            .refCount(5)

        // Emits once per created connection and drives the Connecting state.
        val connectionCreatedObservable = connectionObservable
            .map { Unit }
            .doOnNext { Timber.d("XPTO-ConnectUseCase , Connection Created - Connecting now") }
            .share()

        // switchMap follows the state stream of the latest connection only.
        val stateObservable = connectionObservable
            .switchMap { it.connectionStateObservable }
            .share()

        // Each CONNECTED state yields the latest connection. A TimeoutException on this path is
        // reported as UnableToConnect.
        val connectedObservable = stateObservable
            .filter { it == RxBleConnection.RxBleConnectionState.CONNECTED }
            .withLatestFrom(connectionObservable) { _, connection -> connection }
            .onErrorResumeNext { throwable ->
                if (throwable is TimeoutException) {
                    Observable.error(UnableToConnect(throwable))
                } else {
                    Observable.error(throwable)
                }
            }
            .share()

        // Runs the connect call but emits nothing; only its errors reach the result stream
        val runOnSubscribeObservable = with(RxExtension) {
            connectionObservable
                .switchMap { connection ->
                    Timber.d("XPTO-ConnectUseCase , Will Call Connect")
                    // A null result from the factory is treated as an empty stream. Whatever
                    // connect emits is dropped by the switch to never, so this stream only ever
                    // fails, and that failure becomes Disconnected in the merge below.
                    Observable.defer { bleConnectFactory.connect(connection)?.map { Unit } ?: Observable.empty() }
                }
                .observeOn(backgroundScheduler)
                .switchMap { Observable.never<ConnectUseCaseResult>() }
        }.share()

        // Drops any result equal to the one just before it, then maps a DeviceNotFound error to a
        // result.
        return Observable.defer {
            Observable.mergeArray(
                Observable.just(ConnectUseCaseResult.DeviceFound(device)),
                connectionObservable
                    .map { ConnectUseCaseResult.ConnectionCreated(it) },
                connectionCreatedObservable
                    .map { ConnectUseCaseResult.Connecting },
                runOnSubscribeObservable
                    .onErrorReturn { ConnectUseCaseResult.Disconnected(it) },
                connectedObservable
                    .map { ConnectUseCaseResult.Connected(it) }
            )
                .subscribeOn(backgroundScheduler)
                .distinctUntilChanged()
                .doOnNext {
                    Timber.d("XPTO-ConnectUseCase-Result: $it")
                    // Clearing on Disconnected means the factory holds no leftover connection
                    // state once the attempt has ended.
                    if (it is ConnectUseCaseResult.Disconnected) {
                        bleConnectFactory.clear()
                    }
                }
                .onErrorResumeNext { throwable ->
                    if (throwable is DeviceNotFound) {
                        // A DeviceNotFound error that reaches this merge becomes the
                        // DeviceNotFound result, which ends the stream through the takeUntil in
                        // the private connect.
                        Observable.just(ConnectUseCaseResult.DeviceNotFound)
                    } else {
                        Observable.error(throwable)
                    }
                }
        }
    }

    companion object {

        /**
         * Compared with BleDisconnectedException.state to decide whether to retry in compatibility
         * mode.
         */
        const val GATT_INSUF_PERMISSION_OR_TIMEOUT = 8
        /**
         * Pause before a found or given device is emitted.
         */
        const val DEVICE_DELAY_MS = 1000L
        /**
         * Longest wait, in seconds, for the scan to report the requested address.
         */
        const val SCAN_TIMEOUT_S = 10L
        /**
         * Seconds allowed from subscription until a Connected result.
         */
        const val CONNECT_TIMEOUT_S = 30L
    }
}
