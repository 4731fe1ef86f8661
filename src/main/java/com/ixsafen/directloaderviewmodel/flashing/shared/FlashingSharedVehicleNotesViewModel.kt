/*
 * Shared screen logic for showing an installation's vehicle notes and moving on from them.
 * buildMainStream merges two streams: one that ends the loading indicator each time the
 * installation loads, and one that turns navigateNext() taps into the navigation event that the
 * subclass's getNavigationEvent() supplies.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class FlashingSharedVehicleNotesViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
  installationDataModelProvider: InstallationDataModelProvider
) :
  FlashingSharedBaseViewModel<IT, NE,
    FlashingSharedVehicleNotesViewModel.DataEvent,
    FlashingSharedVehicleNotesViewModel.ValidationEvent,
    DefaultLoadingEvent>(installationDataModelProvider) {

  override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
  override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

  private val _navigateNextSubject = PublishSubject.create<Unit>()

  /**
   * Built lazily from installation, so the mapping is only set up on first access; it then follows
   * each new installation value.
   */
  val notes by lazy {
    installation.map {
      it.vehicleNotes
    }
  }

  override fun buildMainStream(): Observable<Unit> {

    // share() lets any further subscribers reuse one upstream subscription instead of loading
    // again.
    val loadInstallationStream = loadInstallationObservable
      .doOnNext {
        sendLoadingEvent(defaultLoadingStopEvent)
      }.share()

    // Taps are throttled so a repeated tap can't fire several navigations. switchMap drops a
    // pending getNavigationEvent() lookup when a newer tap arrives, so at most one navigation comes
    // from the latest tap.
    val navigateNextStream = _navigateNextSubject
      .throttleFirstForUserClick()
      .observeOn(Schedulers.io())
      .switchMap { getNavigationEvent().toObservable() }
      .doOnNext {
        // Loading is stopped before navigating, so the indicator is not left running on the next
        // screen.
        sendLoadingEvent(defaultLoadingStopEvent)
        sendNavigationEvent(it)
      }
      .map { Unit }

    // Merging keeps both streams alive under the one subscription the base class makes to this
    // result.
    return Observable.mergeArray(
      loadInstallationStream.stopPropagationAndErrorsTyped(),
      navigateNextStream.stopPropagationAndErrors()
    )
  }

  /**
   * PublishSubject keeps no value, so a tap made while the main stream is not subscribed is lost.
   */
  fun navigateNext() {
    _navigateNextSubject.onNext(Unit)
  }

  abstract fun getNavigationEvent(): Single<NE>

  /**
   * Private constructors and no declared subclasses mean this screen creates no data, error or
   * validation events of its own.
   */
  abstract class DataEvent private constructor() : ViewModelDataEvent
  abstract class ErrorEvent private constructor(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)
  abstract class ValidationEvent private constructor() : ViewModelValidationEvent
}
