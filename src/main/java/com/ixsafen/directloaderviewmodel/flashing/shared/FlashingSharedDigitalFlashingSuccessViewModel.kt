/*
 * Drives the screen shown after a digital device has been flashed. A call to load(params) starts
 * the pipeline: the params trigger an installation load, then an optional product document fetch.
 * The fetched documents set two LiveData flags and stop the loading indicator. Throttled taps are
 * paired with the latest installation or document list. A guide tap sends a navigation event
 * carrying a guide url, and a direct wire tap first creates and sets a new direct wire
 * installation before it navigates. buildMainStream never emits and only keeps these branches
 * subscribed, so load(params) has an effect only while that stream is subscribed.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.ProductDocumentsRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.ProductDocumentModel
import com.ixsafen.directloaderrepository.model.isDirectWire
import com.ixsafen.directloaderrepository.model.isInstallationGuide
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

/**
 * The type parameter IT fixes the kind of digital installation the base class loads, and
 * NavigationEvent is the event type handed to sendNavigationEvent.
 */
abstract class FlashingSharedDigitalFlashingSuccessViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val productDocumentsRepository: ProductDocumentsRepository,
    protected val directWireInstallationDataModelProvider: DirectWireInstallationDataModelProvider
) : FlashingSharedFlashingSuccessViewModel<IT, FlashingSharedDigitalFlashingSuccessViewModel.NavigationEvent>(installationDataModelProvider) {

    private val _hasDirectWireLiveData = MutableLiveData<Boolean>()
    /**
     * The identity map hands observers a read-only LiveData, and lazy creates it on first access.
     */
    val hasDirectWireLiveData: LiveData<Boolean> by lazy {
        _hasDirectWireLiveData.map { it }
    }

    private val _hasGuidesLiveData = MutableLiveData<Boolean>()
    val hasGuidesLiveData: LiveData<Boolean> by lazy {
        _hasGuidesLiveData.map { it }
    }

    /**
     * When shouldLoadDocuments is false, the document fetch is skipped and both flags are posted
     * as false.
     */
    data class LoadParams(
        val shouldLoadDocuments: Boolean
    )

    private val _navigateToGuidesSubject = PublishSubject.create<Unit>()
    private val _navigateToDirectWireSubject = PublishSubject.create<Unit>()
    /**
     * These are PublishSubjects, so a tap or load request sent before buildMainStream's chain
     * subscribes is dropped.
     */
    private val _loadSubject = PublishSubject.create<LoadParams>()

    override fun load() {
        /**
         * The base class requires this override, but callers must use load(params) so the pipeline
         * receives LoadParams.
         */
        throw RuntimeException("Do not call")
    }

    fun load(params: LoadParams) {
        _loadSubject.onNext(params)
    }

    override fun clearInstallation() {
        super.clearInstallation()
        // The base installation state is cleared first, then the direct wire provider's current
        // installation.
        directWireInstallationDataModelProvider.clear()
    }

    fun navigateToGuides() {
        _navigateToGuidesSubject.onNext(Unit)
    }

    fun navigateToDirectWire() {
        _navigateToDirectWireSubject.onNext(Unit)
    }

    override fun buildMainStream(): Observable<Unit> {
        // publish().refCount() lets the installation trigger, the document step's withLatestFrom
        // and the merge share one subscription to the subject.
        val paramsObservable =
            _loadSubject
                .observeOn(backgroundScheduler)
                .publish().refCount()

        // The installation loader gets the load requests only as Unit triggers, and the params are
        // read back later through withLatestFrom.
        val emptyParamsObservable =
            paramsObservable
                .map { }

        val installationObservable =
            getLoadInstallationObservable(
                emptyParamsObservable
            )
                .observeOn(backgroundScheduler)
                .publish().refCount()
                .share()

        // Get product documents
        val productDocumentsObservable =
            installationObservable
                .observeOn(backgroundScheduler)
                .withLatestFrom(paramsObservable, { installation, params ->
                    Pair(installation, params)
                })
                .switchMap { (installation, params) ->
                    if (!params.shouldLoadDocuments) {
                        // The skip still goes through doOnNext, so the flags turn false and the
                        // loading stop event is still sent.
                        return@switchMap Observable.just(emptyList<ProductDocumentModel>())
                    }
                    // A failed fetch is retried once, and a second failure gives an empty list, so
                    // a fetch error never ends the stream.
                    productDocumentsRepository.fetch(installation)
                        .retry(1)
                        .onErrorReturnItem(emptyList())
                        .toObservable()
                }
                .doOnNext { productDocuments ->
                    _hasGuidesLiveData.postValue(productDocuments.any { it.isInstallationGuide })
                    // postValue is used because this runs on backgroundScheduler, not the main
                    // thread.
                    _hasDirectWireLiveData.postValue(productDocuments.any { it.isDirectWire })
                    // The loading stop is sent once for each document result, whether it was
                    // fetched, skipped or fell back to empty.
                    sendLoadingEvent(defaultLoadingStopEvent)
                }
                .publish().autoConnect()

        // Create a direct wire installation and navigate to it
        val directWireTriggeredObservable =
            _navigateToDirectWireSubject
                .throttleFirstForUserClick()
                .observeOn(backgroundScheduler)
                .withLatestFrom(installationObservable) { _, digitalDeviceInstallationDataModel ->
                    digitalDeviceInstallationDataModel
                }

        // switchMap drops an earlier creation that has not finished when a newer tap arrives.
        val directWireObservable =
            directWireTriggeredObservable
                .filter { it is DigitalDeviceInstallationDataModel }
                .map { it as DigitalDeviceInstallationDataModel }
                .switchMap { digitalDeviceInstallation ->
                    directWireInstallationDataModelProvider
                        .createNewAndSetCurrent(
                            dumpResult = NvfsDumpResponseModel.empty(),
                            deviceInfoModel = DeviceInfoModel.dummy(),
                            countryRegion = digitalDeviceInstallation.countryRegion
                        )
                        .toObservable()
                        .map { it as DirectWireInstallationDataModel }
                        .flatMap { directInstallation ->
                            Observable.defer {
                                // fromCallable runs the copy when the new installation is emitted,
                                // so it carries the year, make and vehicle of the digital
                                // installation.
                                Observable.fromCallable {
                                    directInstallation.vehicleYear =
                                        digitalDeviceInstallation.vehicleYear
                                    directInstallation.vehicleMake =
                                        digitalDeviceInstallation.vehicleMake
                                    directInstallation.vehicle = digitalDeviceInstallation.vehicle

                                    directInstallation
                                }
                            }
                        }
                        .catch {
                            // A failure while creating or copying is logged here.
                            Timber.e(it)
                        }
                }
                .doOnNext {
                    // Navigation happens only after the new installation is created and its fields
                    // are copied.
                    sendNavigationEvent(NavigationEvent.DirectWire)
                }
                .share()

        // The branch emits nothing into the main stream, and onErrorResumeNext replaces an error
        // with never, so one failing branch cannot end the merged stream.
        val directWireStream =
            directWireObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { error: Throwable ->
                    Observable.never<Unit>()
                }

        // Navigate to product guides
        val guidesTriggeredObservable =
            _navigateToGuidesSubject
                .throttleFirstForUserClick()
                .observeOn(backgroundScheduler)
                .withLatestFrom(productDocumentsObservable) { _, productDocuments ->
                    productDocuments
                }

        // A guide tap made before any document list has arrived is dropped by withLatestFrom.
        val guidesStream =
            guidesTriggeredObservable
                .doOnNext { productDocuments ->
                    val productDocument =
                        productDocuments.firstOrNull { it.isInstallationGuide } ?: return@doOnNext

                    // Only the first installation guide in the list is used. If the list has none,
                    // return@doOnNext skips the event.
                    sendNavigationEvent(NavigationEvent.Guides(url = productDocument.url))
                }
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { error: Throwable ->
                    Observable.never<Unit>()
                }

        // Subscribing to every branch here keeps the refCount-shared sources connected for as long
        // as the main stream is subscribed. The documents come first, so their withLatestFrom
        // holds the params before the params start the installation load.
        return Observable.mergeArray(
            productDocumentsObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { error: Throwable ->
                    Observable.never<Unit>()
                },
            directWireStream,
            guidesStream,
            installationObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { error: Throwable ->
                    Observable.never<Unit>()
                },
            paramsObservable
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { error: Throwable ->
                    Observable.never<Unit>()
                }
        )
    }

    /**
     * Guides carries the url of the guide to open. DirectWire has no data, because the new
     * installation is already set as current before it is sent.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data class Guides(val url: String) : NavigationEvent()
        data object DirectWire : NavigationEvent()
    }
}
