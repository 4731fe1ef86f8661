/*
 * Holds one BLE link to a device. It finds the device by MAC address or by name (scanning only
 * when no device is known), opens a GATT connection through RxAndroidBle, and builds a set of
 * per-connection streams: notification reassembly, a one-at-a-time command queue, a one-at-a-time
 * write queue, RSSI polling, a keep-alive timer and connection-state tracking. These streams are
 * merged into the single observable that connect(), connectByMacAddress() and
 * connectByDeviceName() cache and share. Commands and raw writes enter through PublishSubjects,
 * which do not buffer, so they are only handled while that merged observable has a subscriber.
 * State reaches callers as both Rx observables and LiveData, and clean() must run before a fresh
 * connection pipeline can be built.
 */
package com.ixsafen.voxxblesdk.digital

import android.bluetooth.BluetoothGatt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble3.RxBleDevice
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScanner
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScannerFilter
import com.ixsafen.voxxblesdk.devicescanner.DefaultBleDeviceScannerFilterFactory
import com.ixsafen.voxxblesdk.devicescanner.DeviceNameFilter
import com.ixsafen.voxxblesdk.digital.command.CommandProcessorFactory
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.PingCommand
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload
import com.ixsafen.voxxblesdk.digital.util.Constants
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import com.ixsafen.voxxcore.logger.IVoxxLogger
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.Duration

/**
 * BLE connection to a Voxx digital device.
 *
 * @param rxBleClient The RxBleClient instance, held through a weak reference
 * @param isCompatibilityModeEnabled Compatibility mode flag
 * @param logger Optional logger
 * @param connectionPriority Connection priority of this connection
 */
open class VoxxDigitalBleConnection(
    rxBleClient: RxBleClient,
    var isCompatibilityModeEnabled: Boolean,
    internal val logger: IVoxxLogger?,
    internal val connectionPriority: Int = BluetoothGatt.CONNECTION_PRIORITY_HIGH
) {
    /**
     * Worked out on every read from the current device's name; it is false when there is no device
     * or the name is null.
     */
    val isDirectLoader: Boolean
        get() = _bleDevice?.name?.isDirectLoaderDevice() ?: false
    val isSystem: Boolean
        get() = _bleDevice?.name?.isSystemDevice() ?: false
    /**
     * A random value made once per instance, so two connections to the same device still have
     * different ids.
     */
    val id: String = UUID.randomUUID().toString()

    /**
     * Only dispose() sets this, and it is never reset, so later dispose() calls return at once.
     */
    private var _isDisposed: Boolean = false
    /**
     * Set by the constructors, then overwritten in getConnectionObservable with the address and
     * name of the device that was actually resolved.
     */
    var macAddress: String? = null
        private set
    var deviceName: String? = null
        private set
    /**
     * A weak reference, so every path that needs the client calls get() first and fails with
     * ClientDisposed if it has been collected.
     */
    private val rxBleClient: WeakReference<RxBleClient> = WeakReference(rxBleClient)
    /**
     * Listener fields; each one is called from the doOnNext of its matching public observable, so
     * it only fires while something subscribes to that observable.
     */
    private var _onDataReceived: OnDataReceivedListener? = null
    private var _onPacketReceived: OnPacketReceivedListener? = null
    private var _onDataWritten: OnDataWrittenListener? = null
    private var _onPacketWritten: OnPacketWrittenListener? = null
    private var _onConnected: OnConnectedListener? = null
    private var _onDisconnected: OnDisconnectedListener? = null

    // Usable payload size: default MTU minus header
    internal var _mtuSize = DEFAULT_MTU_SIZE - MTU_HEADER_SIZE

    /**
     * Volatile because it is written on the io scheduler (scan result, getBleDevice) and read on
     * caller threads. Once it is non-null, getScanObservable and connectByMacAddress skip
     * scanning.
     */
    @Volatile
    internal var _bleDevice: RxBleDevice? = null
        private set

    val bleDevice: RxBleDevice?
        get() = _bleDevice

    /**
     * Set each time a GATT connection is made and set back to null when the merged connection
     * observable is disposed; the priority request methods read it.
     */
    @Volatile
    private var _bleConnection: RxBleConnection? = null
    val bleConnection: RxBleConnection?
        get() = _bleConnection

    /**
     * Reset to APPLICATION on each new connection and on a connection error, and set to
     * MAINTENANCE once the MTU step of a connection has finished.
     */
    var currentOsMode = OsMode.APPLICATION
        internal set

    enum class OsMode {
        APPLICATION,
        MAINTENANCE
    }

    /**
     * The io scheduler, used for subscribing and observing across every pipeline in this class.
     */
    val backgroundScheduler: Scheduler = Schedulers.io()

    /**
     * Open, so a subclass can supply its own factory; the connection pipeline calls its
     * configure() on every connection and its keepAliveCommand() each time the keep-alive timer
     * fires.
     */
    open val configureConnectionFactory: IConfigureVoxxDigitalBleConnectionFactory =
        ConfigureDefaultVoxxDigitalBleConnectionFactory()

    /**
     * Each item pairs a command with the emitter of the caller's sendCommand stream; the
     * pipeline's concatMap drains these strictly one after another.
     */
    private val _commandQueueSubject =
        PublishSubject.create<Pair<IVoxxDigitalBleCommand<IVoxxDigitalBleCommandResponse>, ObservableEmitter<CommandResult<IVoxxDigitalBleCommandResponse>>>>()

    /**
     * Holds pending raw writes; the write stage takes them one at a time with concatMap, so a
     * write starts only after the previous one has finished or failed.
     */
    private val _writeQueueSubject = PublishSubject.create<WriteDataModel>()

    /**
     * Receives every raw notification chunk from the CONTROL_FROM characteristic, before any
     * reassembly.
     */
    private val _dataReceivedSubject = PublishSubject.create<ByteArray>()
    /**
     * hide() keeps callers from casting back to the subject and pushing data into it.
     */
    val dataReceived: Observable<ByteArray> = _dataReceivedSubject
        .hide()
        .doOnNext { _onDataReceived?.onReceived(it) }

    /**
     * Receives only payloads that reassembly has marked complete, as one byte array each.
     */
    private val _packetReceivedSubject = PublishSubject.create<ByteArray>()
    val packetReceived: Observable<ByteArray> = _packetReceivedSubject
        .hide()
        .doOnNext { _onPacketReceived?.onReceived(it) }

    /**
     * Internal, so other classes in the module can publish written bytes here as well.
     */
    internal val _dataWrittenSubject = PublishSubject.create<ByteArray>()
    val dataWritten: Observable<ByteArray> = _dataWrittenSubject
        .hide()
        .doOnNext { _onDataWritten?.onDataWritten(it) }

    internal val _packetWrittenSubject = PublishSubject.create<ByteArray>()
    val packetWritten: Observable<ByteArray> = _packetWrittenSubject
        .hide()
        .doOnNext { _onPacketWritten?.onPacketWritten(it) }

    /**
     * A BehaviorSubject, so a new subscriber gets the latest reading at once; distinctUntilChanged
     * then drops repeats such as two 0 readings in a row.
     */
    private val _rssiSubject = BehaviorSubject.create<Int>()
    val rssi: Observable<Int> = _rssiSubject
        .hide()
        .distinctUntilChanged()

    /**
     * Every assignment goes out through both the Rx subject and LiveData; postValue lets the
     * setter run on background threads. It must not be assigned during construction, because the
     * two fields it writes are declared after it.
     */
    var connectionState: RxBleConnectionState = RxBleConnectionState.DISCONNECTED
        set(value) {
            field = value
            _connectionStateObservable.onNext(value)
            _connectionStateLiveData.postValue(value)
        }

    /**
     * Starts as DISCONNECTED, because the connectionState field above has already been initialized
     * when this line runs.
     */
    private val _connectionStateLiveData = MutableLiveData(connectionState)
    /**
     * Lazy and deduplicated, so the same state posted twice reaches observers only once.
     */
    val connectionStateLiveData: LiveData<RxBleConnectionState> by lazy {
        _connectionStateLiveData.map { it }.distinctUntilChanged()
    }

    /**
     * A PublishSubject, so a subscriber sees only changes made after it subscribes. The RSSI stage
     * depends on a later change to reach its CONNECTED branch.
     */
    private val _connectionStateObservable = PublishSubject.create<RxBleConnectionState>()
    val connectionStateObservable: Observable<RxBleConnectionState> by lazy {
        _connectionStateObservable
            .hide()
            .distinctUntilChanged()
    }

    /**
     * Fed only by updateRssi, with posted values, so the LiveData can merge quick successive
     * readings.
     */
    private val _rssiLiveData = MutableLiveData<Int>()
    val rssiLiveData: LiveData<Int> by lazy {
        _rssiLiveData.map { it }.distinctUntilChanged()
    }

    /**
     * Start (true) and stop (false) signals for RSSI polling. They only take effect once the RSSI
     * stage has seen a CONNECTED state, because items sent to a PublishSubject before anyone
     * subscribes are lost.
     */
    private val _startStopRssiSubject = PublishSubject.create<Boolean>()

    /**
     * Shared observable of the current connection attempt, cleared by [clean].
     */
    var connectionObservable: Observable<VoxxDigitalBleConnection>? = null

    /**
     * Together with scanTimeoutUnit this bounds how long a scan may wait for its first match, 10
     * seconds by default, before it fails with a timeout.
     */
    var scanTimeout = DEFAULT_SCAN_TIMEOUT
    var scanTimeoutUnit = TimeUnit.SECONDS

    /**
     * Create a connection by means of its MAC address or its name.
     * @param deviceMacAddress MAC address
     * @param deviceName Device name
     * @param isCompatibilityModeEnabled Compatibility mode flag
     */
    constructor(
        rxBleClient: RxBleClient,
        deviceMacAddress: String?,
        deviceName: String?,
        isCompatibilityModeEnabled: Boolean,
        logger: IVoxxLogger?
    ) : this(rxBleClient, isCompatibilityModeEnabled, logger) {
        // Throws IllegalArgumentException when both the address and the name are null or blank.
        require(!deviceMacAddress.isNullOrBlank() || !deviceName.isNullOrBlank())

        this.macAddress = deviceMacAddress
        this.deviceName = deviceName
        if (!deviceMacAddress.isNullOrBlank()) {
            // When the cache returns a device for this address, later connection attempts use it
            // directly and do not scan.
            _bleDevice = RxBleDeviceCache.get(deviceMacAddress)
        }
    }

    /**
     * Create a connection based on a RxBleDevice instance.
     * @param rxBleDevice Underlying device
     * @param isCompatibilityModeEnabled Compatibility mode flag
     */
    constructor(
        rxBleClient: RxBleClient,
        rxBleDevice: RxBleDevice,
        isCompatibilityModeEnabled: Boolean,
        logger: IVoxxLogger?
    ) : this(rxBleClient, isCompatibilityModeEnabled, logger) {
        // The device is known from the start, so connectByMacAddress never scans for this
        // instance.
        _bleDevice = rxBleDevice
        this.macAddress = rxBleDevice.macAddress
        this.deviceName = rxBleDevice.name
    }

    /**
     * Connects to the underlying RxBleDevice, optionally scanning for it first
     * @param shouldScanFirst Flag to control if we want to execute a scan operation
     * @return An {Observable} with the connected VoxxDigitalBleConnection
     */
    fun connectByMacAddress(shouldScanFirst: Boolean = true): Observable<VoxxDigitalBleConnection> {
        // Copied into a local so that it stays non-null after the check, even if the property
        // changes meanwhile.
        val macAddress = this.macAddress
        if (macAddress == null) {
            return Observable.error(Exception("MacAddress must be present"))
        }

        // Later calls return the cached shared observable, ignoring shouldScanFirst, until clean()
        // clears it.
        if (connectionObservable != null) {
            return connectionObservable!!
        }

        val client = rxBleClient.get()
        if (client == null) {
            return Observable.error(VoxxDigitalBleException.ClientDisposed())
        }

        // Connects directly when the caller opts out of scanning or a device is already known;
        // otherwise it builds a device from the MAC through the client and stores it.
        val observable = if (!shouldScanFirst || _bleDevice != null) {
            val currentDevice = _bleDevice ?: client.getBleDevice(macAddress).also { _bleDevice = it }

            getConnectionObservable(currentDevice)
                .subscribeOn(backgroundScheduler)
                .observeOn(backgroundScheduler)
        } else {
            // Scans for exactly this address, and switchMap connects to each device the scan
            // emits.
            getScanObservable(BleDeviceScannerFilter(addresses = listOf(macAddress)))
                .observeOn(backgroundScheduler)
                .switchMap { getConnectionObservable(it) }
        }

        // share() lets every subscriber use one underlying connection. When the last one
        // unsubscribes the connection is torn down, and the next subscriber runs the whole chain
        // again.
        connectionObservable = observable.share()

        return connectionObservable!!
    }

    /**
     * The MAC address wins when both are set; the name path is used only when the address is null
     * or blank.
     */
    fun connect(): Observable<VoxxDigitalBleConnection> = when {
        !macAddress.isNullOrBlank() -> {
            connectByMacAddress()
        }
        !deviceName.isNullOrBlank() -> {
            connectByDeviceName()
        }
        else -> {
            Observable.error(Exception("Name must be present"))
        }
    }

    /**
     * Always scans, filtering by exact name, unless a device is already known; it caches the
     * observable in the same way as connectByMacAddress.
     */
    fun connectByDeviceName(): Observable<VoxxDigitalBleConnection> {
        val deviceName = this.deviceName
        if (deviceName == null) {
            return Observable.error(Exception("Name must be present"))
        }

        if (connectionObservable != null) {
            return connectionObservable!!
        }

        connectionObservable = getScanObservable(
            BleDeviceScannerFilter(deviceNames = listOf(DeviceNameFilter.Exactly(deviceName)))
        )
            .observeOn(backgroundScheduler)
            .switchMap { getConnectionObservable(it) }
            .share()

        return connectionObservable!!
    }

    /**
     * Returns the known device at once. Otherwise it takes the first scan match, fails if none
     * arrives within scanTimeout, waits 500 ms before passing the match on, and stores it as
     * _bleDevice.
     */
    private fun getScanObservable(filter: BleDeviceScannerFilter): Observable<RxBleDevice> {
        val device = _bleDevice
        if (device != null) {
            return Observable.just(device)
        }

        val client = rxBleClient.get()
        return if (client != null) {
            BleDeviceScanner(
                rxBleClient = client,
                deviceFilterFactory = DefaultBleDeviceScannerFilterFactory()
            ).scan(filter)
                .take(1)
                .timeout(scanTimeout, scanTimeoutUnit)
                .observeOn(backgroundScheduler)
                .delay(500, TimeUnit.MILLISECONDS)
                .map { it.bleDevice }
                .doOnNext { _bleDevice = it }
                .onErrorResumeNext { Observable.error(it) }
        } else {
            // Fails at once when the weak client reference has been cleared.
            Observable.error(VoxxDigitalBleException.ClientDisposed())
        }
    }

    /**
     * Builds the numbered stages below, all tied to one establishConnection, and merges them so
     * they live and die with the returned observable. Only the configured connection, after
     * passing through configure(), becomes the emitted item.
     */
    private fun getConnectionObservable(
        rxBleDevice: RxBleDevice,
        shouldRequestMtu: Boolean = true
    ): Observable<VoxxDigitalBleConnection> {
        // Overwrites the stored name and address with those of the resolved device, which matters
        // after a name scan.
        deviceName = rxBleDevice.name
        macAddress = rxBleDevice.macAddress

        // These subjects and flags belong to this call, so they keep their values if the returned
        // observable is subscribed to again.
        val refreshKeepAliveTimerSubject = PublishSubject.create<Unit>()
        val connectionChangesTrigger = PublishSubject.create<Unit>()
        // Becomes true after the first command that is not a PingCommand finishes, and from then
        // on picks the longer keep-alive interval.
        val didSendCommand = AtomicBoolean(false)
        // Stays false until the first configured emission. While it is false, the retry predicate
        // below returns true for a BleDisconnectedException.
        val shouldRetryConnection = AtomicBoolean(false)

        // 1 - Create connection to device
        val connectionCreatedObservable = with(RxExtension) { rxBleDevice.establishConnection(false).retry(
            CONNECT_RETRY,
            CONNECT_RETRY_DELAY_MS,
            TimeUnit.MILLISECONDS
        ) {
            // Returns true (retry) only when the device disconnects before the connection has ever
            // been configured; once configured, a disconnect error is passed on.
            if (it is BleDisconnectedException) {
                logger?.e(throwable = it, message = "Error Connecting, retry? ${shouldRetryConnection.get()}")
                !shouldRetryConnection.get()
            } else {
                // Any other error is never retried.
                logger?.e(throwable = it, message = "Something Happened during connection")
                false
            }
        } }.subscribeOn(backgroundScheduler)
            .observeOn(backgroundScheduler)
            .doOnError {
                // On a connection failure the mode goes back to APPLICATION and the state is
                // forced to DISCONNECTED, which also calls the disconnected listener.
                currentOsMode = OsMode.APPLICATION
                connectionStateChanged(
                    RxBleConnectionState.DISCONNECTED
                )
            }
            .doOnNext {
                // share() below lets the several stages that subscribe to this stream use one
                // establishConnection.
                currentOsMode = OsMode.APPLICATION
                _bleConnection = it
            }
            .share()

        // 2 - configure (request mtu, optional) new connection (Emit RxBleConnection if success)
        val connectionCreatedAndConfiguredObservable = connectionCreatedObservable
            .switchMap {
                // The MTU function's own output is discarded and replaced by the current _mtuSize.
                // That value is written back, the mode switches to MAINTENANCE, and the connection
                // is passed on.
                Observable.wrap(MtuRequestFunction(shouldRequestMtu, this).apply(it)).map { _mtuSize }
                    .flatMap { mtu ->
                        this._mtuSize = mtu
                        this.currentOsMode = OsMode.MAINTENANCE
                        Observable.just(it)
                    }
            }
            .delay(1, TimeUnit.SECONDS)
            // 3 - refresh keep alive timer (should run only if 'connectionCreatedAndConfiguredObservable' is emitting)
            .doOnNext {
                // Runs one second after configuration. It blocks further disconnect retries and
                // starts the keep-alive countdown.
                shouldRetryConnection.set(true)
                refreshKeepAliveTimerSubject
                    .onNext(Unit)
            }
            .share()

        // 5 - observe connection changes once the connection is configured
        val connectionChangesObservable = connectionChangesTrigger
            .switchMap { observeConnectionChanges(rxBleDevice) }
            .share()

        // 6 - listen to control from characteristics
        val notificationListenerObservable = connectionCreatedObservable
            .switchMap {
                // switchMap drops the notification subscription of the previous connection
                // whenever a new connection is emitted.
                setupNotification(it)
                    .flatMap {
                        // Turns every complete packet into a Unit, since only the side effects in
                        // setupNotification matter here.
                        Observable.just(Unit)
                    }
            }
            .share()

        // 7 - observe queue commands (Always returns non error observable)
        val commandQueueObservable = _commandQueueSubject.subscribeOn(backgroundScheduler)
            .observeOn(backgroundScheduler)
            .concatMap { (command, emitter) ->
                Observable.defer {
                    // executeCommand has already passed any error to the caller. onErrorComplete
                    // keeps a failed command from ending the queue, so doOnComplete runs after
                    // both successes and failures and refreshes the keep-alive each time.
                    executeCommand(command, emitter)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .onErrorComplete()
                        .doOnComplete {
                            // Pings do not count as real traffic, so they never switch the
                            // keep-alive to the longer interval.
                            if (command !is PingCommand) {
                                didSendCommand.set(true)
                            }
                            refreshKeepAliveTimerSubject.onNext(Unit)
                        }
                }
                    .map { Unit }
                    .onErrorReturnItem(Unit)
            }

        // 8 - observe read rssi
        val readRssiObservable = connectionStateObservable
            .subscribeOn(backgroundScheduler)
            .observeOn(backgroundScheduler)
            .withLatestFrom(connectionCreatedObservable) { a: RxBleConnectionState, b: RxBleConnection ->
                Pair(a, b)
            }
            .switchMap { (connectionState, connection) ->
                if (connectionState != RxBleConnectionState.CONNECTED) {
                    // When the state is anything other than CONNECTED, the stored RSSI is set to
                    // 0.
                    updateRssi(0)
                    Observable.just(0)
                } else {
                    // A new start or stop signal replaces the polling loop that is running.
                    _startStopRssiSubject
                        .switchMap { startTrigger ->
                            if (!startTrigger) {
                                // A stop emits -1 only inside this stream and does not call
                                // updateRssi, so RSSI observers keep the last real reading.
                                Observable.just(-1)
                            } else {
                                // Reads once, then, through repeatWhen, reads again 5 seconds
                                // after each completion, until a stop, a state change or a new
                                // connection replaces it.
                                connection.readRssi()
                                    .subscribeOn(backgroundScheduler)
                                    .toObservable()
                                    .repeatWhen {
                                        it.delay(
                                            DEFAULT_RSSI_READ_S,
                                            TimeUnit.SECONDS
                                        )
                                    }
                                    .doOnNext { updateRssi(it) }
                            }
                        }
                }
            }
            .map { Unit }

        // 9 - observe queue writes
        val writeQueueObservable = _writeQueueSubject
            .withLatestFrom(connectionCreatedObservable) { a: WriteDataModel, b: RxBleConnection ->
                Pair(a, b)
            }
            .concatMap { (writeData, connection) ->
                connection.writeCharacteristic(
                    Constants.BleDigitalCharacteristics.CONTROL_TO,
                    writeData.byteArray
                )
                    .subscribeOn(backgroundScheduler)
                    .doOnSuccess {
                        // A successful write publishes the same bytes as both data written and
                        // packet written.
                        _dataWrittenSubject.onNext(it)
                        _packetWrittenSubject.onNext(it)
                        // Completes the caller's Single with the bytes returned by
                        // writeCharacteristic. A failure goes to tryOnError and then becomes Unit,
                        // so the queue keeps running.
                        writeData.emitter.onSuccess(it)
                    }
                    .doOnError { writeData.emitter.tryOnError(it) }
                    .map { Unit }
                    .onErrorReturnItem(Unit)
                    .toObservable()
            }
            .onErrorResumeNext { Observable.empty() }

        // 10 - write keep alive request
        val keepAliveRequesterObservable = refreshKeepAliveTimerSubject
            .switchMap {
                // The interval is chosen when the refresh happens: 10 minutes after a real command
                // has been sent, 25 seconds before. switchMap restarts the timer on every refresh,
                // so the keep-alive fires only after that much idle time.
                if (didSendCommand.get()) {
                    Observable.timer(
                        KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT,
                        KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT_UNIT
                    )
                } else {
                    Observable.timer(
                        KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT,
                        KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT_UNIT
                    )
                }
            }
            .concatMap {
                // defer builds the keep-alive command only when the timer fires, using the
                // didSendCommand value of that moment.
                Observable.defer {
                    configureConnectionFactory.keepAliveCommand(
                        this,
                        didSendCommand.get()
                    )
                        .toSingleDefault(Unit)
                        .toObservable()
                }
            }

        // Merging subscribes every stage at once. Every stage except
        // connectionCreatedAndConfiguredObservable is wrapped in stopPropagationAndErrorsTyped, so
        // the configured RxBleConnection is the one stream passed in without that wrapper.
        return with(RxExtension) {
            Observable.mergeArray<RxBleConnection>(
                commandQueueObservable.stopPropagationAndErrorsTyped(),
                // observe read packets
                notificationListenerObservable.stopPropagationAndErrorsTyped(),
                connectionChangesObservable.stopPropagationAndErrorsTyped(),
                readRssiObservable.stopPropagationAndErrorsTyped(),
                writeQueueObservable.stopPropagationAndErrorsTyped(),
                keepAliveRequesterObservable.stopPropagationAndErrorsTyped(),
                connectionCreatedAndConfiguredObservable,
                connectionCreatedObservable.stopPropagationAndErrorsTyped()
            )
        }
            .subscribeOn(backgroundScheduler)
            .switchMap {
                // For each configured connection it runs the factory's configure() on this
                // instance, then emits this instance; a newer connection cancels a configure()
                // that is still running.
                configureConnectionFactory.configure(this)
                    .map { this@VoxxDigitalBleConnection }
            }
            .doOnNext(VoxxDigitalBleConnectionGetConnectionObservable2(connectionChangesTrigger, this))
            .doOnDispose {
                // Once the connection is gone, requestHighPriority and requestDefaultPriority fail
                // with "No Connection".
                logger?.w(message = "ConnectionOnDispose")
                _bleConnection = null
            }
    }

    /**
     * Send a command to the underlying device.
     * @param command
     * @return Observable of the command results; fails with DeviceNotConnected if the device
     * is not connected, otherwise the command is queued and executed in order.
     */
    fun <T : IVoxxDigitalBleCommandResponse> sendCommand(command: IVoxxDigitalBleCommand<T>): Observable<CommandResult<T>> {
        // Each subscriber to the returned observable queues the command again. Disposing a
        // subscription disposes the command.
        logger?.d(message = "${command.javaClass.simpleName} - sendCommand ${command.javaClass.simpleName}")
        return Observable.create { emitter ->
            logger?.d(message = "${command.javaClass.simpleName} - sendCommand - Emitter Created")

            emitter.setDisposable(Disposable.fromAction {
                logger?.d(message = "${command.javaClass.simpleName} - sendCommand - Disposed")
                command.dispose()
            })

            // Checks the live state reported by the device, not the cached connectionState field;
            // with no device the state is null and the call fails.
            if (_bleDevice?.connectionState != RxBleConnectionState.CONNECTED) {
                emitter.onError(VoxxDigitalBleException.DeviceNotConnected())
            } else {
                // The casts widen the generic types so that every command fits the single queue;
                // the results the emitter receives come from this same command.
                _commandQueueSubject.onNext(
                    Pair(
                        command as IVoxxDigitalBleCommand<IVoxxDigitalBleCommandResponse>,
                        emitter as ObservableEmitter<CommandResult<IVoxxDigitalBleCommandResponse>>
                    )
                )
            }
        }
    }

    /**
     * Sends the reading to the Rx subject and posts it to LiveData, so it can be called from any
     * thread.
     */
    internal fun updateRssi(rssi: Int) {
        _rssiSubject.onNext(rssi)
        _rssiLiveData.postValue(rssi)
    }

    private fun executeCommand(
        command: IVoxxDigitalBleCommand<IVoxxDigitalBleCommandResponse>,
        emitter: ObservableEmitter<CommandResult<IVoxxDigitalBleCommandResponse>>
    ): Completable {
        logger?.d(message = "${command.javaClass.simpleName} - executeCommand")

        // A new processor is created for each command and is disposed on every way the command can
        // end.
        val commandFactory = CommandProcessorFactory(
            command = command,
            logger = logger
        )

        // send(this) produces the command's results, and each result is passed through
        // VoxxDigitalBleConnectionExecuteCommand1 before it is forwarded.
        return commandFactory
            .send(this)
            .flatMap {
                VoxxDigitalBleConnectionExecuteCommand1(command, this).apply(it)
            }
            .doOnNext {
                // Each result goes straight to the caller as it arrives, so partial and progress
                // results stream out before Done.
                emitter.onNext(it)
            }
            .doOnError {
                logger?.e(
                    throwable = it,
                    message = "${command.javaClass.simpleName} - executeCommand-doOnError (emitter.isDisposed: ${emitter.isDisposed})"
                )
                // The caller may already have unsubscribed, and the error is only forwarded while
                // its emitter is still live.
                if (!emitter.isDisposed) {
                    emitter.onError(it)
                }
                // commandFactory.dispose() is called from more than one of these handlers for the
                // same command.
                commandFactory.dispose()
            }
            .doOnComplete {
                logger?.d(message = "${command.javaClass.simpleName} - executeCommand-doOnComplete (emitter.isDisposed: ${emitter.isDisposed})")
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
                commandFactory.dispose()
            }
            .doOnDispose {
                logger?.d(message = "${command.javaClass.simpleName} - executeCommand-doOnDispose (emitter.isDisposed: ${emitter.isDisposed})")
                // When the queue's subscription is disposed, the caller's stream is completed
                // rather than failed.
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
                commandFactory.dispose()
            }
            .doOnTerminate { commandFactory.dispose() }
            .ignoreElements()
    }

    /**
     * Single.create runs on each subscription, so nothing is queued until a subscription happens,
     * and every new subscription queues the bytes again.
     */
    fun writeToQueue(byteArray: ByteArray): Single<ByteArray> {
        logger?.d(message = "write Size: ${byteArray.size}")
        return Single
            .create<ByteArray> { emitter ->
                _writeQueueSubject.onNext(WriteDataModel(byteArray, emitter))
            }
            .hide()
            .subscribeOn(backgroundScheduler)
    }

    /**
     * switchMap flattens the notification observable. scan adds chunks into one payload; after a
     * complete payload, the next chunk starts a fresh one. For chunks A, B, C where B completes
     * the payload, A+B is emitted as a packet and C begins a new one.
     */
    private fun setupNotification(connection: RxBleConnection): Observable<Unit> {
        return connection.setupNotification(Constants.BleDigitalCharacteristics.CONTROL_FROM)
            .subscribeOn(backgroundScheduler)
            .observeOn(backgroundScheduler)
            .switchMap { it }
            .doOnNext {
                // Raw chunks are published before reassembly, so dataReceived sees every
                // notification, including partial ones.
                _dataReceivedSubject.onNext(it)
            }
            // Accumulates notifications into a payload, starting a new one after each complete packet
            .scan(BleDigitalPayload()) { current, data ->
                val payload = if (current.isComplete) BleDigitalPayload() else current
                payload.add(data)
            }
            .filter { it.isComplete }
            .doOnNext {
                // Only complete payloads get this far, so packetReceived sees each reassembled
                // packet once.
                _packetReceivedSubject.onNext(it.toByteArray())
            }
            .flatMap { Observable.just(Unit) }
    }

    /**
     * Called on each emission of connectionChangesTrigger; the switchMap upstream replaces the
     * previous state subscription.
     */
    private fun observeConnectionChanges(device: RxBleDevice): Observable<Unit> {
        return with(RxExtension) {
            device.observeConnectionStateChanges()
                .doOnNext {
                    connectionStateChanged(it)
                }
                .stopPropagation()
        }
    }

    /**
     * The setter publishes every state. Listeners fire only for CONNECTED and DISCONNECTED, and
     * CONNECTING and DISCONNECTING just update the state.
     */
    internal fun connectionStateChanged(connectionState: RxBleConnectionState) {
        this.connectionState = connectionState

        if (connectionState == RxBleConnectionState.CONNECTED) {
            _onConnected?.onConnected()
        } else if (connectionState == RxBleConnectionState.DISCONNECTED) {
            _onDisconnected?.onDisconnected()
        }
    }

    /**
     * Calls dispose() when the lifecycle reaches ON_DESTROY; the observer stays registered on that
     * lifecycle.
     */
    fun attachToLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    /**
     * Needs both a live RxBleConnection and a device in the CONNECTED state, and checks them in
     * that order, so the error message tells which one is missing.
     */
    fun requestHighPriority(): Completable {
        val connection = _bleConnection ?: return Completable.error(Exception("No Connection"))
        if (_bleDevice?.connectionState != RxBleConnectionState.CONNECTED) {
            return Completable.error(Exception("Not Connected"))
        }

        return connection.requestConnectionPriority(
            BluetoothGatt.CONNECTION_PRIORITY_HIGH,
            DEFAULT_DELAY_PRIORITY_CHANGES_MS,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(backgroundScheduler)
    }

    /**
     * Same checks as requestHighPriority, but asks for the balanced priority with the same 3500 ms
     * delay.
     */
    fun requestDefaultPriority(): Completable {
        val connection = _bleConnection ?: return Completable.error(Exception("No Connection"))
        if (_bleDevice?.connectionState != RxBleConnectionState.CONNECTED) {
            return Completable.error(Exception("Not Connected"))
        }

        return connection.requestConnectionPriority(
            BluetoothGatt.CONNECTION_PRIORITY_BALANCED,
            DEFAULT_DELAY_PRIORITY_CHANGES_MS,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(backgroundScheduler)
    }

    /**
     * Lets the next connect call build a new pipeline; subscribers of the old shared observable
     * keep it.
     */
    fun clean() {
        connectionObservable = null
    }

    /**
     * The _isDisposed flag makes repeated calls return at once.
     */
    fun dispose() {
        if (_isDisposed) {
            return
        }
        _isDisposed = true
    }

    /**
     * Has an effect only while the RSSI stage is subscribed and has seen a CONNECTED state.
     */
    fun startRssiMonitoring() {
        _startStopRssiSubject.onNext(true)
    }

    fun stopRssiMonitoring() {
        _startStopRssiSubject.onNext(false)
    }

    /**
     * The kinds of result a command can emit; the is… helpers test the concrete class at runtime.
     */
    sealed class CommandResult<T : IVoxxDigitalBleCommandResponse> {
        val isAcknowledgeReceived: Boolean
            get() = this is AcknowledgeReceived<T>

        class AcknowledgeReceived<T : IVoxxDigitalBleCommandResponse> : CommandResult<T>()

        val isWriteDone: Boolean
            get() = this is WriteDone<T>

        class WriteDone<T : IVoxxDigitalBleCommandResponse> : CommandResult<T>()

        val isDone: Boolean
            get() = this is Done<T>

        /**
         * The final response; duration starts at zero and only code in this module can set it.
         */
        class Done<T : IVoxxDigitalBleCommandResponse>(val res: T) : CommandResult<T>() {
            var duration: Duration = Duration.ZERO
                internal set
        }

        class WriteMoreDataStopAndGo<T : IVoxxDigitalBleCommandResponse> : CommandResult<T>()

        /**
         * Asks for more data under sliding-window flow, carrying variableReceiver and whether more
         * data follows.
         */
        class WriteMoreDataSlidingWindow<T : IVoxxDigitalBleCommandResponse>(
            val variableReceiver: Int,
            val hasMoreData: Boolean
        ) :
            CommandResult<T>()

        /**
         * A chunk of raw response bytes, with an optional parsed partial value.
         */
        class PartialResult<T : IVoxxDigitalBleCommandResponse>(
            val result: ByteArray,
            val partialResult: Any? = null
        ) :
            CommandResult<T>()

        /**
         * Write progress with a flag telling whether more data remains.
         */
        class WritingProgress<T : IVoxxDigitalBleCommandResponse>(
            val progress: Double,
            val hasMoreData: Boolean
        ) : CommandResult<T>()
    }

    /**
     * Builds connections of the base class or one of its installer subclasses from a weakly held
     * client; every method throws ClientDisposed once the client has been collected.
     */
    class Factory(rxBleClient: RxBleClient) {

        private val rxBleClient: WeakReference<RxBleClient>

        init {
            this.rxBleClient = WeakReference(rxBleClient)
        }

        /**
         * Creates a new connection by means of its MAC address.
         * @param deviceMacAddress MAC address
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newConnection(
            deviceMacAddress: String,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            // Connections built here get no logger and connect by MAC address, with no name set.
            val client = this.rxBleClient.get()
            if (client != null) {
                return VoxxDigitalBleConnection(
                    rxBleClient = client,
                    deviceMacAddress = deviceMacAddress,
                    deviceName = null,
                    isCompatibilityModeEnabled = isCompatibilityModeEnabled,
                    logger = null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }

        /**
         * Creates a new connection based on a RxBleDevice instance.
         * @param rxBleDevice Underlying device
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newConnection(
            rxBleDevice: RxBleDevice,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            val client = this.rxBleClient.get()
            if (client != null) {
                return VoxxDigitalBleConnection(
                    client,
                    rxBleDevice,
                    isCompatibilityModeEnabled,
                    null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }

        /**
         * Creates a new installer connection by means of its MAC address.
         * @param deviceMacAddress MAC address
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newInstallerConnection(
            deviceMacAddress: String,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            val client = this.rxBleClient.get()
            if (client != null) {
                // Same checks as newConnection, but returns the installer subclass.
                return VoxxDigitalBleConnectionInstaller(
                    rxBleClient = client,
                    deviceMacAddress = deviceMacAddress,
                    deviceName = null,
                    isCompatibilityModeEnabled = isCompatibilityModeEnabled,
                    logger = null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }

        /**
         * Creates a new installer connection based on a RxBleDevice instance.
         * @param rxBleDevice Underlying device
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newInstallerConnection(
            rxBleDevice: RxBleDevice,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            val client = this.rxBleClient.get()
            if (client != null) {
                return VoxxDigitalBleConnectionInstaller(
                    client,
                    rxBleDevice,
                    isCompatibilityModeEnabled,
                    null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }

        /**
         * Creates a new DS family installer connection by means of its MAC address.
         * @param deviceMacAddress MAC address
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newInstallerDsFamilyConnection(
            deviceMacAddress: String,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            val client = this.rxBleClient.get()
            if (client != null) {
                // Same checks as newConnection, but returns the DS family installer subclass.
                return VoxxDigitalBleConnectionInstallerDsFamily(
                    rxBleClient = client,
                    deviceMacAddress = deviceMacAddress,
                    deviceName = null,
                    isCompatibilityModeEnabled = isCompatibilityModeEnabled,
                    logger = null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }

        /**
         * Creates a new DS family installer connection based on a RxBleDevice instance.
         * @param rxBleDevice Underlying device
         * @param isCompatibilityModeEnabled Compatibility mode flag
         */
        @Throws(VoxxDigitalBleException.ClientDisposed::class)
        fun newInstallerDsFamilyConnection(
            rxBleDevice: RxBleDevice,
            isCompatibilityModeEnabled: Boolean
        ): VoxxDigitalBleConnection {
            val client = this.rxBleClient.get()
            if (client != null) {
                return VoxxDigitalBleConnectionInstallerDsFamily(
                    rxBleClient = client,
                    rxBleDevice = rxBleDevice,
                    isCompatibilityModeEnabled = isCompatibilityModeEnabled,
                    logger = null
                )
            }
            throw VoxxDigitalBleException.ClientDisposed()
        }
    }

    /**
     * Listener callbacks, run from the doOnNext of the matching public observable on the thread
     * that delivers its items.
     */
    interface OnDataReceivedListener {
        fun onReceived(data: ByteArray)
    }

    interface OnPacketReceivedListener {
        fun onReceived(data: ByteArray)
    }

    interface OnDataWrittenListener {
        fun onDataWritten(data: ByteArray)
    }

    interface OnPacketWrittenListener {
        fun onPacketWritten(data: ByteArray)
    }

    interface OnConnectedListener {
        fun onConnected()
    }

    interface OnDisconnectedListener {
        fun onDisconnected()
    }

    /**
     * Pairs queued bytes with the emitter of the caller's Single, so the write stage can complete
     * or fail that Single.
     */
    internal class WriteDataModel(val byteArray: ByteArray, val emitter: SingleEmitter<ByteArray>)

    companion object {
        /**
         * Must be assigned before any use; reading it first throws
         * UninitializedPropertyAccessException.
         */
        lateinit var factory: Factory

        /**
         * The idle time before a keep-alive once a real command has been sent, read together with
         * its unit below (10 minutes).
         */
        const val KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT: Long = 10

        val KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT_UNIT = TimeUnit.MINUTES

        /**
         * The idle time before a keep-alive while no real command has been sent yet (25 seconds).
         */
        const val KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT: Long = 25

        val KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT_UNIT = TimeUnit.SECONDS

        private const val DEFAULT_DELAY_PRIORITY_CHANGES_MS = 3500L
        private const val DEFAULT_RSSI_READ_S = 5L
        private const val DEFAULT_SCAN_TIMEOUT = 10L

        /**
         * 23 is the default BLE ATT MTU; subtracting MTU_HEADER_SIZE gives an initial usable
         * payload of 18 bytes.
         */
        private const val DEFAULT_MTU_SIZE = 23
        private const val MAX_MTU_SIZE = 247
        private const val MIN_MTU_SIZE = 23
        private const val MTU_HEADER_SIZE = 5

        /**
         * CONNECT_RETRY and CONNECT_RETRY_DELAY_MS are passed to the retry on establishConnection.
         */
        private const val CONNECT_RETRY = 3
        private const val CONNECT_RETRY_DELAY_MS = 500L
        private const val INITIAL_CONNECTION_PRIORITY_TIMEOUT_MS = 500L

        /**
         * A process-wide connection that callers can share, exposed read-only through the mapped
         * LiveData below.
         */
        private val _shared = MutableLiveData<VoxxDigitalBleConnection>()
        val shared: LiveData<VoxxDigitalBleConnection> by lazy {
            _shared.map { it }
        }

        /**
         * Skips values equal to the current one. postValue applies the value later, so two quick
         * calls with the same new value both post.
         */
        fun setSharedConnection(value: VoxxDigitalBleConnection?) {
            if (_shared.value == value) {
                return
            }

            _shared.postValue(value)
        }
    }
}
