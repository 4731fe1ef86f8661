package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * This ViewModel retrieves the list of available Vehicle Models *based on the current DeviceInfoModel and user's selected
 * Vehicle Year & Make*. It proceeds to update the Installation with the selected Vehicle Model and navigate to the next
 * step of the Loading Process.
 *
 * @param IT : The type of DigitalDeviceInstallationDataModel [ViewModel] must handle (For the implementation details)
 * @param NE : The type of [ViewModelNavigationEvent] the implementing classes will employ.
 */
abstract class FlashingSharedVehicleModelSelectionViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent> (
    private val vehicleModelRepository: VehicleModelRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase
): FlashingSharedBaseViewModel<IT, NE, FlashingSharedVehicleModelSelectionViewModel.DataEvent, FlashingSharedVehicleModelSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {
    /**
     * Encompasses the possible Data Events emitted by the implementation of this ViewModel.
     *
     * Although it usually reflects the ViewModel's most mutable State, it can also cover any display-relevant change.
     */
    sealed class DataEvent: ViewModelDataEvent {
        /**
         * Event encapsulating the latest fetched Vehicle Models.
         */
        class Vehicles(
            val vehicles: List<SimplifiedVehicleModel>,
            val selectedVehicleId: Int?
        ): DataEvent()
    }

    /**
     * Encompasses the possible Validation Events emitted by the implementation of this ViewModel.
     */
    sealed class ValidationEvent: ViewModelValidationEvent

    /**
     * Represents the Error Events that occurred within this ViewModel.
     */
    sealed class ErrorEvent(
        exception: Throwable?
    ): FlashingSharedBaseViewModelErrorEvent(exception) {
        /**
         * An error occurred while fetching the Vehicle Models.
         *
         * @param throwable The Throwable that caused the Error.
         */
        class Loading(throwable: Throwable): ErrorEvent(throwable)

        /**
         * An error occurred while attempting to update the selected Vehicle Model.
         *
         * @param throwable the Throwable that caused the Error.
         */
        class UpdatingInstallation(throwable: Throwable): ErrorEvent(throwable)

        /**
         * No Vehicle Make has been selected
         */
        data object NoMakeSelected : ErrorEvent(null)

    }

    /**
     * Preset start and stop events that the base class can emit around loading.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Selections made from the UI, consumed by the save stream built in buildMainStream.
     */
    private val _saveSelectedVehicle: PublishSubject<SimplifiedVehicleModel> = PublishSubject.create()
    private val _eraseVehicleModelSubject = PublishSubject.create<Unit>()

    /**
     * Defines the Main Stream with which the Data and Navigation Stream can be generated.
     *
     * Within the Main Stream, Observables can be declared to control the State of the ViewModel and generate events.
     * These events, which can be of Data, Navigation or Error type, are agglomerated in a single merged stream which is
     * handled separately from the Main Stream.
     */
    override fun buildMainStream(): Observable<Unit> {
        //Observable that holds the loaded Digital Installation, in order to retrieve current selected values.
        val loadedInstallationSource = loadInstallationObservable.share()

        //Observable that emits the latest available Vehicle Models based on the current DeviceInfoModel and Make/Year Select.
        //If no Make is selected, a NoMakeSelected error is sent instead.
        val vehicleModelsStream = loadedInstallationSource
            .switchMap {
                // Only a positive make id counts as selected; a null id is treated as 0, so both
                // null and 0 take the NoMakeSelected branch instead of querying the repository.
                if ((it.vehicleMakeId ?: 0) > 0) {
                    vehicleModelRepository.fetch(
                        year = it.vehicleYear ?: 0,
                        makeId = it.vehicleMakeId ?: 0,
                        deviceInfoModel = it.deviceInfoModel,
                        includeDigital = it.configurationType == null || it.configurationType == ModuleConfigurationType.DIGITAL,
                        includeAnalog = it.configurationType == null || it.configurationType == ModuleConfigurationType.ANALOG,
                        countryRegion = it.countryRegion
                    ).retry(2)
                        .map { vehicles -> Pair(it, vehicles) }
                        .toObservable()
                        .catch {
                            // The fetch has already been retried twice, three attempts in all,
                            // before this runs; the error is reported here so it does not
                            // terminate the shared installation stream.
                            Timber.e(it, "Failed to fetch Vehicle Models")
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(
                                ErrorEvent.Loading(it)
                            )
                        }
                } else {
                    // Loading must be stopped here because no Vehicles event will follow to stop
                    // it.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.NoMakeSelected)
                    // Never completes, so the stream stays alive and a later installation emission
                    // can still switchMap into a real fetch.
                    Observable.never()
                }
            }
            .doOnNext { (installationModel, vehicleModels) ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // The current vehicle id is passed along so the view can mark the previously
                // chosen model among the fetched list.
                sendDataEvent(DataEvent.Vehicles(vehicleModels, installationModel.vehicleId))
            }

        // withLatestFrom drops any selection made before the installation has loaded at least
        // once; switchMap cancels an in-flight update if a newer selection passes the click
        // throttle.
        val saveSelectionStream = _saveSelectedVehicle
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(
                loadedInstallationSource
            ) { selected, installation ->
                Pair(selected, installation)
            }.switchMap { (selected, installation) ->
                updateDigitalInstallationUseCase.update(installation, selected)
                    .toSingleDefault(selected)
                    .flatMap {
                        // Navigation is resolved only after the update completes, so the next page
                        // always sees the saved vehicle.
                        getNavigationEvent(it)
                    }
                    .catch {
                        // On failure the update emits nothing, so no navigation event is sent and
                        // loading is stopped here instead of in doOnNext.
                        Timber.e(it, "Failed to Update Installation")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingInstallation(it))
                    }
                    .toObservable()
            }.doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(it)
            }.map { Unit }

        // Like the save stream, erasing is ignored until an installation has been loaded; passing
        // null to the update clears the selected vehicle.
        val eraseVehicleModelStream = this._eraseVehicleModelSubject.throttleFirstForUserClick()
            .observeOn(this.backgroundScheduler)
            .withLatestFrom(
                loadedInstallationSource
            ) { _, installation ->
                installation
            }.switchMap { installation ->
                updateDigitalInstallationUseCase.update(installation, vehicle = null)
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch {
                        // Errors are only logged, with no error event, so the erase stream keeps
                        // running after a failed update.
                        Timber.e(it)
                    }
            }

        // Agglomerate the various Streams for output.
        return Observable.merge(
            loadedInstallationSource.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            vehicleModelsStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            saveSelectionStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() },
            eraseVehicleModelStream.switchMap { Observable.never<Unit>() }.onErrorResumeNext { Observable.never() }
        )
    }

    /**
     * Saves the Vehicle Selection made. In addition, navigates to the next Loading Page.
     */
    fun saveSelection(vehicle: SimplifiedVehicleModel) {
        // Emissions made before buildMainStream is subscribed are lost, since a PublishSubject
        // does not replay.
        this._saveSelectedVehicle.onNext(vehicle)
    }

    /**
     * Erases the selected Vehicle Model
     */
    fun eraseVehicleModel() {
        // Also subject to the user-click throttle, so rapid repeated calls collapse into one
        // update.
        this._eraseVehicleModelSubject.onNext(Unit)
    }

    /**
     * Defines the resulting Vehicle Model Selection Navigation Event.
     */
    abstract fun getNavigationEvent(vehicle: SimplifiedVehicleModel): Single<NE>
}
