/*
 * Connects to a BLE device and reports each stage as a ConnectAndIdentifyDeviceUseCaseResult:
 * connection state, an optional wait for the ignition to go off, an optional NVFS dump read and
 * module lookup, and a final Done. connect builds every stage stream from one shared connection
 * attempt. Each stage starts the next through switchMap and reads the current connection with
 * withLatestFrom on the ConnectionCreated stream. The open methods are the hooks for the dump
 * read, the repository lookup and the per-connection processing. The stopWatch field is reset when
 * the result stream is subscribed and read when Done is built, so Done carries the elapsed time of
 * the whole run.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dExtendedStatusCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.enumerator.ConnectionType
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.StopWatch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterInstance
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.Pair

abstract class DefaultConnectAndIdentifyDeviceUseCase(
    protected val connectUseCase: ConnectUseCase,
    internal val deviceInfoRepository: DeviceInfoRepository,
    internal val productFirmwareRepository: ProductFirmwareRepository
) : ConnectAndIdentifyDeviceUseCase {
    /**
     * One timer per instance, restarted by each subscription to the stream that connect returns.
     */
    private val stopWatch = StopWatch()

    companion object {
        const val DELAY_READ_IGNITION_OFF_MS = 1000L
        // Delays the IdentifyingModule result by 10 ms after a dump arrives instead of emitting it
        // together with the dump.
        const val DELAY_SHORT_MS = 10L
    }

    override fun connect(
        parameters: IConnectAndIdentifyParameters,
    ): Observable<ConnectAndIdentifyDeviceUseCaseResult> {

        // share() multicasts connectUseCase.connect, so the many derived streams below use one
        // subscription instead of each subscribing on its own.
        val origin = connectUseCase.connect(
            deviceMacAddress = parameters.deviceMacAddress,
            connectionType = ConnectionType.REGULAR,
            bleConnectFactory = parameters.bleConnectFactory
        )
            .share()

        // autoConnect subscribes to origin on the first subscriber and keeps the latest connection
        // flowing for every later withLatestFrom, even if subscribers come and go.
        val connectionCreatedObservable = origin
            .filterInstance<ConnectUseCaseResult.ConnectionCreated>()
            .map { it.connection }
            .publish()
            .autoConnect()

        // Start device identification once we have connection
        val connectedObservable = origin
            .filterInstance<ConnectUseCaseResult.Connected>()
            .take(1)
            .share()

        // Watches connection state only after the first Connected result, switching to that
        // connection's state stream and passing on only DISCONNECTED states.
        val disconnectedObservable =
            connectedObservable
                .withLatestFrom(connectionCreatedObservable) { _, connection -> connection }
                .switchMap { connection ->
                    connection.connectionStateObservable
                        .filter { it == RxBleConnection.RxBleConnectionState.DISCONNECTED }
                }
                .share()

        // The first element feeds the IgnitionOn results and the second emits once the stage is
        // passed. Example: statuses on, on, off send three commands, produce two IgnitionOn
        // emissions, and the second element emits once on the third response.
        val (ignOnObservable, validatedOrSkippedObservable) = if (parameters.shouldValidateIgnition) {
            // Trigger for re-sending the extended status command, and startWithItem sends the
            // first request as soon as Connected arrives.
            val extendedStatusSubject =
                PublishSubject.create<Unit>()
            // takeUntil with a negated predicate keeps the first ignition-off response and then
            // completes, so no further commands are sent after the ignition is off.
            val extendedStatusObservable =
                connectedObservable
                    .switchMap { extendedStatusSubject.startWithItem(Unit) }
                    .withLatestFrom(connectionCreatedObservable) { _, connection -> connection }
                    .switchMap { connection ->
                        connection.sendCommand(D2dExtendedStatusCommand()).ignoreProgressEvents()
                    }
                    .map { response -> response.res }
                    .takeUntil(Predicate { !it.isIgnitionOn })
                    .share()
            // The resend loop runs inside this element's doOnNext, so it depends on
            // ignOnObservable being subscribed, which the mergeArray below does.
            Pair(
                extendedStatusObservable
                    .takeWhile { extendedStatus ->
                        extendedStatus.isIgnitionOn
                    }
                    // Request the extended status again while the ignition is still on
                    .doOnNext {
                        // switchMap upstream drops the finished command stream and sends a fresh
                        // D2dExtendedStatusCommand right away, with no pause between requests.
                        extendedStatusSubject.onNext(Unit)
                    }
                    .map { }
                    .share(),
                extendedStatusObservable
                    .skipWhile { it.isIgnitionOn }
                    .take(1)
                    .map { }
                    .share()
            )
        } else {
            // Without validation, IgnitionOn never fires and the next stage starts directly on
            // Connected; defer delays subscribing until the result stream is subscribed.
            Pair(
                Observable.never<Unit>(),
                Observable.defer {
                    connectedObservable.map { }
                }.share()
            )
        }

        val readingDeviceInfoObservable: Observable<Unit>
        val deviceInfoObservable: Observable<NvfsDumpResponseModel>
        val deviceInfoReadObservable: Observable<NvfsDumpResponseModel>
        val identifiedObservable: Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>>
        val identifyingObservable: Observable<Unit>
        if (parameters.shouldIdentifyModule) {
            // The dump read starts only after the ignition stage passes, or right after Connected
            // when validation is off.
            readingDeviceInfoObservable = validatedOrSkippedObservable.share()
            deviceInfoObservable =
                readingDeviceInfoObservable
                    .withLatestFrom(connectionCreatedObservable) { _, connection -> connection }
                    .switchMap { connection ->
                        if (connection.connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                            // On a dead link this stage emits nothing instead of sending the dump
                            // command.
                            Observable.never()
                        } else {
                            Observable.defer {
                                // The qualified call goes through the open member, so a subclass
                                // override replaces how the dump is read.
                                this@DefaultConnectAndIdentifyDeviceUseCase.getReadDeviceInfoObservable(
                                    connection,
                                    parameters
                                )
                            }
                        }
                    }
                    .share()
            // Only the reported IdentifyingModule result is delayed; the lookup below still works
            // from the undelayed dump.
            deviceInfoReadObservable = deviceInfoObservable
                .delay(DELAY_SHORT_MS, TimeUnit.MILLISECONDS)
                .share()
            // switchMap cancels an unfinished lookup if another dump arrives.
            identifiedObservable = Observable.defer {
                deviceInfoObservable
                    .switchMap { dump -> getIdentifyDeviceObservable(parameters, dump) }
            }.share()
            // In this branch ReadingModuleInfo is reported after the lookup succeeds; in the other
            // branch it is reported before the lookup starts.
            identifyingObservable = identifiedObservable
                .map { }
                .share()
        } else {
            readingDeviceInfoObservable = Observable.never()
            deviceInfoObservable = Observable.never()
            deviceInfoReadObservable = Observable.never()
            // Skipping identification means no dump stages emit, and the ignition result triggers
            // the name-based lookup directly.
            identifyingObservable = validatedOrSkippedObservable.share()
            identifiedObservable =
                identifyingObservable
                    .switchMap {
                        // Only the first repository emission is used. It is paired with
                        // NvfsDumpResponseModel.empty() because no dump was read.
                        deviceInfoRepository.getByDeviceName(
                            parameters.deviceName,
                            parameters.deviceMacAddress
                        ).take(1)
                            .flatMap { deviceInfoModel ->
                                Observable.just(Pair(NvfsDumpResponseModel.empty(), deviceInfoModel))
                            }
                    }
                    .share()
        }

        // Runs the identified pair through the same disconnected guard, then through
        // GeneralInfoFetch and FirmwareCheckStep, which gets this use case instance.
        val doneObservable = Observable.defer {
            identifiedObservable
                .withLatestFrom(connectionCreatedObservable) { identified, connection -> Pair(identified, connection) }
                .switchMap { (identified, connection) ->
                    if (connection.connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                        Observable.never()
                    } else {
                        Observable.just(Pair(identified, connection))
                    }
                }
                // general info, then the newest BLE firmware check and device info save, then the final processing
                .switchMap(GeneralInfoFetch)
                .switchMap(FirmwareCheckStep(this))
        }.share()

        // All stage streams share the single connection attempt in origin. Consecutive equal
        // results are emitted once, a BLE disconnect error becomes a Disconnected result, and the
        // stream completes after the first Done.
        return Observable.mergeArray(
            origin.map { ConnectAndIdentifyDeviceUseCaseResult.ConnectionState(it) },
            ignOnObservable.map { ConnectAndIdentifyDeviceUseCaseResult.IgnitionOn },
            readingDeviceInfoObservable.map { ConnectAndIdentifyDeviceUseCaseResult.ReadingDeviceInfo },
            deviceInfoReadObservable.map { ConnectAndIdentifyDeviceUseCaseResult.IdentifyingModule },
            identifyingObservable.map { ConnectAndIdentifyDeviceUseCaseResult.ReadingModuleInfo },
            doneObservable.map { (nvfsDumpResponseModel, deviceInfoModel) -> ConnectAndIdentifyDeviceUseCaseResult.Done(nvfsDumpResponseModel, deviceInfoModel, stopWatch.stopAndGetElapsed()) },
            disconnectedObservable.map { ConnectAndIdentifyDeviceUseCaseResult.Disconnected(null) }
        )
            .distinctUntilChanged()
            .onErrorResumeNext(ConnectErrorHandler)
            // Terminate at first `Done` instead of executing forever
            .takeUntil(Predicate { result -> result is ConnectAndIdentifyDeviceUseCaseResult.Done })
            .doOnSubscribe { stopWatch.resetAndStart() }
    }

    /**
     * Sends an NVFS dump command on the connection and emits the parsed response.
     * Failures are reported as [ConnectAndIdentifyDeviceUseCaseException.DumpFailed].
     */
    open fun getReadDeviceInfoObservable(
        connection: VoxxDigitalBleConnection, parameters: IConnectAndIdentifyParameters
    ): Observable<NvfsDumpResponseModel> {
        // ignoreProgressEvents leaves only the command's final response, and its res field is the
        // dump. The wrapped error travels through the merged stream to ConnectErrorHandler.
        return connection
            .sendCommand(NvfsDumpCommand())
            .ignoreProgressEvents()
            .map { response -> response.res }
            .onErrorResumeNext { throwable: Throwable ->
                Observable.error(
                    ConnectAndIdentifyDeviceUseCaseException.DumpFailed(
                        throwable
                    )
                )
            }
    }

    /**
     * Looks up the device info matching the dump in the device info repository (retrying on errors)
     * and emits it paired with the dump.
     */
    open fun getIdentifyDeviceObservable(
        parameters: IConnectAndIdentifyParameters,
        dump: NvfsDumpResponseModel
    ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        // A blank id (empty or whitespace only) fails with DumpFailed before any repository call
        // is made.
        if (dump.id.isBlank()) {
            return Observable.error(ConnectAndIdentifyDeviceUseCaseException.DumpFailed(Exception("Id is empty")))
        }

        // A null platformName is passed as an empty string. retry(2) allows up to three attempts
        // before the error is passed on.
        return deviceInfoRepository.getByNamePlatformNameUpc(
            deviceName = parameters.deviceName,
            deviceMacAddress = parameters.deviceMacAddress,
            moduleId = dump.id,
            kitId = dump.kitId,
            platformName = dump.platformName ?: "",
            upc = dump.upc
        )
            .retry(2)
            .toObservable()
            .map { deviceInfoModel -> Pair(dump, deviceInfoModel) }
    }

    /**
     * Emits the identified dump and device info once processing is done.
     * Subclasses may override this to perform additional steps on the connection.
     */
    internal open fun getProcessDoneObservable(
        dump: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        connection: VoxxDigitalBleConnection
    ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        // defer builds the pair again for each subscription, and it holds the same two inputs that
        // were passed in.
        return Observable.defer { Observable.just(Pair(dump, deviceInfoModel)) }
    }
}
