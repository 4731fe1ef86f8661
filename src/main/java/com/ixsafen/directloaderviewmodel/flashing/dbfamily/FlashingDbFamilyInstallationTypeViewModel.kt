/*
 * Backs a screen for choosing a DbFamily installation type and sends the navigation step that
 * follows. Two Rx streams are merged into the main stream. The first waits for the loaded
 * installation, stops loading and publishes a fixed list of types. The second takes selections
 * pushed by saveSelection, pairs each with the latest loaded installation, and runs the update use
 * case. It then maps the installation's platform and install type to a navigation event, or to an
 * InvalidPlatform error.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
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
import javax.inject.Inject

@Suppress("UnnecessaryAbstractClass")
class FlashingDbFamilyInstallationTypeViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily
) : FlashingSharedBaseViewModel<DbFamilyInstallationDataModel,
        FlashingDbFamilyInstallationTypeViewModel.NavigationEvent,
        FlashingDbFamilyInstallationTypeViewModel.DataEvent,
        FlashingDbFamilyInstallationTypeViewModel.ValidationEvent,
        DefaultLoadingEvent>(digitalInstallationProvider) {

    /**
     * The base class is handed these prebuilt start and stop events.
     */
    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object D2dOptionsConfiguration : NavigationEvent()

        data object D2dTypeSelection : NavigationEvent()

        data object ThreeXLockStart : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class InstallationTypes(
            val list: List<DbFamilyInstallType>,
            val currentInstallType: DbFamilyInstallType? = null
        ) : DataEvent()
    }

    @Suppress("UnnecessaryAbstractClass")
    sealed class ValidationEvent : ViewModelValidationEvent

    @Suppress("UnnecessaryAbstractClass")
    sealed class ErrorEvent(throwable: Throwable?) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        data object InvalidPlatform : ErrorEvent(null)

        class Loading(throwable: Throwable) : ErrorEvent(throwable)

        class UpdatingInstallation(throwable: Throwable) : ErrorEvent(throwable)
    }

    /**
     * A PublishSubject keeps no history, so a selection made before buildMainStream is subscribed
     * is lost.
     */
    private val _saveSelectionSubject: PublishSubject<DbFamilyInstallType> = PublishSubject.create()

    override fun buildMainStream(): Observable<Unit> {
        // share() lets both streams use one upstream subscription. withLatestFrom only holds a
        // value after the first emission, so a selection made before the installation has loaded
        // is dropped.
        val getInstallationObservable = getLoadInstallationObservable().share()

        val getListInstallTypesObservable: Observable<Unit> =
            throttleFirstForUserClick(getInstallationObservable)
                .observeOn(Schedulers.io())
                .doOnNext {
                    // The list is always STANDARD then RSR, and currentInstallType keeps its null
                    // default, so no choice is preselected.
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                    sendDataEvent(
                        dataEvent = DataEvent.InstallationTypes(
                            list = listOf(
                                DbFamilyInstallType.STANDARD,
                                DbFamilyInstallType.RSR
                            )
                        )
                    )
                }
                .map { }

        // Loading starts before the hop to the io scheduler. switchMap drops the result of an
        // update that is still running when a newer selection arrives.
        val updateInstallTypeObservable: Observable<Unit> =
            throttleFirstForUserClick(_saveSelectionSubject)
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .observeOn(Schedulers.io())
                .withLatestFrom(getInstallationObservable) { installType, installationDataModel ->
                    Pair(installType, installationDataModel)
                }
                .switchMap { (installType, installationDataModel) ->
                    updateDigitalInstallationUseCase
                        .update(installationDataModel, installType)
                        .andThen(Single.defer {
                            // defer puts off reading the destination until update completes, so it
                            // reads installationDataModel.installType after the update has run.
                            // Optional wraps the result because an Rx stream cannot emit null.
                            Single.just(Optional.ofNullable(getNavigationDestination(installationDataModel)))
                        }).toObservable()
                        .catch {
                            // Loading is stopped here as well, because a failed update never
                            // reaches the doOnNext below.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.UpdatingInstallation(it))
                        }
                }
                .doOnNext {
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                    // An empty Optional means the platform matched no branch of
                    // getNavigationDestination, and it is reported as InvalidPlatform.
                    it.getOrNull()?.let { navigationEvent ->
                        sendNavigationEvent(navigationEvent)
                    } ?: sendErrorEvent(ErrorEvent.InvalidPlatform)
                }
                .map { }

        // Both streams are built alike and merged, so each one's events reach the subscriber of
        // the main stream.
        val streams = listOf(
            getListInstallTypesObservable.stopPropagationAndErrors(),
            updateInstallTypeObservable.stopPropagationAndErrors()
        )

        return Observable.mergeArray(*streams.toTypedArray())
    }

    // Null for platforms without an installation-type flow
    private fun getNavigationDestination(installationDataModel: DbFamilyInstallationDataModel) =
        when (installationDataModel.deviceInfoModel.platform) {
            // On DB3, STANDARD leads to D2dTypeSelection and RSR leads to ThreeXLockStart.
            DigitalPlatform.DB3 -> when (installationDataModel.installType) {
                DbFamilyInstallType.STANDARD -> NavigationEvent.D2dTypeSelection

                DbFamilyInstallType.RSR -> NavigationEvent.ThreeXLockStart
            }

            // On DBALL2, STANDARD leads to D2dOptionsConfiguration, while RSR leads to
            // ThreeXLockStart as it does on DB3.
            DigitalPlatform.DBALL2 -> {
                when (installationDataModel.installType) {
                    DbFamilyInstallType.STANDARD -> NavigationEvent.D2dOptionsConfiguration

                    DbFamilyInstallType.RSR -> NavigationEvent.ThreeXLockStart
                }
            }

            else -> null
        }

    /**
     * This only queues the choice. Persisting it and navigating happen in the update stream, and
     * repeat taps are limited by throttleFirstForUserClick.
     */
    fun saveSelection(installType: DbFamilyInstallType) {
        _saveSelectionSubject.onNext(installType)
    }
}
