/*
 * Drives the main screen of a direct-wire flow as a view model built on the shared flashing base
 * class. Loading first creates a fresh installation from an empty dump and a dummy device, tagged
 * with the app's country region, then hands off to the base load stream. Two private subjects feed
 * extra streams merged into the main stream. One forwards a scanned VIN to the UI as a data event,
 * and the other clears the vehicle on the latest loaded installation. Public methods either send
 * navigation events directly or push into these subjects, so the merged stream must be subscribed
 * for those pushes to have any effect.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderdomain.validation.BarcodeResultValidation
import com.ixsafen.directloaderdomain.validation.BarcodeResultValidationException
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseMainViewModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import kotlin.Unit
import timber.log.Timber

class DirectWireMainViewModel @Inject constructor(
    @Named("DIRECT_WIRE")
    getFlashingMainDashboardItemsUseCase: GetFlashingMainDashboardItemsUseCase,
    installationDataModelProvider: DirectWireInstallationDataModelProvider,
    private val appInfoRepository: AppInfoRepository,
    private val updateDigitalInstallationUseCaseDirectWire: UpdateDigitalInstallationUseCaseDirectWire
) : FlashingSharedBaseMainViewModel<DirectWireInstallationDataModel, DirectWireMainViewModel.NavigationEvent>(
    installationDataModelProvider,
    getFlashingMainDashboardItemsUseCase
) {
    /**
     * Receives VINs from processBarcodeResult; as a PublishSubject it drops any value sent before
     * the merged stream subscribes.
     */
    private val _fetchVehicleFromVinSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Fires once per clearVehicleInfo call; the Unit value carries no data.
     */
    private val _clearVehicleInfoSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each branch ends in a switchMap to never and resumes on error with never, so it emits
     * nothing into the merged stream and an error cannot end it; its work happens only as side
     * effects.
     */
    override fun getAdditionalMainStreamObservable(loadObservable: Observable<DirectWireInstallationDataModel>) =
        Observable.mergeArray(
            _fetchVehicleFromVinSubject
                .throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { vin ->
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendDataEvent(DataEvent.Vin(vin))
                }
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() },
            _clearVehicleInfoSubject
                .throttleFirstForUserClick()
                .observeOn(backgroundScheduler)
                .withLatestFrom(loadObservable) { _, installation -> installation }
                .switchMap { installation ->
                    updateDigitalInstallationUseCaseDirectWire
                        .updateVehicle(installation, null)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch { e ->
                            Timber.e(e, "Failed to erase vehicle info")
                        }
                }
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() },
        )

    /**
     * The incoming Unit trigger is not used; the base load runs after the new installation is
     * created and set current, with a single Unit as its own trigger.
     */
    override fun getLoadInstallationObservable(loadObservable: Observable<Unit>) =
        appInfoRepository.get().flatMapObservable { appInfo ->
            installationDataModelProvider
                .createNewAndSetCurrent(NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), appInfo.countryRegion)
                .toObservable()
                .map { it as DirectWireInstallationDataModel }
                .switchMap { super.getLoadInstallationObservable(Observable.just(Unit)) }
        }

    /**
     * Left empty, so a reset request has no effect on this path.
     */
    override fun resetDevice() {
        // NO OP
    }

    /**
     * A new configuration always starts at year selection.
     */
    override fun getNewConfigurationNavigationEvent(installation: DirectWireInstallationDataModel): Single<NavigationEvent> =
        Single.just(NavigationEvent.YearSelection)

    /**
     * The returned Single never emits or completes, so an edit request produces no navigation.
     */
    override fun getEditConfigurationNavigationEvent(installation: DirectWireInstallationDataModel): Single<NavigationEvent> {
        return Single.never()
    }

    fun showWiringInstructions() {
        // Goes to the same YearSelection destination as a new configuration.
        sendNavigationEvent(NavigationEvent.YearSelection)
    }

    fun scanVin() {
        sendNavigationEvent(NavigationEvent.ScanVin)
    }

    fun selectCountry() {
        sendNavigationEvent(NavigationEvent.CountrySelection)
    }

    fun clearVehicleInfo() {
        _clearVehicleInfoSubject.onNext(Unit)
    }

    /**
     * Blank input returns silently; a VIN extraction failure becomes a validation event rather
     * than an escaping exception.
     */
    fun processBarcodeResult(barcodeContents: String) {
        if (barcodeContents.isBlank()) return
        try {
            val vin = BarcodeResultValidation.extractVin(barcodeContents).also { Timber.w("Barcode DATA received %s", it) }

            // Hands the VIN to the throttled stream, which stops the loading indicator and emits
            // DataEvent.Vin on the io scheduler.
            _fetchVehicleFromVinSubject.onNext(vin)
        } catch (e: BarcodeResultValidationException) {
            Timber.e(e)
            sendValidationEvent(ValidationEvent.VehicleVinIncorrectFormat)
        }
    }

    /**
     * Data events the screen observes from this view model.
     */
    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Vin has been extracted from a scanned barcode
         */
        data class Vin(val vin: String) : DataEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object YearSelection : NavigationEvent()

        data object ScanVin : NavigationEvent()

        data object CountrySelection : NavigationEvent()
    }

    /**
     * Sent when the scanned barcode does not yield a VIN in the expected format.
     */
    sealed class ValidationEvent : ViewModelValidationEvent {
        data object VehicleVinIncorrectFormat : ValidationEvent()
    }

    sealed class ErrorEvent : ViewModelErrorEvent
}
