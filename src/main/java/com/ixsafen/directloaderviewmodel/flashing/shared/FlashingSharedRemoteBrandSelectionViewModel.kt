/*
 * Drives a screen where the user picks a remote brand for a digital device installation. The
 * merged main stream loads the installation, fetches its brands and publishes them, and turns each
 * `saveSelection` call into a saved choice followed by a navigation event. Loading start and stop
 * events surround both the brand fetch and the save. Errors are logged and sent as `Loading` or
 * `Updating` error events. Subclasses supply the navigation target through `getNavigationEvent`.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCase
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrorsTyped
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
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

abstract class FlashingSharedRemoteBrandSelectionViewModel<IT : DigitalDeviceInstallationDataModel, NE : ViewModelNavigationEvent>(
    private val remoteBrandRepository: RemoteBrandRepository,
    installationDataModelProvider: InstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCase,
) : FlashingSharedBaseViewModel<IT, NE, FlashingSharedRemoteBrandSelectionViewModel.DataEvent, FlashingSharedRemoteBrandSelectionViewModel.ValidationEvent, DefaultLoadingEvent>(installationDataModelProvider) {

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Wraps the brand in `Optional` because RxJava 3 subjects cannot emit null; an empty value
     * means the user chose no brand.
     */
    private val saveSelectionSubject = PublishSubject.create<Optional<RemoteBrandModel>>()

    override fun buildMainStream(): Observable<Unit> {
        val loadInstallationStream = getLoadInstallationObservable()

        // `switchMap` drops an unfinished fetch when a newer installation arrives. `retry(2)`
        // resubscribes up to twice, so a fetch gets three attempts before the `catch` handler logs
        // it, stops loading and reports a `Loading` error.
        val loadDataStream = loadInstallationStream
            .switchMap { installation ->
                remoteBrandRepository.fetchAll(
                    installation,
                    installation.deviceInfoModel
                )
                    .retry(2)
                    .toObservable()
                    .map { installation to it }
                    .catch {
                        Timber.e(it)
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Loading(it))
                    }
            }
            .doOnNext { (installation, brands) ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                // Appends the `noRemote` entry after the fetched brands, so a list of 4 becomes 5.
                // `selectedBrandId` is null when the installation has no remote brand yet.
                sendDataEvent(
                    DataEvent.Brands(
                        brands = brands + listOf(RemoteBrandModel.noRemote()),
                        selectedBrandId = installation.remoteBrand?.id
                    )
                )
            }

        // `withLatestFrom` pairs each throttled tap with the most recent installation. Taps made
        // before any installation has been emitted are dropped. `switchMap` lets a newer save
        // replace one still in progress.
        val validateAndSaveDataStreamStream = saveSelectionSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .withLatestFrom(loadInstallationStream) { brand, installation -> brand to installation }
            .switchMap { (remoteBrand, installation) ->
                updateDigitalInstallationUseCase.update(installation, remoteBrand.getOrNull())
                    .andThen(getNavigationEvent(installation, remoteBrand.getOrNull()))
                    .toObservable()
                    .catch {
                        Timber.e(it, "Error Updating")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.Updating(it))
                    }
            }
            .doOnNext {
                // Runs only after both the update and the navigation lookup succeed, because
                // `andThen` waits for the update to complete first.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendNavigationEvent(it)
            }
            .map { Unit }

        // All three streams are subscribed together here, so brand loading and save handling are
        // active as soon as the main stream is.
        return Observable.merge(
            loadInstallationStream.stopPropagationAndErrorsTyped(),
            loadDataStream.stopPropagationAndErrors(),
            validateAndSaveDataStreamStream.stopPropagationAndErrors(),
        )
    }

    /**
     * Passing null records an explicit "no remote" choice rather than being ignored.
     */
    fun saveSelection(brand: RemoteBrandModel?) {
        saveSelectionSubject.onNext(Optional.ofNullable(brand))
    }

    /**
     * Called only after the installation update completes, with the same brand, which may be null.
     */
    abstract fun getNavigationEvent(installation: IT, remoteBrand: RemoteBrandModel?): Single<NE>

    /**
     * The two subtypes tell the view whether the brand fetch or the save failed.
     */
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Loading(throwable: Throwable) : ErrorEvent(throwable)
        class Updating(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class DataEvent : ViewModelDataEvent {
        class Brands(
            val brands: List<RemoteBrandModel>,
            val selectedBrandId: Int?,
        ) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
    }

}
