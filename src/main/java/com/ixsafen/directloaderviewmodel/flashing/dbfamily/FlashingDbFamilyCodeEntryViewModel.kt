/*
 * Loads a DB family installation, accepts a code from the user, saves it through the update use
 * case and navigates once the save succeeds. buildMainStream merges two paths into one Rx stream:
 * the shared installation load and a save pipeline that pairs each submitted code with the latest
 * loaded installation. Codes enter only through saveCode, which pushes into a subject. A rejected
 * code becomes a validation event, and any other failure becomes an error event.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.exception.InvalidFlashingCodeEntry
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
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

class FlashingDbFamilyCodeEntryViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCaseDbFamily: UpdateDigitalInstallationUseCaseDbFamily
) : FlashingSharedBaseViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyCodeEntryViewModel.NavigationEvent, FlashingDbFamilyCodeEntryViewModel.DataEvent, FlashingDbFamilyCodeEntryViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider = digitalInstallationProvider
) {

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    /**
     * A PublishSubject does not replay, so codes passed to saveCode before the save pipeline
     * subscribes are not seen.
     */
    private val _saveSubject: PublishSubject<String> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets the merge and withLatestFrom below use one upstream subscription instead of
        // subscribing to the load twice.
        val loadInstallation = getLoadInstallationObservable()
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()
        // withLatestFrom drops a code until the installation has emitted at least once. After
        // observeOn, the later steps run on an io thread.
        val saveCode = _saveSubject.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
            .withLatestFrom(loadInstallation) { code, installation -> code to installation }
            .switchMap { (code, installation) ->
                updateDigitalInstallationUseCaseDbFamily.updateEntryCode(
                    installation = installation,
                    codeEntry = code
                )
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { throwable ->
                        sendLoadingEvent(defaultLoadingStopEvent)
                        // A rejected code is reported as validation feedback, while every other
                        // throwable is reported as an updating error.
                        if (throwable is InvalidFlashingCodeEntry) {
                            sendValidationEvent(ValidationEvent.InvalidCode)
                        } else {
                            sendErrorEvent(ErrorEvent.Updating(throwable))
                        }
                        Unit
                    }
            }
            .doOnNext {
                // Reached after the update completes, since toSingleDefault turns completion into
                // a single Unit item.
                sendLoadingEvent(defaultLoadingStopEvent)
                sendNavigationEvent(NavigationEvent.InstallationType)
            }

        // Both paths run in one returned stream, each wrapped by the same extension before
        // merging.
        return Observable.mergeArray(
            loadInstallation.stopPropagationAndErrors(),
            saveCode.stopPropagationAndErrors()
        )
    }

    fun saveCode(code: String) {
        _saveSubject.onNext(code)
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        data object InvalidCode : ValidationEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object InstallationType : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    /**
     * Each case passes its throwable to the shared base error event.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }
}
