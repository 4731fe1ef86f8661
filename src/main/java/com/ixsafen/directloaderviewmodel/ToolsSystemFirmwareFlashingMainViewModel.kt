/*
 * Drives a screen that picks a vehicle year, make, model and firmware from saved tool settings,
 * and writes the chosen firmware to a device over a BLE connection. A load trigger reads the
 * settings and the device's info, shares that result, and four loaders turn it into list data
 * events and selected-value LiveData. The public save methods push into subjects. Their streams
 * persist the choice, clear every dependent field, post the new value and fire a reload subject
 * that re-reads settings and reloads only the lists below it. Every pipeline is merged in
 * buildMainStream, so none of them runs until that stream is subscribed.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.implementation.DefaultFirmwareDataDataProvider
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.installer.usecase.DefaultFirmwareInstallationUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseResult
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagation
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * The year, make and model repositories are used only by the loaders. The firmware repository also
 * backs the firmware data provider in the flash path.
 */
class ToolsSystemFirmwareFlashingMainViewModel @Inject constructor(private val vehicleYearRepository: VehicleYearRepository,
                                                                   private val vehicleMakeRepository: VehicleMakeRepository,
                                                                   private val vehicleModelRepository: VehicleModelRepository,
                                                                   internal val vehicleFirmwareRepository: VehicleFirmwareRepository,
                                                                   internal val deviceInfoRepository: DeviceInfoRepository,
                                                                   internal val toolsSystemFirmwareFlashingSettingsRepository: ToolsSystemFirmwareFlashingSettingsRepository,
                                                                   internal val writeSystemFirmwareUseCase: WriteSystemFirmwareUseCase)
    : BaseViewModel<ToolsSystemFirmwareFlashingMainViewModel.NavigationEvent,
    ToolsSystemFirmwareFlashingMainViewModel.DataEvent,
    ToolsSystemFirmwareFlashingMainViewModel.ErrorEvent,
    ToolsSystemFirmwareFlashingMainViewModel.ValidationEvent,
    DefaultLoadingEvent>() {

    /**
     * Each public LiveData is a read-only view of its private backing field through map.
     * distinctUntilChanged drops a posted value that equals the one last delivered, so reposting
     * the same selection after a reload does not notify observers again.
     */
    private val _selectedDeviceName = MutableLiveData<String>()
    val selectedDeviceName: LiveData<String> = _selectedDeviceName.map { it }.distinctUntilChanged()
    private val _selectedDeviceMacAddress = MutableLiveData<String>()
    val selectedDeviceMacAddress: LiveData<String> = _selectedDeviceMacAddress.map { it }.distinctUntilChanged()
    /**
     * The posted year is also what the year save filter compares against, so saving the year
     * already shown is dropped before any write.
     */
    private val _selectedVehicleYear = MutableLiveData<Int>()
    val selectedVehicleYear: LiveData<Int> = _selectedVehicleYear.map { it }.distinctUntilChanged()
    /**
     * Make, model and firmware are rebuilt from the ids and names stored in the settings. Null is
     * posted when the stored id is missing or not positive, so observers must handle null.
     */
    private val _selectedVehicleMake = MutableLiveData<VehicleMakeModel>()
    val selectedVehicleMake: LiveData<VehicleMakeModel> = _selectedVehicleMake.map { it }.distinctUntilChanged()
    private val _selectedVehicleModel = MutableLiveData<SimplifiedVehicleModel>()
    val selectedVehicleModel: LiveData<SimplifiedVehicleModel> = _selectedVehicleModel.map { it }.distinctUntilChanged()
    private val _selectedFirmware = MutableLiveData<DigitalSystemVehicleFirmwareModel>()
    val selectedFirmware: LiveData<DigitalSystemVehicleFirmwareModel> = _selectedFirmware.map { it }.distinctUntilChanged()

    /**
     * These subjects are fed by the public methods below. PublishSubjects keep no history, so
     * calls made before the merged stream is subscribed are lost.
     */
    private val _flashFirmwareSubject = PublishSubject.create<FlashDeviceData>()
    private val _saveSelectedYearSubject = PublishSubject.create<Int>()
    private val _saveSelectedMakeSubject = PublishSubject.create<VehicleMakeModel>()
    private val _saveSelectedVehicleSubject = PublishSubject.create<SimplifiedVehicleModel>()
    private val _saveSelectedFirmwareSubject = PublishSubject.create<DigitalSystemVehicleFirmwareModel>()

    /**
     * These are fired only from the save streams, after a write. Each one reloads the lists below
     * the level just changed: year reloads makes, models and firmwares; make reloads models and
     * firmwares; model reloads firmwares.
     */
    private val _reloadMakeVehicleFirmwareSubject = PublishSubject.create<Unit>()
    private val _reloadVehicleFirmwareSubject = PublishSubject.create<Unit>()
    private val _reloadFirmwaresSubject = PublishSubject.create<Unit>()

    /**
     * Each call builds new chains, because loadObservable and the save properties are getters that
     * assemble a fresh pipeline on every access. All branches are merged into one Unit stream.
     */
    override fun buildMainStream(): Observable<Unit> {
        // shared between the load observables
        val settingsDeviceDataObservable = loadObservable
            .share()

        // All four loaders receive the same shared stream, so one settings and device info read
        // feeds all of them.
        val loadYearsObservable = getLoadYearsObservable(settingsDeviceDataObservable)
        val loadMakesObservable = getLoadMakesObservable(settingsDeviceDataObservable)
        val loadVehiclesObservable = getLoadVehiclesObservable(settingsDeviceDataObservable)
        val loadFirmwaresObservable = getLoadFirmwaresObservable(settingsDeviceDataObservable)

        // zip pairs the n-th Unit of each loader. The first tuple therefore appears only after
        // years, makes, models and firmwares have all sent their data, and that moment ends the
        // initial loading indicator. After take(1) the zip and its four loader subscriptions are
        // disposed. Later load triggers then refresh only the device name and address, and the
        // data the reload streams read through withLatestFrom.
        val loadAllObservable: Observable<Unit> = Observable
            .zip(
                loadYearsObservable,
                loadMakesObservable,
                loadVehiclesObservable,
                loadFirmwaresObservable,
                Function4 { _: Unit, _: Unit, _: Unit, _: Unit -> Unit })
            .take(1) // intentional, only for initial settings
            .catch { Unit }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .stopPropagation()
        // Reload make, models and firmwares when user changes vehicle year in settings
        val reloadMakeVehicleFirmwareObservable = _reloadMakeVehicleFirmwareSubject
            .withLatestFrom(
                settingsDeviceDataObservable,
                { _: Unit, initialData: SettingsDeviceData -> initialData })
            .switchMap { initialData ->
                // get latest settings
                toolsSystemFirmwareFlashingSettingsRepository.get()
                    .take(1)
                    .doOnNext {
                        // The outer switchMap disposes an unfinished reload when another year
                        // change arrives. take(1) reads one settings snapshot after the save
                        // stream's update has completed.
                        Timber.d("ToolsSystemFirmwareFlashingViewModel - Year change: reset vehicle and firmware to defaults")
                    }
                    // build settings and device info data
                    .map {
                        // Only the settings are fresh here; the device info comes from the latest
                        // initial load captured by withLatestFrom. A reload fired before the first
                        // load has emitted is therefore dropped.
                        SettingsDeviceData(it, initialData.deviceInfoModel)
                    }
                    .switchMap { data ->
                        getLoadMakesObservable(Observable.just(data))
                            .switchMap {
                                // Models and firmwares wait until makes have been sent, then load
                                // in parallel, restarting on each new makes emission. After a year
                                // change the make id and vehicle id are 0. For example, saving
                                // 2018 fetches makes for 2018, while models and firmwares come
                                // back empty with null selections.
                                Observable.zip(
                                    getLoadVehiclesObservable(Observable.just(data)),
                                    getLoadFirmwaresObservable(Observable.just(data)),
                                    BiFunction { _: Unit, _: Unit -> Unit })
                            }
                    }
            }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }

        // Reload models and firmwares when user changes vehicle make in settings
        val reloadVehicleFirmwareObservable = _reloadVehicleFirmwareSubject
            .withLatestFrom(
                settingsDeviceDataObservable,
                { _: Unit, initialData: SettingsDeviceData -> initialData })
            .switchMap { initialData ->
                // get latest settings
                val actualSettings = toolsSystemFirmwareFlashingSettingsRepository.get()
                    .take(1)
                    // build settings and device info data
                    .map {
                        // For a make change the stream pairs fresh settings with the device info
                        // from the initial load. Only models and firmwares depend on the make, so
                        // makes are not reloaded.
                        SettingsDeviceData(it, initialData.deviceInfoModel)
                    }
                    .share()

                // zip emits once both loaders have emitted. The following doOnNext then stops the
                // loading indicator started by the make save.
                Observable.zip(
                    getLoadVehiclesObservable(actualSettings),
                    getLoadFirmwaresObservable(actualSettings),
                    BiFunction { _: Unit, _: Unit -> Unit })
            }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }

        // Reload firmwares when user changes vehicle model in settings
        val reloadFirmwareObservable = _reloadFirmwaresSubject
            .withLatestFrom(
                settingsDeviceDataObservable,
                { _: Unit, initialData: SettingsDeviceData -> initialData })
            .switchMap { initialData ->
                // get latest settings
                val actualSettings = toolsSystemFirmwareFlashingSettingsRepository.get()
                    .take(1)
                    // build settings and device info data
                    .map {
                        // For a model change only firmwares depend on the new vehicle id, so makes
                        // and models are skipped. For example, a saved vehicle id of 42 fetches
                        // firmwares for 42, with the firmware selection posted as null because its
                        // id was reset to 0.
                        SettingsDeviceData(it, initialData.deviceInfoModel)
                    }
                getLoadFirmwaresObservable(actualSettings)
            }
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }

        // Requests pass throttleFirstForUserClick and then move to the io scheduler. switchMap
        // disposes an unfinished dump or write when a newer flash request arrives.
        val flashObservable = _flashFirmwareSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap {
                val connection = it.connection
                val firmwareId = it.firmwareId
                // The NVFS dump command is sent first and its progress events are dropped. Each
                // remaining result then starts the firmware write on the same connection, using a
                // provider backed by the firmware repository.
                connection.sendCommand(NvfsDumpCommand(true))
                    .ignoreProgressEvents()
                    .flatMap {
                        writeSystemFirmwareUseCase.writeFirmware(
                            connection,
                            DefaultFirmwareDataDataProvider(vehicleFirmwareRepository),
                            firmwareId,
                            DefaultFirmwareInstallationUseCase()
                        )
                    }
                    .catch {
                        // A failure in either the dump or the write is logged and reported as a
                        // Flashing error event, not as a data event.
                        Timber.e(it, "Error writing firmware")
                        sendErrorEvent(ErrorEvent.Flashing(it))
                    }
            }
            .doOnNext {
                // Each result the write use case emits becomes its own FlashingResult event.
                sendDataEvent(DataEvent.FlashingResult(it))
                Timber.d("Write Result $it")
            }
            .map { Unit }

        // These getters build a new chain on each read, so they are read once here and those
        // instances are merged below.
        val saveSelectedYearObservable = this.saveSelectedYearObservable
        val saveSelectedMakeObservable = this.saveSelectedMakeObservable
        val saveSelectedModelObservable = this.saveSelectedModelObservable
        val saveSelectedFirmwareObservable = this.saveSelectedFirmwareObservable

        // Every branch maps to Unit, so the merged stream carries no data itself. Results reach
        // the view only through LiveData posts and the base class event methods.
        return Observable.mergeArray(
            settingsDeviceDataObservable.stopPropagation(),
            loadAllObservable.stopPropagation(),
            flashObservable.stopPropagation(),

            saveSelectedYearObservable.stopPropagation(),
            saveSelectedMakeObservable.stopPropagation(),
            saveSelectedModelObservable.stopPropagation(),
            saveSelectedFirmwareObservable.stopPropagation(),

            reloadMakeVehicleFirmwareObservable.stopPropagation(),
            reloadVehicleFirmwareObservable.stopPropagation(),
            reloadFirmwareObservable.stopPropagation())
    }

    /**
     * For each loadSubject item that passes the click throttle, this starts the loading indicator,
     * takes one settings snapshot and looks up the device by the saved name and MAC address.
     * switchMap drops an unfinished lookup when a newer load arrives.
     */
    private val loadObservable: Observable<SettingsDeviceData>
        get() {
            return loadSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap {
                    // get device/tools settings
                    toolsSystemFirmwareFlashingSettingsRepository.get()
                        .take(1)
                        // get device info
                        .flatMap {
                            // A missing name or MAC is passed as an empty string. first turns an
                            // empty lookup into the dummy device info, so a SettingsDeviceData is
                            // still produced when no matching device is found.
                            deviceInfoRepository.getByDeviceName(it.deviceName ?: "", it.deviceMacAddress ?: "")
                                .first(DeviceInfoModel.dummy())
                                .toObservable()
                                .map { deviceInfoModel ->
                                    SettingsDeviceData(it, deviceInfoModel)
                                }
                        }
                        .catch {
                            // On failure the loading indicator started above is stopped here,
                            // along with the Loading error event, since no SettingsDeviceData is
                            // built for this load.
                            Timber.e(it, "XPTO-getLoadObservable-OnError")
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                }
                .doOnNext {
                    // The device name and MAC are posted after every successful load, whether or
                    // not the loaders are still subscribed.
                    _selectedDeviceName.postValue(it.settings.deviceName)
                    _selectedDeviceMacAddress.postValue(it.settings.deviceMacAddress)
                }
        }

    /**
     * Years are fetched for the device with digital and analog included and no country region. The
     * data event carries the saved year, which may be null, next to the full list.
     */
    private fun getLoadYearsObservable(settingsDeviceDataObservable: Observable<SettingsDeviceData>): Observable<Unit> {
        return settingsDeviceDataObservable
            .observeOn(Schedulers.io())
            .switchMap { data ->
                val settings = data.settings
                val deviceInfoModel = data.deviceInfoModel
                vehicleYearRepository.fetch(
                    deviceInfoModel = deviceInfoModel,
                    includeDigital = true,
                    includeAnalog = true,
                    countryRegion = null)
                    .toObservable()
                    .map { Pair(settings, it) }
                    .catch {
                        Timber.e(it)
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext {
                val settings = it.first
                val years = it.second
                sendDataEvent(DataEvent.Years(settings.vehicleYear, years))
                // Posting the saved year also sets the value the year save filter compares
                // against.
                _selectedVehicleYear.postValue(settings.vehicleYear)
            }
            .map { Unit }
    }

    /**
     * Called with the shared initial stream, and from the reload streams with a single fresh
     * SettingsDeviceData.
     */
    internal fun getLoadMakesObservable(settingsDeviceDataObservable: Observable<SettingsDeviceData>): Observable<Unit> {
        return settingsDeviceDataObservable
            .observeOn(Schedulers.io())
            .switchMap { data ->
                val settings = data.settings
                val deviceInfoModel = data.deviceInfoModel
                // A null or non-positive year skips the repository. For example, a null
                // vehicleYear counts as 0, so an empty make list is emitted and the view still
                // receives a Makes event.
                if ((settings.vehicleYear ?: 0) > 0) {
                    vehicleMakeRepository.fetch(
                        year = settings.vehicleYear ?: 0,
                        deviceInfoModel = deviceInfoModel,
                        includeDigital = true,
                        includeAnalog = true,
                        countryRegion = null)
                        .toObservable()
                        .map { Pair(settings, it) }
                        .catch {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                } else {
                    Observable.just(Pair(settings, emptyList<VehicleMakeModel>()))
                }
            }
            .doOnNext {
                val settings = it.first
                val makes = it.second
                if ((settings.vehicleMakeId ?: 0) > 0) {
                    // The selected make is the empty model with only the stored id and name copied
                    // into its first two fields, a null name becoming an empty string. A stored id
                    // of 0 or null posts null instead.
                    _selectedVehicleMake.postValue(VehicleMakeModel.empty().copy(
                        settings.vehicleMakeId ?: 0,
                        settings.vehicleMake.orEmpty()))
                } else {
                    _selectedVehicleMake.postValue(null)
                }
                sendDataEvent(DataEvent.Makes(settings.vehicleMakeId, makes))
            }
            .map { Unit }
    }

    /**
     * Unlike the other loaders there is no observeOn here. The fetch setup and the posts run on
     * whichever thread delivers the SettingsDeviceData.
     */
    internal fun getLoadVehiclesObservable(settingsDeviceDataObservable: Observable<SettingsDeviceData>): Observable<Unit> {
        return settingsDeviceDataObservable
            .switchMap { data ->
                val settings = data.settings
                val deviceInfoModel = data.deviceInfoModel
                // Models need both a positive year and a positive make id. For example, year 2020
                // with make id 0 yields an empty list without a fetch, which is the state right
                // after a year change.
                if ((settings.vehicleYear ?: 0) > 0 && (settings.vehicleMakeId ?: 0) > 0) {
                    vehicleModelRepository.fetch(
                        year = settings.vehicleYear ?: 0,
                        makeId = settings.vehicleMakeId ?: 0,
                        deviceInfoModel = deviceInfoModel,
                        includeDigital = true,
                        includeAnalog = true,
                        countryRegion = null)
                        .toObservable()
                        .map { Pair(settings, it) }
                        .catch {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                } else {
                    Observable.just(Pair(settings, emptyList<SimplifiedVehicleModel>()))
                }
            }
            .doOnNext {
                val settings = it.first
                val models = it.second
                if ((settings.vehicleId ?: 0) > 0) {
                    // Same rebuild as for the make: only the stored vehicle id and model name are
                    // copied into the empty model, or null is posted when the id is missing or not
                    // positive.
                    _selectedVehicleModel.postValue(SimplifiedVehicleModel.empty().copy(
                        settings.vehicleId ?: 0,
                        settings.vehicleModel.orEmpty()))
                } else {
                    _selectedVehicleModel.postValue(null)
                }
                sendDataEvent(DataEvent.Models(settings.vehicleId, models))
            }
            .map { Unit }
    }

    internal fun getLoadFirmwaresObservable(settingsDeviceDataObservable: Observable<SettingsDeviceData>): Observable<Unit> {
        return settingsDeviceDataObservable
            .observeOn(Schedulers.io())
            .switchMap { data ->
                val settings = data.settings
                val deviceInfoModel = data.deviceInfoModel
                // Firmwares depend only on the vehicle id. Year and make are not rechecked here,
                // so a positive stored vehicle id is enough to fetch.
                if ((settings.vehicleId ?: 0) > 0) {
                    vehicleFirmwareRepository.fetch(
                        vehicleId = settings.vehicleId ?: 0,
                        deviceInfoModel = deviceInfoModel,
                        includeDigital = true,
                        includeAnalog = true,
                        countryRegion = null)
                        .toObservable()
                        .map { Pair(settings, it) }
                        .catch {
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                } else {
                    Observable.just(Pair(settings, emptyList<DigitalSystemVehicleFirmwareModel>()))
                }
            }
            .doOnNext {
                val settings = it.first
                val firmwares = it.second
                if ((settings.firmwareId ?: 0) > 0) {
                    // The selected firmware keeps only the stored firmware id and name. For
                    // example, firmwareId 7 with no stored name posts a firmware with id 7 and an
                    // empty name.
                    _selectedFirmware.postValue(DigitalSystemVehicleFirmwareModel.empty()
                        .copy(
                            firmwareId = settings.firmwareId ?: 0,
                            firmwareName = settings.firmwareName.orEmpty()))
                } else {
                    _selectedFirmware.postValue(null)
                }
                // The stored firmware id, possibly null, is sent with the list even when the list
                // is empty.
                sendDataEvent(DataEvent.Firmwares(settings.firmwareId, firmwares))
            }
            .map { Unit }
    }

    /**
     * The year change is dropped if it equals the posted year. Otherwise the stream takes one
     * settings snapshot and writes it back with the new year, clearing make, model and firmware
     * with 0 ids and null names, which the loaders treat as no selection. firstOrError turns a
     * settings source that ends without an item into an error. The year is posted and the
     * dependent reload fired only after the update completes.
     */
    private val saveSelectedYearObservable: Observable<Unit>
        get() =
            _saveSelectedYearSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .filter { it != _selectedVehicleYear.value }
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { year ->
                    toolsSystemFirmwareFlashingSettingsRepository.get()
                        .firstOrError()
                        .flatMap { settings ->
                            toolsSystemFirmwareFlashingSettingsRepository.update(
                                settings = settings.copy(
                                    vehicleYear = year,
                                    vehicleId = 0,
                                    vehicleModel = null,
                                    vehicleMakeId = 0,
                                    vehicleMake = null,
                                    firmwareId = 0,
                                    firmwareName = null)).toSingleDefault(Unit)
                        }
                        .map { year }
                        .toObservable()
                }
                .doOnNext {
                    // post year change for data layer
                    _selectedVehicleYear.postValue(it)
                    // load subsequentes
                    _reloadMakeVehicleFirmwareSubject.onNext(Unit)
                }
                .map { Unit }

    /**
     * The filter compares make ids only; with no make posted the current id is null, so any pick
     * passes. The year is kept while model and firmware are cleared, and after the write models
     * and firmwares are reloaded.
     */
    private val saveSelectedMakeObservable: Observable<Unit>
        get() =
            _saveSelectedMakeSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .filter { it.id != _selectedVehicleMake.value?.id }
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { make ->
                    toolsSystemFirmwareFlashingSettingsRepository.get()
                        .firstOrError()
                        .flatMap { settings ->
                            toolsSystemFirmwareFlashingSettingsRepository.update(
                                settings = settings.copy(
                                    vehicleId = 0,
                                    vehicleModel = null,
                                    vehicleMakeId = make.id,
                                    vehicleMake = make.make,
                                    firmwareId = 0,
                                    firmwareName = null)).toSingleDefault(Unit)
                        }
                        .map { make }
                        .toObservable()
                }
                .doOnNext {
                    // post make change for data layer
                    _selectedVehicleMake.postValue(it)
                    // load subsequentes
                    _reloadVehicleFirmwareSubject.onNext(Unit)
                }
                .map { Unit }

    /**
     * Vehicle ids are compared against the posted model, or null when none is posted. Year and
     * make are kept, only the firmware is cleared, and only the firmware list is reloaded.
     */
    private val saveSelectedModelObservable: Observable<Unit>
        get() =
            _saveSelectedVehicleSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .filter { it.vehicleId != _selectedVehicleModel.value?.vehicleId }
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { vehicle ->
                    toolsSystemFirmwareFlashingSettingsRepository.get()
                        .firstOrError()
                        .flatMap {
                            toolsSystemFirmwareFlashingSettingsRepository.update(
                                it.copy(
                                    vehicleId = vehicle.vehicleId,
                                    vehicleModel = vehicle.model,
                                    firmwareId = 0,
                                    firmwareName = null)).toSingleDefault(Unit)
                        }
                        .map { vehicle }
                        .toObservable()
                }
                .doOnNext {
                    // post vehicle change for data layer
                    _selectedVehicleModel.postValue(it)
                    // load subsequentes
                    _reloadFirmwaresSubject.onNext(Unit)
                }
                .map { Unit }

    /**
     * Nothing depends on the firmware, so there is no reload subject. This stream posts the choice
     * and stops the loading indicator itself.
     */
    private val saveSelectedFirmwareObservable: Observable<Unit>
        get() =
            _saveSelectedFirmwareSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .filter { it.firmwareId != _selectedFirmware.value?.firmwareId }
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { firmware ->
                    toolsSystemFirmwareFlashingSettingsRepository.get()
                        .firstOrError()
                        .flatMap {
                            toolsSystemFirmwareFlashingSettingsRepository.update(
                                it.copy(
                                    firmwareId = firmware.firmwareId,
                                    firmwareName = firmware.firmwareName)).toSingleDefault(Unit)
                        }
                        .map { firmware }
                        .toObservable()
                }
                .doOnNext {
                    _selectedFirmware.postValue(it)
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                }
                .map { Unit }
                .share()

    /**
     * Queues a flash request. It runs only while the merged stream is subscribed and after it
     * passes throttleFirstForUserClick.
     */
    fun flashDevice(connection: VoxxDigitalBleConnection, firmwareId: Int, firmwareName: String?) {
        _flashFirmwareSubject.onNext(FlashDeviceData(connection, firmwareId, firmwareName))
    }

    /**
     * Each save method only emits into its subject. The filter, write and reload happen
     * asynchronously on the io scheduler, so the LiveData reflects the change only after the
     * settings update completes.
     */
    fun saveSelectedYear(year: Int) {
        _saveSelectedYearSubject.onNext(year)
    }

    fun saveSelectedVehicleMake(make: VehicleMakeModel) {
        _saveSelectedMakeSubject.onNext(make)
    }

    fun saveSelectedVehicle(vehicle: SimplifiedVehicleModel) {
        _saveSelectedVehicleSubject.onNext(vehicle)
    }

    fun saveSelectedFirmware(firmware: DigitalSystemVehicleFirmwareModel) {
        _saveSelectedFirmwareSubject.onNext(firmware)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {

        class FlashingResult(val result: WriteSystemFirmwareUseCaseResult) : DataEvent()

        /**
         * Each list event carries the stored selection id, which may be null, next to the full
         * list. The list is empty when the level above has no positive id.
         */
        class Years(val selectedYear: Int?,
                    val list: List<Int>) : DataEvent()

        class Makes(val selectedMakeId: Int?,
                    val list: List<VehicleMakeModel>) : DataEvent()

        class Models(val selectedVehicleId: Int?,
                     val list: List<SimplifiedVehicleModel>) : DataEvent()

        class Firmwares(val selectedFirmwareId: Int?,
                        val list: List<DigitalSystemVehicleFirmwareModel>) : DataEvent()

    }

    sealed class ErrorEvent : ViewModelErrorEvent {

        /**
         * Loading covers failures of the settings read, the device info lookup and the list
         * fetches; Flashing covers the dump and write path.
         */
        class Loading(val throwable: Throwable) : ErrorEvent()

        class Flashing(val throwable: Throwable) : ErrorEvent()

    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Device info is read only during the initial load. The reload streams pair freshly read
     * settings with the device info stored here.
     */
    internal class SettingsDeviceData(val settings: ToolsSystemFirmwareFlashingSettingsModel,
                                     val deviceInfoModel: DeviceInfoModel)

    /**
     * Holds one flash request from flashDevice until the flash stream takes it.
     */
    private data class FlashDeviceData(val connection: VoxxDigitalBleConnection,
                                       val firmwareId: Int,
                                       val firmwareName: String?)
}
