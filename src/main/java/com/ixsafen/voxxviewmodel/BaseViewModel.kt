/*
 * Android ViewModel with five event channels, each fed by a private PublishSubject and exposed as
 * a read-only shared Observable. Subclasses push events through the send methods and supply
 * buildMainStream, which the mainStream getter builds on first read. load() emits into
 * loadSubject, which a main stream can react to. PublishSubject replays nothing, so observers only
 * see events sent after they subscribe.
 */
package com.ixsafen.voxxviewmodel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

abstract class BaseViewModel<NE : ViewModelNavigationEvent, DE : ViewModelDataEvent, EE : ViewModelErrorEvent, VE: ViewModelValidationEvent, LE : ViewModelLoadingEvent> : com.ixsafen.voxxviewmodel.ViewModel<NE, DE, EE, VE, LE>, androidx.lifecycle.ViewModel() {

    override val id = UUID.randomUUID()

    private val _navigationEventSubject = PublishSubject.create<NE>()
    private val _dataEventSubject = PublishSubject.create<DE>()
    private val _errorEventSubject = PublishSubject.create<EE>()
    private val _validationEventSubject = PublishSubject.create<VE>()
    private val _loadingEventSubject = PublishSubject.create<LE>()

    /**
     * hide() stops callers from casting back to the subject and calling onNext; share() lets
     * several observers reuse one upstream subscription.
     */
    override val navigationEvent: Observable<NE> = _navigationEventSubject.hide().share()
    override val dataEvent: Observable<DE> = _dataEventSubject.hide().share()
    override var errorEvent: Observable<EE> = _errorEventSubject.hide().share()
    override var validationEvent: Observable<VE> = _validationEventSubject.hide().share()
    /**
     * Repeated equal loading events are dropped by equals, so sending Loading(true) twice in a row
     * reaches observers once.
     */
    override var loadingEvent: Observable<LE> = _loadingEventSubject.distinctUntilChanged().hide().share()

    /**
     * Subclasses subscribe to this inside buildMainStream to run work whenever load() is called.
     */
    protected val loadSubject: PublishSubject<Unit> = PublishSubject.create()

    protected open val backgroundScheduler: Scheduler by lazy {
        Schedulers.io()
    }

    protected open fun sendNavigationEvent(navigationEvent: NE) {
        _navigationEventSubject.onNext(navigationEvent)
    }

    open fun sendDataEvent(dataEvent: DE) {
        _dataEventSubject.onNext(dataEvent)
    }

    open fun sendErrorEvent(errorEvent: EE) {
        _errorEventSubject.onNext(errorEvent)
    }

    protected open fun sendValidationEvent(validationEvent: VE) {
        _validationEventSubject.onNext(validationEvent)
    }

    fun sendLoadingEvent(loadingEvent: LE) {
        _loadingEventSubject.onNext(loadingEvent)
    }

    // Built on first access and reused afterwards.
    private var _mainStream: Observable<Unit>? = null
    override val mainStream: Observable<Unit>
        get() {
            if (_mainStream == null) {
                _mainStream = buildMainStream()
            }

            return _mainStream!!
        }

    abstract fun buildMainStream(): Observable<Unit>

    /**
     * If nothing is subscribed to loadSubject yet, this emission is lost, because PublishSubject
     * does not buffer.
     */
    override fun load() {
        loadSubject.onNext(Unit)
    }
}
