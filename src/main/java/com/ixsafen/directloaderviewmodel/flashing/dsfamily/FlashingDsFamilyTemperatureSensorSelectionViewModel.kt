/*
 * Drives the screen for choosing a temperature sensor option during DS family flashing. The
 * installation loads once and feeds two branches. The first branch fetches the temperature sensor
 * options and emits them along with the installation's current value. The second branch pairs each
 * throttled user selection with the latest installation, writes it through the update use case and
 * then navigates to remote brand selection. Loading start and stop events bracket each network
 * step, and failures become ErrorEvent values.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.NvfsVariableOptionsRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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

class FlashingDsFamilyTemperatureSensorSelectionViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    private val nvfsVariableOptionsRepository: NvfsVariableOptionsRepository,
    private val updateDigitalInstallationUseCaseDsFamily: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedBaseViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyTemperatureSensorSelectionViewModel.NavigationEvent, FlashingDsFamilyTemperatureSensorSelectionViewModel.DataEvent, FlashingDsFamilyTemperatureSensorSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    digitalInstallationProvider,
) {

    override fun buildMainStream(): Observable<Unit> {
        // share() lets the options branch, the update branch's withLatestFrom and the merged
        // subscription use one upstream subscription while it is active, so the installation is
        // not fetched once per consumer.
        val loadDataStream =
            getLoadInstallationObservable()
                .share()

        //Load options list
        val loadOptionsStream =
            loadDataStream
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .switchMap { installation ->
                    nvfsVariableOptionsRepository.fetchOptions(NvfsVariable.TEMP_SENS.internalName)
                        .toObservable()
                        .map {
                            // The options are paired with the installation they were fetched for,
                            // so the next step can read its current sensor value.
                            it to installation
                        }
                        .catch {
                            // A failed fetch never reaches the doOnNext below, so loading is
                            // stopped here before ErrorEvent.Loading is sent.
                            Timber.e(it)
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Loading(it))
                        }
                }
                .doOnNext { (options, installation) ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // selectedValue is null when the installation has no tempSensor set.
                    sendDataEvent(DataEvent.Options(options, installation.tempSensor?.valueDecimal))
                }

        //Update temperature sensor
        val updateProductStream =
            _updateSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .withLatestFrom(loadDataStream) { option, installation ->
                    option to installation
                }
                .doOnNext {
                    // This runs only after an installation has loaded, because withLatestFrom
                    // drops any selection that arrives before loadDataStream has emitted.
                    sendLoadingEvent(DefaultLoadingEvent.startLoading())
                }
                .switchMap { (option, installation) ->
                    updateDigitalInstallationUseCaseDsFamily.updateTempSensor(installation, option)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch {
                            // defaultLoadingStopEvent is the same stopLoading event as the success
                            // path, so loading ends whether the update fails or succeeds.
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(ErrorEvent.Updating(it))
                        }
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    // Navigation happens only after the update completable finishes without error;
                    // a failed update stays on this screen.
                    sendNavigationEvent(NavigationEvent.RemoteBrandSelection)
                }

        // Keep all streams subscribed without letting their values or errors through
        return Observable.merge(
            loadDataStream.stopPropagationAndErrors(),
            loadOptionsStream.stopPropagationAndErrors(),
            updateProductStream.stopPropagationAndErrors(),
        )
    }

    /**
     * Start and stop loading events that this class supplies to the shared base view model.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent =
        DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent =
        DefaultLoadingEvent.stopLoading()

    /**
     * A PublishSubject keeps no history, so a selection sent while buildMainStream's stream is not
     * subscribed is lost.
     */
    private val _updateSubject: PublishSubject<NvfsVariableOptionModel> =
        PublishSubject.create()

    /**
     * Rapid repeated calls are cut down by throttleFirstForUserClick in the update branch.
     */
    fun updateSelected(option: NvfsVariableOptionModel) {
        _updateSubject.onNext(option)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object RemoteBrandSelection : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * This holds the fetched option list together with the installation's current decimal
         * value for the sensor.
         */
        class Options(val options: List<NvfsVariableOptionModel>, val selectedValue: Int?) :
            DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {}

    /**
     * Loading and Updating tell apart whether fetching the options or saving the selection failed.
     */
    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }
}
