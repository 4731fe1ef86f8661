/*
 * Drives the dashboard for one 8504d sensor on a bus, from reading its state to sending setting
 * changes and finishing the session. Public methods push user intents into subjects, and
 * buildMainStream wires each subject into its own Rx pipeline, which reports through loading,
 * data, error and navigation events. Loading resolves the peripheral through the subclass, then
 * reads the sensor, the user and the temperature unit and emits the dashboard sections. The
 * sensitivity, test mode and report commands pair with the latest resolved peripheral and go to
 * the device, and test mode and report changes then trigger a reload. The connection must be
 * assigned before any intent reaches a stream that uses it.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloadercore.AppShared
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.UserRepository
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardSectionModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.bus.sensor.Sensor8504dReport
import com.ixsafen.voxxblesdk.digital.enumerator.BusChannel
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ReadSensor8504dDataUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase
import com.ixsafen.voxxcore.TemperatureValue
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Subclasses decide how a UUID becomes a BusPeripheralModel, and everything else is shared.
 * Callers must set connection before load or done, since the lateinit property is read inside the
 * pipelines.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class FlashingSharedSensor8504dViewModel(
    private val readSensor8504dDataUseCase: ReadSensor8504dDataUseCase,
    private val appSettingsRepository: AppSettingsRepository,
    private val updateSensor8504dTestModeUseCase: UpdateSensor8504dTestModeUseCase,
    private val updateSensor8504dSensitivityUseCase: UpdateSensor8504dSensitivityUseCase,
    private val updateSensor8504dReportUseCase: UpdateSensor8504dReportUseCase,
    private val directLoaderDs4PortMaintenanceUseCase: DirectLoaderDs4PortMaintenanceUseCase,
    private val userRepository: UserRepository,
) : BaseViewModel<FlashingSharedSensor8504dViewModel.NavigationEvent,
        FlashingSharedSensor8504dViewModel.DataEvent,
        FlashingSharedSensor8504dViewModel.ErrorEvent,
        FlashingSharedSensor8504dViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    companion object {
        /**
         * Seconds the sensor read may run before the timeout fails it, which surfaces as
         * ErrorEvent.Loading.
         */
        const val LOAD_TIMEOUT_S = 15L
    }

    // Properties
    // Public
    lateinit var connection: VoxxDigitalBleConnection

    // Private
    private val _loadSubject = PublishSubject.create<String>()
    /**
     * Fed by reload() and also internally after a successful test mode change or report update, so
     * the dashboard shows the device's new state.
     */
    private val _reloadDataSubject = PublishSubject.create<Unit>()

    /**
     * Each intent has its own PublishSubject, so values pushed before buildMainStream is
     * subscribed are not replayed.
     */
    private val _updateSensorSensitivitySubject = PublishSubject.create<UpdateSensorDataModel>()
    private val _updateSensorReportSubject = PublishSubject.create<UpdateSensorReportDataModel>()
    private val _changeTestModeSubject = PublishSubject.create<ChangeTestModeDataModel>()
    private val _identifySubject = PublishSubject.create<Unit>()

    /**
     * Emits when the user finishes, and leads to NavigationEvent.Done once any port restore is
     * over.
     */
    private val _doneSubject = PublishSubject.create<Unit>()

    // Override
    override fun buildMainStream(): Observable<Unit> {
        // Split
        val busPeripheralStream = RxExtension
            .throttleFirstForUserClick(_loadSubject)
            .observeOn(backgroundScheduler)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // switchMap drops a lookup that is still pending when a newer load arrives, so
                // only the latest UUID can produce a peripheral. The whole chain is shared with
                // publish().refCount(), so the data, update and report pipelines reuse one lookup
                // instead of each resolving the peripheral again.
                getBusPeripheral(it)
                    .toObservable()
                    .catch(onError = {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        if (it is NoSuchElementException) {
                            // A NoSuchElementException from the lookup means the peripheral was
                            // not found, and any other throwable is reported as a generic loading
                            // failure.
                            sendErrorEvent(ErrorEvent.BusPeripheralNotFound)
                        } else {
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                    })
            }
            .publish()
            .refCount()

        // A read starts either from a freshly resolved peripheral or from a reload tap paired with
        // the last resolved one. A reload before any peripheral exists is dropped by
        // withLatestFrom. The reload path starts loading itself because it skips the lookup step
        // that normally does it.
        val dataStream = Observable
            .merge(
                busPeripheralStream,
                RxExtension
                    .throttleFirstForUserClick(_reloadDataSubject)
                    .withLatestFrom(busPeripheralStream, { _, busPeripheral ->
                        busPeripheral
                    })
                    .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) },
            )
            .observeOn(backgroundScheduler)
            .switchMap {
                // take(1) fixes the user for this read, so later user emissions do not repeat the
                // device read, and switchMap abandons the fetch if a newer trigger comes.
                userRepository
                    .get()
                    .take(1)
                    .map { user ->
                        Pair(it, user)
                    }
            }
            .switchMap {
                // defer builds the read when it is subscribed, so it uses the connection as it is
                // at that point. After one sensor read, every distinct temperature unit from the
                // settings re-emits the same data with the new unit, without another device read.
                Observable.defer {
                    readSensor8504dDataUseCase
                        .read(connection, it.first)
                        .timeout(LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                        .flatMapObservable { sensor8504dDataModel ->
                            appSettingsRepository
                                .get()
                                .map { appSettingsModel ->
                                    appSettingsModel.temperatureUnit
                                }
                                .distinctUntilChanged()
                                .map { temperatureUnit ->
                                    Triple(sensor8504dDataModel, temperatureUnit, it.second)
                                }
                        }
                        .catch(onError = { throwable ->
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(throwable))
                        })
                }
            }
            .doOnNext {
                // The triple holds the sensor data, the temperature unit and the user.
                val dataModel = it.first

                // This stops the indicator started by a load, a reload, or a test mode or report
                // change whose reload led here.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                // LinkedHashMap keeps insertion order, so the sections reach the UI as Shock,
                // Tilt, Temperature, Options.
                val items =
                    LinkedHashMap<Sensor8504dDashboardSectionModel, List<Sensor8504dDashboardItemModel>>()

                // Sensors
                items[Sensor8504dDashboardSectionModel.Shock] = listOf(
                    Sensor8504dDashboardItemModel.Channel(
                        dataModel.shock.toFloat(),
                        BusChannel.Shock,
                        dataModel.shockStatusReport,
                    ),
                )

                // The tilt reading becomes a Float for the shared Channel item, paired with its
                // status report, like shock above.
                items[Sensor8504dDashboardSectionModel.Tilt] = listOf(
                    Sensor8504dDashboardItemModel.Channel(
                        dataModel.tilt.toFloat(),
                        BusChannel.Tilt,
                        dataModel.tiltStatusReport,
                    ),
                )

                // The raw temperature is taken as Celsius and goes out with the user's unit, so
                // the item can show it in that unit.
                items[Sensor8504dDashboardSectionModel.Temperature] = listOf(
                    Sensor8504dDashboardItemModel.Temperature(
                        TemperatureValue.Celsius(dataModel.temperature.toDouble()),
                        it.second
                    ),
                )

                // RefreshInfo is always present, and the log buttons are added only for debug
                // builds, internal releases or accounts flagged isVoxxAccount.
                val optionItems = mutableListOf<Sensor8504dDashboardItemModel>()

                // Reload button
                optionItems += Sensor8504dDashboardItemModel.Button.RefreshInfo

                // Debug
                if (AppShared.isDebug() || AppShared.isInternalRelease() || it.third.isVoxxAccount) {
                    optionItems += Sensor8504dDashboardItemModel.Button.ShowLog

                    // Clear log button
                    optionItems += Sensor8504dDashboardItemModel.Button.ClearLog
                }

                // Options is inserted last, so it stays the final section.
                items[Sensor8504dDashboardSectionModel.Options] = optionItems

                // Send
                sendDataEvent(DataEvent.Items(items))
            }

        // Loading starts on the caller's thread before work moves to the background scheduler, and
        // the change is then paired with the current peripheral for its bus address.
        val updateSensitivityStream = RxExtension
            .throttleFirstForUserClick(_updateSensorSensitivitySubject)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .observeOn(backgroundScheduler)
            .withLatestFrom(busPeripheralStream, { model, busPeripheral ->
                Pair(model, busPeripheral)
            })
            .switchMap {
                val model = it.first
                val busPeripheral = it.second

                // The update signals only completion, so toSingleDefault(model) passes the request
                // on and the success step knows which channel changed.
                updateSensor8504dSensitivityUseCase
                    .update(
                        connection,
                        busPeripheral.address,
                        model.channel,
                        model.newValue
                    )
                    .toSingleDefault(model)
                    .toObservable()
                    .catch(onError = {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingSensor(model.channel, it))
                    })
            }
            .doOnNext {
                // A sensitivity change reports Updated for its channel and does not reload the
                // dashboard.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.Updated(it.channel))
            }

        // Same shape as the sensitivity pipeline, except that success reloads the data instead of
        // stopping the indicator.
        val changeTestModeStream = RxExtension
            .throttleFirstForUserClick(_changeTestModeSubject)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .observeOn(backgroundScheduler)
            .withLatestFrom(busPeripheralStream, { model, busPeripheral ->
                Pair(model, busPeripheral)
            })
            .switchMap {
                val model = it.first
                val busPeripheral = it.second

                updateSensor8504dTestModeUseCase
                    .update(
                        connection,
                        busPeripheral.address,
                        model.channel,
                        model.isEnabled
                    )
                    .toSingleDefault(model)
                    .toObservable()
                    .catch(onError = {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        if (model.isEnabled) {
                            // Enable and disable failures are separate events, so the UI can tell
                            // which action failed on which channel.
                            sendErrorEvent(ErrorEvent.EnablingTestMode(model.channel, it))
                        } else {
                            sendErrorEvent(ErrorEvent.DisablingTestMode(model.channel, it))
                        }
                    })
            }
            .doOnNext {
                if (it.isEnabled) {
                    sendDataEvent(DataEvent.TestModeEnabled(it.channel))
                } else {
                    sendDataEvent(DataEvent.TestModeDisabled(it.channel))
                }

                // Loading is not stopped here: the reload keeps the indicator on until dataStream
                // emits fresh items and stops it.
                _reloadDataSubject.onNext(Unit)
            }

        val identifyStream = RxExtension
            .throttleFirstForUserClick(_identifySubject)
            .observeOn(backgroundScheduler)
            .withLatestFrom(busPeripheralStream, { _, busPeripheral ->
                busPeripheral
            })
            .switchMap {
                Observable.never<Unit>()
            }

        // On success the report change only triggers a reload, and the indicator started here is
        // stopped when the reloaded items arrive.
        val updateReportStream = RxExtension
            .throttleFirstForUserClick(_updateSensorReportSubject)
            .observeOn(backgroundScheduler)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .withLatestFrom(busPeripheralStream, { model, busPeripheral ->
                Pair(model, busPeripheral)
            })
            .switchMap {
                val model = it.first
                val busPeripheral = it.second

                updateSensor8504dReportUseCase
                    .update(
                        connection,
                        busPeripheral.address,
                        model.channel,
                        model.report
                    )
                    .toSingleDefault(model)
                    .toObservable()
                    .catch(onError = {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        sendErrorEvent(ErrorEvent.UpdatingSensorReport(model.channel, it))
                    })
            }
            .doOnNext { _reloadDataSubject.onNext(Unit) }

        // Finishing needs no bus peripheral, so it runs even if nothing was loaded.
        val doneStream = RxExtension
            .throttleFirstForUserClick(_doneSubject)
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .switchMap {
                // Loader?
                if (!connection.isDirectLoader) {
                    // Without a direct loader there is nothing to restore, so the Done navigation
                    // follows at once.
                    Observable.just(Unit)
                } else {
                    // For a direct loader the port is restored first, and a failure reports
                    // Finalizing instead of navigating.
                    directLoaderDs4PortMaintenanceUseCase
                        .restore(connection)
                        .toObservable()
                        .catch(onError = {
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Finalizing(it))
                        })
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Sent after the loading indicator stops, so the next screen does not start with
                // loading still shown.
                sendNavigationEvent(NavigationEvent.Done)
            }

        // Each pipeline is mapped to a never-emitting stream, so the returned Observable never
        // emits and works only through side effects. onErrorResumeNext ends a failing pipeline
        // quietly instead of terminating the merge, so the other pipelines keep working.
        return Observable
            .mergeArray(
                busPeripheralStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                dataStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                updateSensitivityStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                changeTestModeStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                identifyStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                updateReportStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
                doneStream
                    .switchMap { Observable.never<Unit>() }
                    .onErrorResumeNext { _: Throwable -> Observable.never() },
            )
    }

    // Public
    fun load(
        busPeripheralUuid: String
    ) {
        // Repeated taps are thinned by throttleFirstForUserClick, and a newer UUID replaces a
        // pending lookup.
        _loadSubject.onNext(busPeripheralUuid)
    }

    fun identify() {
        _identifySubject.onNext(Unit)
    }

    /**
     * Has no effect until a peripheral has been resolved by load.
     */
    fun reload() {
        _reloadDataSubject.onNext(Unit)
    }

    /**
     * Sends the channel with isEnabled true, and disableTestMode below sends false.
     */
    fun enableTestMode(channel: BusChannel) {
        _changeTestModeSubject.onNext(ChangeTestModeDataModel(channel, true))
    }

    fun disableTestMode(channel: BusChannel) {
        _changeTestModeSubject.onNext(ChangeTestModeDataModel(channel, false))
    }

    /**
     * The slider value is truncated toward zero, so 7.9f is sent as 7 and -0.5f as 0.
     */
    fun updateSensitivity(channel: BusChannel, value: Float) {
        val newValue = value.toInt()

        _updateSensorSensitivitySubject.onNext(UpdateSensorDataModel(channel, newValue))
    }

    /**
     * The report goes unchanged with its channel to the report pipeline, which reloads the
     * dashboard on success.
     */
    fun updateReport(channel: BusChannel, report: Sensor8504dReport) {
        _updateSensorReportSubject.onNext(UpdateSensorReportDataModel(channel, report))
    }

    fun done() {
        _doneSubject.onNext(Unit)
    }

    // Abstract
    abstract fun getBusPeripheral(busPeripheralUuid: String): Single<BusPeripheralModel>

    // Sub
    sealed class NavigationEvent : ViewModelNavigationEvent {
        // Emitted once finishing succeeds, including any direct-loader port restore.
        data object Done : NavigationEvent()
    }

    /**
     * Results that the screen renders or reacts to.
     */
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Sections mapped to their items, in the display order kept by the LinkedHashMap.
         */
        class Items(
            val items: LinkedHashMap<Sensor8504dDashboardSectionModel, List<Sensor8504dDashboardItemModel>>
        ) : DataEvent()

        class TestModeEnabled(val channel: BusChannel) : DataEvent()
        class TestModeDisabled(val channel: BusChannel) : DataEvent()
        /**
         * Sent only after a successful sensitivity change.
         */
        class Updated(val channel: BusChannel) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Every error carries the throwable that caused it, except BusPeripheralNotFound, which has
     * none. Channel-specific cases also name the channel involved.
     */
    sealed class ErrorEvent(
        throwable: Throwable?,
    ) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        data object BusPeripheralNotFound : ErrorEvent(null)

        class Loading(throwable: Throwable) : ErrorEvent(throwable)

        class EnablingTestMode(val channel: BusChannel, throwable: Throwable) : ErrorEvent(throwable)

        class DisablingTestMode(val channel: BusChannel, throwable: Throwable) : ErrorEvent(throwable)

        class UpdatingSensor(val channel: BusChannel, throwable: Throwable) : ErrorEvent(throwable)

        class UpdatingSensorReport(val channel: BusChannel, throwable: Throwable) : ErrorEvent(throwable)

        /**
         * Raised when restoring the direct loader port fails during done.
         */
        class Finalizing(throwable: Throwable) : ErrorEvent(throwable)
    }

    // Data
    class ChangeTestModeDataModel(
        val channel: BusChannel,
        val isEnabled: Boolean,
    )

    /**
     * newValue already holds the truncated integer from updateSensitivity.
     */
    class UpdateSensorDataModel(
        val channel: BusChannel,
        val newValue: Int,
    )

    /**
     * Pairs a channel with the report setting to write to the device.
     */
    class UpdateSensorReportDataModel(
        val channel: BusChannel,
        val report: Sensor8504dReport,
    )
}
