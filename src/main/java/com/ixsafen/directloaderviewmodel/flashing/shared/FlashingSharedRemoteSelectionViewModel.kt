/*
 * Abstract view model for choosing a remote for an installation and saving that choice. It loads
 * the installation once and shares it between two pipelines. The fetch pipeline asks the
 * repository for remotes that match the installation and emits them with the currently assigned
 * remote id. The save pipeline turns user save requests into an installation update followed by a
 * navigation event from the subclass. Both pipelines handle their errors inside the inner calls,
 * stopping the loading state and emitting a typed error event.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.getOrNull
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import timber.log.Timber

abstract class FlashingSharedRemoteSelectionViewModel<IT, NE>(
    private val remoteRepository: RemoteRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase
) : FlashingSharedBaseViewModel<IT, NE, FlashingSharedRemoteSelectionViewModel.DataEvent, FlashingSharedRemoteSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) where IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent {

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Carries save requests from saveSelection. Optional wraps a null remote because RxJava
     * streams cannot emit null.
     */
    private val _saveSelectionSubject: PublishSubject<Optional<RemoteModel>> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {

        // Shared so the installation is loaded once for all subscribers below
        val loadInstallationStream: Observable<IT> = loadInstallationObservable.share()

        // Because of switchMap, a new installation emission cancels any fetch still running for
        // the previous one.
        val fetchRemotesStream: Observable<Pair<IT, List<RemoteModel>>> =
            loadInstallationStream.switchMap {
                // An installation without a remote brand is queried with brand id 0. retry(2)
                // allows up to three attempts in total before the catch handler runs.
                remoteRepository
                    .fetchAll(
                        brandId = it.remoteBrand?.id ?: 0,
                        systemType = it.systemType,
                        deviceInfo = it.deviceInfoModel
                    )
                    .retry(2)
                    .toObservable()
                    .map { fetchedRemotes -> Pair(it, fetchedRemotes) }
                    .catch { throwable ->
                        Timber.e(throwable)
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(throwable))
                    }
            }.doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // The selected id comes from the installation's current remote, so the view can
                // preselect it. It is null when no remote is assigned.
                sendDataEvent(DataEvent.Remotes(it.second, it.first.remote?.id))
            }

        // Rapid repeated clicks are throttled. withLatestFrom pairs each click with the last
        // loaded installation, so clicks made before any installation has loaded are dropped.
        val saveMainStream: Observable<Unit> = RxExtension
            .throttleFirstForUserClick(_saveSelectionSubject)
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .withLatestFrom(loadInstallationStream) { selectedRemote, installationDataModel ->
                Pair(selectedRemote.getOrNull(), installationDataModel)
            }
            .switchMap {
                // The update must complete before the subclass's navigation Single is subscribed.
                // switchMap cancels an in-flight save if a newer click arrives.
                updateDigitalInstallationUseCase
                    .update(it.second, remote = it.first)
                    .andThen(getNavigationEvent(it.second, it.first))
                    .toObservable()
                    .catch { throwable ->
                        Timber.e(throwable, "Error Updating Remote")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Updating(throwable))
                    }
            }
            .doOnNext { navigationEvent: NE ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Navigation happens only after a successful update. The loading indicator is
                // stopped first.
                sendNavigationEvent(navigationEvent)
            }
            .map { Unit }

        // Keeps the streams subscribed without emitting values or errors downstream
        return Observable.merge(
            loadInstallationStream.stopPropagationAndErrorsTyped(),
            fetchRemotesStream.stopPropagationAndErrors(),
            saveMainStream.stopPropagationAndErrors()
        )
    }

    /**
     * A null remote becomes an empty Optional, which reaches the update use case as remote = null.
     */
    fun saveSelection(remote: RemoteModel?) {
        _saveSelectionSubject.onNext(Optional.ofNullable(remote))
    }

    /**
     * Subclasses decide where to navigate after a save. They receive the installation as it was
     * loaded, together with the saved remote, which may be null.
     */
    abstract fun getNavigationEvent(
        installation: IT,
        remote: RemoteModel?
    ): Single<NE>

    sealed class DataEvent
        : ViewModelDataEvent {
        class Remotes(val remotes: List<RemoteModel>, val selectedRemoteId: Int?) : DataEvent()
    }

    sealed class ValidationEvent
        : ViewModelValidationEvent

    /**
     * Loading marks a failure while fetching remotes. Updating marks a failure while saving the
     * selection.
     */
    sealed class ErrorEvent(throwable: Throwable)
        : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }
}
