/*
 * Drives a VIN lookup screen: each VIN passed to load fetches matching vehicle models, and a model
 * passed to saveSelection is written into the direct-wire installation before moving on to wire
 * info. buildMainStream turns the two subjects into three streams and merges them into one. The
 * installation stream is shared so the save path can pair each selection with its latest value
 * through withLatestFrom. Loading start and stop events bracket the requests, and failures are
 * sent as error events.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class DirectWireVinSearchViewModel @Inject constructor(
    private val vehicleModelRepository: VehicleModelRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDirectWire,
) : FlashingSharedBaseViewModel<DirectWireInstallationDataModel, DirectWireVinSearchViewModel.NavigationEvent, DirectWireVinSearchViewModel.DataEvent, DirectWireVinSearchViewModel.ValidationEvent, DefaultLoadingEvent>(
    directWireInstallationProvider
) {

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    /**
     * PublishSubject keeps no value, so anything sent before the main stream subscribes is not
     * replayed.
     */
    private val _saveSelectedVehicle = PublishSubject.create<VehicleModel>()
    private val _loadSubject = PublishSubject.create<String>()

    override fun buildMainStream(): Observable<Unit> {

        // Shared so the installation load and the vehicle fetch both react to each VIN from one
        // subscription.
        val loadObservable = _loadSubject.share()

        // Mapping each VIN to Unit reloads the installation on every load call. Sharing lets
        // withLatestFrom and the merge reuse one upstream instead of subscribing twice.
        val loadInstallationObservable = getLoadInstallationObservable(loadObservable.map { }).share()

        val vehicleModelsObservable = loadObservable.doOnNext {
            sendLoadingEvent(defaultLoadingStartEvent)
        }
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap {
                // switchMap drops an in-flight fetch when a newer VIN arrives, and retry(2) allows
                // up to three attempts before the catch reports a Loading error.
                vehicleModelRepository.fetch(it)
                    .retry(2)
                    .toObservable()
                    .catch { e ->
                        Timber.e(e, "Failed to fetch Vehicle Models")
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.Loading(e))
                    }
            }
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
                // An empty result means the VIN matched no model, so the screen gets
                // VehicleNotSupported instead of a Vehicles event.
                if(it.isEmpty()) {
                    sendErrorEvent(ErrorEvent.VehicleNotSupported)
                    return@doOnNext
                }
                sendDataEvent(DataEvent.Vehicles(it))
            }

        val updateVehicleObservable = _saveSelectedVehicle
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(loadInstallationObservable) { vehicle, installation ->
                vehicle to installation
            }
            .switchMap {
                val vehicle = it.first
                val installation = it.second

                Timber.d("Updating Vehicle: $vehicle")

                // toSingleDefault emits the chosen vehicle once the update completes. A later
                // selection cancels the pending update through switchMap.
                updateDigitalInstallationUseCase.updateVehicle(installation, vehicle)
                    .toSingleDefault(vehicle)
                    .catch { e ->
                        Timber.e(e, "Failed to Update Installation")
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.UpdatingInstallation(e))
                    }.toObservable()

            }.doOnNext {
                // Navigation happens only after the update succeeds, because the catch above
                // reports a failure as an error event.
                sendLoadingEvent(defaultLoadingStopEvent)
                sendNavigationEvent(NavigationEvent.WireInfo)
            }

        // Merging subscribes all three paths together, so neither subject is acted on unless the
        // main stream is subscribed.
        return Observable.merge(
            loadInstallationObservable.stopPropagationAndErrorsTyped(),
            vehicleModelsObservable.stopPropagationAndErrors(),
            updateVehicleObservable.stopPropagationAndErrors(),
        )
    }

    fun saveSelection(vehicle: VehicleModel) {
        _saveSelectedVehicle.onNext(vehicle)
    }

    fun load(vin: String) {
        _loadSubject.onNext(vin)
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object WireInfo : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        data class Vehicles(val vehicles: List<VehicleModel>) : DataEvent()
    }

    /**
     * VehicleNotSupported passes a null throwable because no exception caused it, while Loading
     * and UpdatingInstallation wrap the failure that was caught.
     */
    sealed class ErrorEvent(throwable: Throwable?) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        data object VehicleNotSupported : ErrorEvent(null)
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class UpdatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
    }

}
