/*
 * Reads, deletes and renames the DS4 whitelist of trusted devices over a BLE connection and
 * reports the results as data, loading, error and validation events. Each load trigger reads the
 * list through the repository. Each fetched or locally edited list then passes through one shared
 * read stream, which publishes it and stops loading. Delete and rename requests are throttled and
 * paired with the latest list, then run on the io scheduler. On success they push an edited copy
 * of that list into the read stream instead of reading again. connection must be assigned before
 * any load, delete or rename is triggered.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.exception.validation.ds4.WhitelistDeleteValidationException
import com.ixsafen.voxxblesdk.digital.exception.validation.ds4.WhitelistRenameValidationException
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceDeleteValidation
import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceRenameValidation
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import timber.log.Timber

abstract class BaseDs4WhitelistViewModel(
    private val ds4WhitelistRepository: Ds4WhitelistRepository,
    private val ds4WhitelistDeleteTrustedDeviceUseCase: Ds4WhitelistDeleteTrustedDeviceUseCase,
    private val ds4WhitelistRenameTrustedDeviceUseCase: Ds4WhitelistRenameTrustedDeviceUseCase
) : BaseViewModel<BaseDs4WhitelistViewModel.NavigationEvent,
    BaseDs4WhitelistViewModel.DataEvent,
    BaseDs4WhitelistViewModel.ErrorEvent,
    BaseDs4WhitelistViewModel.ValidationEvent,
    DefaultLoadingEvent>() {

    /**
     * Used on the io scheduler by every read, delete and rename, so reaching it while unassigned
     * throws Kotlin's uninitialized property exception.
     */
    lateinit var connection: VoxxDigitalBleConnection

    private val _deleteSubject = PublishSubject.create<WhitelistTrustedDevice>()
    private val _renameSubject = PublishSubject.create<Pair<WhitelistTrustedDevice, String>>()
    /**
     * Receives lists edited after a successful delete or rename, so the shown list updates without
     * another BLE read.
     */
    private val _newListSubject = PublishSubject.create<List<WhitelistTrustedDevice>>()

    @Suppress("DuplicatedCode")
    override fun buildMainStream(): Observable<Unit> {

        // publish().autoConnect() shares one upstream among the merged output and both
        // withLatestFrom calls, so a load triggers one read rather than one per subscriber.
        // switchMap drops a read still in flight when a new load arrives.
        val readStream = loadSubject
            .observeOn(Schedulers.io())
            .switchMap {
                ds4WhitelistRepository.read(connection)
                    .toObservable()
                    .catch {
                        Timber.e(it, "Failed to read TrustedDevices")

                        // A failed read is logged and reported as an error event instead of a data
                        // event.
                        sendErrorEvent(ErrorEvent.ReadingTrustedDevicesList(it))
                    }
            }
            .mergeWith(_newListSubject)
            .doOnNext {
                // Runs for fetched and edited lists alike, so a successful delete or rename also
                // ends loading here.
                sendDataEvent(DataEvent.TrustedDevices(it))
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .publish()
            .autoConnect()

        // withLatestFrom drops any delete that arrives before readStream has emitted a list,
        // because there is no list yet to edit.
        val deleteStream = _deleteSubject
            .throttleFirstForUserClick()
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .withLatestFrom(readStream) { trustedDevice: WhitelistTrustedDevice, trustedDevices: List<WhitelistTrustedDevice> ->
                trustedDevice to trustedDevices
            }
            .observeOn(Schedulers.io())
            .switchMap { (trustedDevice, trustedDevices) ->
                ds4WhitelistDeleteTrustedDeviceUseCase.delete(
                    trustedDevice = trustedDevice,
                    connection = connection
                )
                    .toSingleDefault(Unit)
                    .map { trustedDevice to trustedDevices }
                    .toObservable()
                    .catch {
                        // Loading must be stopped here because the success path stops it only when
                        // readStream emits the edited list.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        when (it) {
                            is WhitelistDeleteValidationException -> {
                                // Validation failures carry per-item details for the UI. Every
                                // other throwable becomes a generic delete error.
                                sendValidationEvent(ValidationEvent.Deleting(items = it.items))
                            }

                            else -> {
                                sendErrorEvent(ErrorEvent.Deleting(it))
                            }
                        }
                    }
            }
            .doOnNext { (deletedItem, trustedDevices) ->
                _newListSubject.onNext(trustedDevices.filterNot { it.index == deletedItem.index })
            }

        // Follows the same path as deleteStream, but carries the new name along so the list can be
        // edited after the device accepts it.
        val renameStream = _renameSubject
            .throttleFirstForUserClick()
            .withLatestFrom(readStream) { (trustedDevice, newName), trustedDevices: List<WhitelistTrustedDevice> ->
                Triple(trustedDevice, newName, trustedDevices)
            }
            .observeOn(Schedulers.io())
            .switchMap { (trustedDevice, newName, trustedDevices) ->
                ds4WhitelistRenameTrustedDeviceUseCase.rename(
                    trustedDevice = trustedDevice,
                    newName = newName,
                    connection = connection
                )
                    .toSingleDefault(Triple(trustedDevice, newName, trustedDevices))
                    .toObservable()
                    .catch {
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())

                        when (it) {
                            is WhitelistRenameValidationException -> {
                                sendValidationEvent(ValidationEvent.Renaming(items = it.items))
                            }

                            else -> {
                                sendErrorEvent(ErrorEvent.Renaming(it))
                            }
                        }
                    }
            }
            .doOnNext { (trustedDeviceBeingRenamed, newName, trustedDevices) ->
                val newTrustedDevices = trustedDevices
                    .toMutableList()
                    .also {
                        // Precondition: the renamed device's index must exist in the latest list,
                        // since indexOfFirst returns -1 when nothing matches.
                        val index = it.indexOfFirst { it.index == trustedDeviceBeingRenamed.index }

                        // Replaces only that one entry. The other devices keep their order and
                        // their values.
                        it[index] = trustedDeviceBeingRenamed.copy(newName)
                    }

                _newListSubject.onNext(newTrustedDevices)
            }

        // Keep every stream subscribed while swallowing its items and errors
        return Observable.mergeArray(
            readStream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() },
            deleteStream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() },
            renameStream
                .switchMap { Observable.never<Unit>() }
                .onErrorResumeNext { Observable.never() }
        )
    }

    /**
     * Emits into a PublishSubject, so calls made before buildMainStream's result is subscribed are
     * not kept.
     */
    fun delete(trustedDevice: WhitelistTrustedDevice) {
        _deleteSubject.onNext(trustedDevice)
    }

    /**
     * The device and its new name travel as one pair, so the throttle treats a rename as a single
     * click.
     */
    fun rename(trustedDevice: WhitelistTrustedDevice, newName: String) {
        _renameSubject.onNext(trustedDevice to newName)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class DataEvent : ViewModelDataEvent {
        /**
         * Carries the whole current list each time, never a diff.
         */
        class TrustedDevices(val trustedDevices: List<WhitelistTrustedDevice>) : DataEvent()
    }

    /**
     * Read, delete and rename failures each get their own type, so the UI can tell which action
     * failed.
     */
    sealed class ErrorEvent : ViewModelErrorEvent {
        class ReadingTrustedDevicesList(val throwable: Throwable) : ErrorEvent()
        class Deleting(val throwable: Throwable) : ErrorEvent()
        class Renaming(val throwable: Throwable) : ErrorEvent()
    }

    @Suppress("unused")
    sealed class ValidationEvent : ViewModelValidationEvent {
        /**
         * Filled from the validation exception's items when the delete use case rejects the
         * request.
         */
        class Deleting(val items: List<WhitelistTrustedDeviceDeleteValidation.Item>) : ValidationEvent()
        class Renaming(val items: List<WhitelistTrustedDeviceRenameValidation.Item>) : ValidationEvent()
    }
}
