/*
 * Drives a port-configuration screen in a flashing flow. It exposes the current installation's
 * port configuration as LiveData and turns a port choice into an update call followed by a
 * navigation decision. Choices enter through updateSubject, are throttled against repeated clicks,
 * paired with the latest loaded installation and sent to the update use case. On success the
 * updated installation picks the next screen; on failure an error event is sent. Loading start and
 * stop events bracket the work, and updatePorts only takes effect while the stream from
 * buildMainStream is subscribed.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyD2dPortConfiguration
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import kotlin.Unit
import timber.log.Timber

abstract class FlashingDsFamilyPortConfigurationViewModel(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    private val updateFlashingDsFamilyPortsUseCase: UpdateFlashingDsFamilyPortsUseCase,
) : FlashingSharedBaseViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyPortConfigurationViewModel.NavigationEvent,
        FlashingDsFamilyPortConfigurationViewModel.DataEvent,
        FlashingDsFamilyPortConfigurationViewModel.ValidationEvent,
        DefaultLoadingEvent,
        >(digitalInstallationProvider) {

    sealed class DataEvent : ViewModelDataEvent
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object TemperatureSensorSelection : NavigationEvent()
        data object ThreeLockStartConfiguration : NavigationEvent()
    }

    /**
     * A failed update is reported as UpdatingPorts, carrying the original throwable.
     */
    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {

        class UpdatingPorts(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * switchMap follows only the most recently emitted installation model, dropping the previous
     * model's portsLiveData as a source.
     */
    val ports: LiveData<DsFamilyD2dPortConfiguration> =
        installation.switchMap { model ->
            model.portsLiveData
        }

    /**
     * A PublishSubject does not replay, so port choices sent before buildMainStream's stream is
     * subscribed are lost.
     */
    private val updateSubject = PublishSubject.create<List<D2dSystemPort>>()

    override fun buildMainStream(): Observable<Unit> {
        // share gives withLatestFrom and installationErrorStream one upstream subscription, so the
        // installation is not loaded twice while both are subscribed.
        val installationStream = loadInstallationObservable
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .share()

        val updateStream = updateSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .withLatestFrom(installationStream) { ports, installation ->
                Pair(ports, installation)
            }
            .switchMap { (ports, installation) ->
                updateFlashingDsFamilyPortsUseCase
                    .update(
                        installation = installation,
                        ports = ports
                    )
                    .toSingleDefault(installation)
                    .toObservable()
                    .catch { throwable ->
                        Timber.e(throwable, "Failed to update ports")
                        // The error path stops the loading indicator itself and reports the
                        // failure as an UpdatingPorts error.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingPorts(throwable))
                    }
            }
            .doOnNext { updated ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                val firmware = updated.firmware
                // With digital firmware, is3LS true and a system type other than SECURITY_SYSTEM,
                // the next screen is ThreeLockStartConfiguration. Null firmware fails the
                // safe-call comparison, and SECURITY_SYSTEM fails the last check; both lead to
                // TemperatureSensorSelection.
                if (
                    firmware?.isDigitalFirmware == true
                    &&
                    firmware.is3LS
                    &&
                    updated.systemType != SystemType.SECURITY_SYSTEM
                ) {
                    sendNavigationEvent(NavigationEvent.ThreeLockStartConfiguration)
                } else {
                    sendNavigationEvent(NavigationEvent.TemperatureSensorSelection)
                }
            }

        // Keep both streams subscribed while swallowing their values and errors
        val installationErrorStream: Observable<Unit> = installationStream.switchMap {
            // Each value becomes a never-ending Observable, so this stream emits nothing and does
            // not complete.
            Observable.never<Unit>()
        }.onErrorResumeNext { _: Throwable ->
            Observable.never()
        }

        val updateErrorStream: Observable<Unit> = updateStream.switchMap {
            Observable.never<Unit>()
        }.onErrorResumeNext { _: Throwable ->
            Observable.never()
        }

        // Merging the two means the returned Observable emits nothing, and an error in one stream
        // is replaced rather than ending the other.
        return Observable.merge(installationErrorStream, updateErrorStream)
    }

    /**
     * Each port left out defaults to CONTROL_CENTER_SENSORS, so calling with no arguments sends
     * all three ports set to that value.
     */
    fun updatePorts(
        whitePort: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS,
        blackPort1: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS,
        blackPort2: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS,
    ) {
        updateSubject.onNext(
            D2dSystemPort.configurePorts(
                whitePort,
                blackPort1,
                blackPort2,
            ),
        )
    }
}
