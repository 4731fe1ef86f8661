package com.ixsafen.directloaderviewmodel.vehiclesolutions

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderrepository.VehicleSolutionsRepository
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.NoSuchElementException

import javax.inject.Inject

import timber.log.Timber

/**
 * Last step of the vehicle solutions search: fetches the solutions of the vehicle chosen in the
 * current installation.
 */
class VehicleSolutionsSearchViewModel @Inject constructor(
    private val vehicleSolutionsRepository: VehicleSolutionsRepository,
    vehicleSolutionsDataModelProvider: VehicleSolutionsInstallationDataModelProvider,
) : FlashingSharedBaseViewModel<
        VehicleSolutionsInstallationDataModel,
        VehicleSolutionsSearchViewModel.NavigationEvent,
        VehicleSolutionsSearchViewModel.DataEvent,
        VehicleSolutionsSearchViewModel.ValidationEvent,
        DefaultLoadingEvent>(vehicleSolutionsDataModelProvider) {

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {
        class VehicleSolutionsSearchResult(val vehicleSolutionsSearchResult: VehicleSolutionsSearchModel) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Errors of this screen; each keeps the throwable that caused it.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        /**
         * The search answered with no solution for the vehicle.
         */
        class NoSolutionsFound(throwable: Throwable) : ErrorEvent(throwable)
    }

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        // switchMap drops a search still in flight when a newer installation arrives.
        val searchObservable = loadInstallationObservable
            .switchMap { installation ->
                val vehicle = installation.vehicle
                // Without a vehicle there is nothing to search. Loading stops, the error is sent,
                // and this installation yields no result, while the stream keeps waiting for the
                // next installation.
                if (vehicle == null) {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(FlashingBaseViewModelCommonErrors.NoVehicleSelected)
                    return@switchMap Observable.empty<VehicleSolutionsSearchModel>()
                }

                vehicleSolutionsRepository.fetch(vehicle.vehicleId)
                    .flatMap { result ->
                        if (result.allSolutions.isEmpty()) {
                            // An answer with no solution becomes a NoSuchElementException, so
                            // catch below reports it as NoSolutionsFound and never as a result. A
                            // NoSuchElementException raised by the fetch itself is reported the
                            // same way.
                            Single.error(NoSuchElementException("No solutions found for vehicle ${vehicle.vehicleId}"))
                        } else {
                            Single.just(result)
                        }
                    }
                    .toObservable()
                    .catch { throwable ->
                        Timber.e(throwable, "Failed to fetch the Vehicle Solutions")
                        // Loading is stopped here as well as in doOnNext, because doOnNext only
                        // runs for an emitted result.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // Only NoSuchElementException maps to NoSolutionsFound; every other
                        // failure is a Loading error.
                        when (throwable) {
                            is NoSuchElementException -> sendErrorEvent(ErrorEvent.NoSolutionsFound(throwable))
                            else -> sendErrorEvent(ErrorEvent.Loading(throwable))
                        }
                    }
            }
            .doOnNext { result ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Reached only with a non-empty allSolutions, since empty answers were turned into
                // errors above.
                sendDataEvent(DataEvent.VehicleSolutionsSearchResult(result))
            }

        return Observable.mergeArray(
            searchObservable.stopPropagationAndErrors(),
        )
    }
}
