/*
 * Loads the installation record for the flashing view models and shares it through LiveData. Each
 * signal on a load trigger, by default the base class's loadSubject, sends a loading start event
 * and asks InstallationDataModelProvider for the installation on the io scheduler. A found
 * installation is posted to installationMutableLiveData and emitted downstream. A failure or an
 * empty result sends the stop loading event and an error event instead. Subclasses supply the
 * start and stop loading events and may override the load.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Optional

import kotlin.Unit

import timber.log.Timber

/**
 * Base class with code shared among the flashing view models
 */
abstract class FlashingSharedBaseViewModel<
        IT : InstallationDataModel,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent>
    (protected val installationDataModelProvider: InstallationDataModelProvider) :
    BaseViewModel<NE, DE, FlashingSharedBaseViewModelErrorEvent, VE, LE>() {

    //region Installation

    open val getInstallationDelayMs: Long = 0

    /**
     * Installation Live Data
     */
    protected val installationMutableLiveData: MutableLiveData<IT> = MutableLiveData()
    /**
     * Built once on first access, this identity map gives observers a read-only view of
     * installationMutableLiveData.
     */
    val installation: LiveData<IT> by lazy {
        installationMutableLiveData.map { installation -> installation }
    }

    /**
     * Loads installation from the [InstallationDataModelProvider]
     */
    protected open fun getLoadInstallationObservable(): Observable<IT> =
        getLoadInstallationObservable(loadSubject.hide())

    /**
     * The same load as [getLoadInstallationObservable], read as a property.
     */
    protected val loadInstallationObservable: Observable<IT>
        /**
         * Named explicitly because this getter would otherwise compile to the same JVM signature
         * as the no-argument getLoadInstallationObservable function.
         */
        @JvmName("loadInstallationObservableProperty") get() = getLoadInstallationObservable()

    /**
     * Wrapped in defer so each subscription builds its own chain on loadObservable.
     */
    open fun getLoadInstallationObservable(loadObservable: Observable<Unit>): Observable<IT> =
        Observable.defer {
            with(RxExtension) {
                val loadInstallationObservable = loadObservable
                    .throttleFirstForUserClick()
                    .observeOn(Schedulers.io())
                    .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
                    .switchMap {
                        // With switchMap, a new trigger drops a provider lookup still running for
                        // an earlier one. An empty Maybe becomes Optional.empty, so the
                        // no-installation branch still runs.
                        installationDataModelProvider.getMaybe().map {
                            Optional.ofNullable(it as IT)
                        }.defaultIfEmpty(Optional.empty()).toObservable().catch { throwable ->
                            Timber.e(throwable, "Failed to load Installation")
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(FlashingBaseViewModelCommonErrors.LoadingInstallation(throwable))
                        }
                    }
                    .doOnNext { optional ->
                        if (optional.isPresent) {
                            Timber.d("Installation is Present")
                            // postValue is used because this runs on an io thread, not the main
                            // thread.
                            installationMutableLiveData.postValue(optional.get())
                        } else {
                            Timber.d("No Installation")
                            sendLoadingEvent(defaultLoadingStopEvent)
                            sendErrorEvent(FlashingBaseViewModelCommonErrors.NoInstallation)
                        }
                    }

                // Converts the Optional stream into the Observable of IT that the method returns.
                loadInstallationObservable.filterOptionalIsPresent()
            }
        }

    //endregion

    //region Loading Base
    abstract val defaultLoadingStartEvent: LE
    /**
     * Sent on the failure and no-installation paths; the found path sends no stop event here.
     */
    abstract val defaultLoadingStopEvent: LE
    //endregion
}
