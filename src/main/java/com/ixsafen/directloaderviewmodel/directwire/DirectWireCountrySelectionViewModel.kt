/*
 * Runs a country and region picker for a direct-wire installation. Emissions of loadSubject fetch
 * every region from the repository and send them as a data event. Regions passed to saveSelection
 * are paired with the latest installation model, written through the update use case, and then
 * trigger navigation to the direct-wire main screen. Loading start and stop events bracket each
 * request, and failures are reported as error events through the catch handlers. The three
 * pipelines are merged into one stream that emits nothing and exists only for these side effects.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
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

class DirectWireCountrySelectionViewModel @Inject constructor(
    private val countryRegionRepository: CountryRegionRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDirectWire
) : FlashingSharedBaseViewModel<
        DirectWireInstallationDataModel,
        DirectWireCountrySelectionViewModel.NavigationEvent,
        DirectWireCountrySelectionViewModel.DataEvent,
        DirectWireCountrySelectionViewModel.ValidationEvent,
        DefaultLoadingEvent
        >(directWireInstallationProvider) {

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    // A PublishSubject keeps no history, so a selection made before buildMainStream is subscribed
    // is lost.
    private val _saveCountryRegionSubject: PublishSubject<CountryRegion> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        // share lets the merged branch and withLatestFrom use one subscription to the installation
        // load instead of starting it twice.
        val sharedInstallationObservable = loadInstallationObservable.share()

        val loadCountryRegionsObservable = loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                // Sent on the io thread, after throttling, so each accepted load request shows
                // loading once.
                sendLoadingEvent(defaultLoadingStartEvent)
            }
            .switchMap {
                // switchMap drops the result of an earlier fetch if a newer load request arrives
                // before it finishes.
                countryRegionRepository
                    .fetchAll()
                    .toObservable()
                    .catch {
                        // Loading is stopped before the error event so the screen is not left in a
                        // loading state after a failed fetch.
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }

            .doOnNext { countryRegions ->
                sendLoadingEvent(defaultLoadingStopEvent)
                sendDataEvent(DataEvent.CountryRegions(countryRegions))
            }

        // withLatestFrom emits only after the shared installation has emitted at least once, so
        // selections made earlier are dropped.
        val saveCountryRegionObservable = _saveCountryRegionSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(sharedInstallationObservable) { countryRegion, installationDataModel ->
                countryRegion to installationDataModel
            }
            .switchMap { countryRegionAndInstallationDataModel ->
                val countryRegion = countryRegionAndInstallationDataModel.first
                val installationDataModel = countryRegionAndInstallationDataModel.second

                // toSingleDefault turns the completion signal into the chosen region, so the
                // doOnNext below runs only when the update succeeds.
                updateDigitalInstallationUseCase
                    .updateCountryRegion(installationDataModel, countryRegion)
                    .toSingleDefault(countryRegion)
                    .catch {
                        Timber.e(it, "Failed to Update Installation")

                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(
                            ErrorEvent.UpdatingInstallation(
                                it
                            )
                        )
                    }.toObservable()
            }.doOnNext {
                // Navigation happens only after a successful write, so a failed update keeps the
                // user on this screen with the error event.
                sendLoadingEvent(defaultLoadingStopEvent)

                sendNavigationEvent(NavigationEvent.DirectWireMain)
            }

        // Each branch is switched to never, so the merged stream emits no items. onErrorResumeNext
        // replaces a failed branch with never, so one branch's error does not end the other two.
        return Observable.mergeArray(
            sharedInstallationObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() },
            loadCountryRegionsObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() },
            saveCountryRegionObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never<Unit>() },
        )
    }

    // Pushes the region into the save pipeline, where rapid repeated taps are throttled before any
    // update runs.
    fun saveSelection(countryRegion: CountryRegion) {
        _saveCountryRegionSubject.onNext(countryRegion)
    }

    sealed class DataEvent : ViewModelDataEvent {
        data class CountryRegions(val countryRegions: List<CountryRegion>) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object DirectWireMain : NavigationEvent()
    }

    // Both subtypes carry the throwable to the shared base error event, so the screen can tell a
    // failed fetch from a failed installation update.
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class UpdatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
    }
}
