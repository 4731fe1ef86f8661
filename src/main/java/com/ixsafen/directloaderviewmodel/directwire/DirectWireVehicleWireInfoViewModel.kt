/*
 * Loads the wire list for the vehicle in the current installation and publishes either the visible
 * wires as a data event or an error event saying why it could not. buildMainStream shares the
 * installation stream and throttles it. It then switches on the io scheduler to a repository fetch
 * keyed by vehicle id and country region, so a newer installation replaces a pending fetch. On
 * each path the stop-loading event is sent before the result or error event.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderrepository.DirectWireRepository
import com.ixsafen.directloaderrepository.exception.DirectWireException
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.WireInfoModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import timber.log.Timber

class DirectWireVehicleWireInfoViewModel @Inject constructor(
    private val directWireRepository: DirectWireRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider
) : FlashingSharedBaseViewModel<DirectWireInstallationDataModel, DirectWireVehicleWireInfoViewModel.NavigationEvent,
        DirectWireVehicleWireInfoViewModel.DataEvent, DirectWireVehicleWireInfoViewModel.ValidationEvent,
        DefaultLoadingEvent>(
    directWireInstallationProvider
) {

    override fun buildMainStream(): Observable<Unit> {
        // Sharing lets the fetch chain and the merged return stream use one upstream subscription
        // to the installation loader instead of subscribing to it twice.
        val installationStream = loadInstallationObservable.share()

        // throttleFirstForUserClick drops installation emissions that follow too quickly, and
        // switchMap drops the inner stream of an older installation when a newer one arrives.
        val fetchVehicleWireInfo = installationStream.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .switchMap { digitalInstallationDataModel ->
                if ((digitalInstallationDataModel.vehicleId ?: 0) <= 0) {
                    // A null vehicleId becomes 0 and counts as no vehicle, just like 0 or a
                    // negative id; for example, null gives 0, 0 is at most 0, so NoVehicleSelected
                    // is sent.
                    sendLoadingEvent(defaultLoadingStopEvent)
                    sendErrorEvent(FlashingBaseViewModelCommonErrors.NoVehicleSelected)
                    // explicitly returning never stream, it will be waiting for the parent stream to stop
                    Observable.never<List<WireInfoModel>>()
                } else {
                    // The id here is always above 0, so its fallback never applies; a null
                    // countryRegion becomes CountryRegion.default. retry(2) allows up to three
                    // attempts in total before catch runs. The filter keeps only visible wires, so
                    // a list where every wire is hidden arrives empty.
                    directWireRepository.fetch(
                        digitalInstallationDataModel.vehicleId ?: 0,
                        digitalInstallationDataModel.countryRegion ?: CountryRegion.default
                    )
                        .retry(2)
                        .map { allWires -> allWires.filter(WireInfoModel::isVisible) }
                        .toObservable()
                        .catch { exception ->
                            Timber.e(exception, "Failed to fetch Wires Info")
                            sendLoadingEvent(defaultLoadingStopEvent)
                            // Unauthorized and UsageExceeded map to their own error events, and
                            // any exception that is not a DirectWireException is wrapped in
                            // ErrorEvent.Loading so the cause is kept.
                            when (exception) {
                                is DirectWireException -> when (exception) {
                                    is DirectWireException.Unauthorized -> {
                                        Timber.e("User is unauthorized to DirectWire")
                                        sendErrorEvent(ErrorEvent.Unauthorized)
                                    }

                                    is DirectWireException.UsageExceeded -> {
                                        Timber.e("User has exceeded the daily limit")
                                        sendErrorEvent(ErrorEvent.DailyLimitExceeded)
                                    }

                                    else -> throw NoWhenBranchMatchedException()
                                }

                                else -> {
                                    Timber.e(exception, "Unknown error occurred")
                                    sendErrorEvent(ErrorEvent.Loading(exception))
                                }
                            }
                        }
                }
            }.doOnNext { wireInfo ->
                sendLoadingEvent(defaultLoadingStopEvent)
                // An empty list, whether empty from the repository or empty after hidden wires
                // were removed, counts as an unsupported vehicle, and the return skips the data
                // event.
                if (wireInfo.isEmpty()) {
                    sendErrorEvent(ErrorEvent.VehicleNotSupported)
                    return@doOnNext
                }
                sendDataEvent(DataEvent.WireInfo(wireInfo))
            }


        // both streams are kept subscribed without forwarding their items or errors
        return Observable.merge(
            installationStream.stopPropagationAndErrorsTyped<Unit>(),
            fetchVehicleWireInfo.stopPropagationAndErrorsTyped<Unit>()
        )
    }

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    sealed class NavigationEvent : ViewModelNavigationEvent
    /**
     * WireInfo is only sent with a non-empty list of visible wires.
     */
    sealed class DataEvent : ViewModelDataEvent {
        class WireInfo(
            val wireInfo: List<WireInfoModel>
        ) : DataEvent()

    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * The three objects carry no throwable, while Loading keeps the original exception for the
     * error handler.
     */
    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        data object Unauthorized : ErrorEvent(null)
        data object DailyLimitExceeded : ErrorEvent(null)
        data object VehicleNotSupported : ErrorEvent(null)
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
    }
}
