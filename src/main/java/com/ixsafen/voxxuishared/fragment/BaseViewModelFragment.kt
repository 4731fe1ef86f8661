package com.ixsafen.voxxuishared.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.allViews
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.HighPriorityThreadFactory
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.doAfterSubscribed
import com.ixsafen.voxxcore.util.extension.isMainThread
import com.ixsafen.voxxuishared.enumerator.UnhandledExceptionSource
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxuishared.widget.FullPageLoadingView
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

/**
 * Base fragment that binds a view model's event streams to the fragment's view
 * @param B The view binding class of this fragment
 * @param VM This fragment's view model
 */
abstract class BaseViewModelFragment<B: ViewBinding, VM: ViewModel<NE, DE, EE, VE, LE>, NE: ViewModelNavigationEvent, DE: ViewModelDataEvent, EE: ViewModelErrorEvent, VE: ViewModelValidationEvent, LE: ViewModelLoadingEvent> : BaseFragment<B>() {
    //VM is made accessible to be able to set injected view model instances
    @Inject lateinit var viewModel: VM

    /**
     * Atomic because these flags are read and written from both the main thread and background
     * threads.
     */
    private var _didInject = AtomicBoolean(false)
    private val _didCompleteInject = AtomicBoolean(false)
    protected var didBindViewModel = AtomicBoolean(false)
    protected var didLoadViewModel = AtomicBoolean(false)
    private val _disposables = CompositeDisposable()
    /**
     * Held weakly so the fragment never keeps a destroyed view alive.
     */
    private var _defaultLoadingView: WeakReference<FullPageLoadingView?> = WeakReference(null)

    /**
     * The on view created fragment life cycle function already called on the main thread
     * @param view The view created for binding from the Android SDK
     * @param savedInstanceState The bundle of items passed from the on save instance called from Android if any exist
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work posted to other threads holds only this weak reference, so it never keeps the
        // fragment alive.
        val weakSelf = WeakReference(this)
        //Injection runs only once, on a background thread
        if (_didInject.compareAndSet(false, true)) {
            val executorService = Executors.newSingleThreadExecutor(HighPriorityThreadFactory())
            executorService.execute {
                // Shutting down from inside the running task only stops new submissions, so this
                // task still finishes and the one-off thread can exit afterwards.
                executorService.shutdown()
                weakSelf.get()?.let {
                    it.inject()
                    it.onInjectCompleted()
                    // If the fragment is no longer attached to an activity, live data is not bound
                    // on this pass.
                    it.activity?.runOnUiThread {
                        weakSelf.get()?.let { safeSelf ->
                            safeSelf._didCompleteInject.set(true)
                            safeSelf.bindViewModelLiveData()
                        }
                    } ?: it._didCompleteInject.set(true)
                    // This runs on the background injection thread, so bindViewModelEvents
                    // subscribes inline here. The live data binding posted above may run before or
                    // after it.
                    it.bindViewModelEvents()
                }
            }
        } else {
            // On later onViewCreated calls on the same instance, injection is skipped. Live data
            // is rebound for the new view, but events are only rebound if onDestroy cleared
            // didBindViewModel. Until injection has completed, the pending binding posted by the
            // injection thread does this instead.
            if (_didCompleteInject.get()) {
                bindViewModelLiveData()
                if (!didBindViewModel.get()) {
                    bindViewModelEvents()
                }
            }
        }
        (this.view?.allViews?.find {
            it is FullPageLoadingView
        } as FullPageLoadingView?)?.let {
            _defaultLoadingView = WeakReference(it)
        }
        // On the first pass, binding runs on another thread and usually has not set
        // didBindViewModel yet, so the loading view is shown. On later passes with events still
        // bound, it stays as laid out.
        if (!didBindViewModel.get()) {
            _defaultLoadingView.get()?.visibility = View.VISIBLE
        }
    }

    /**
     * Calls the view model load event.  If overriding, the view model's load event should be called within this function
     */
    open fun loadViewModel() {
        viewModel.load()
    }

    /**
     * Called when the view is destroyed
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the support action bar so the activity does not keep using a toolbar from the
        // destroyed view.
        appCompatActivity?.setSupportActionBar(null)
        _defaultLoadingView.clear()
    }

    /**
     * Called when the on destroy is called on the fragment
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are disposed here rather than in onDestroyView, so they outlive view
        // recreation. The flags are reset alongside so they match.
        _disposables.dispose()
        didBindViewModel.set(false)
        didLoadViewModel.set(false)
    }

    /**
     * Shows or hides the default full page loading view for DefaultLoadingEvent.Loading events.
     * Returns true when the event was handled.
     */
    open fun handleLoadingEvent(event: LE): Boolean {
        if (event is DefaultLoadingEvent) {
            // Returns false when this view has no loading view, leaving the event unhandled.
            val loadingView = _defaultLoadingView.get() ?: return false
            when (event) {
                is DefaultLoadingEvent.Loading -> {
                    // Visibility follows event.value on every Loading event.
                    loadingView.visibility = event.value.viewVisibleOrGone()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Binds the view model's live data.  Runs on the main thread.
     */
    private fun bindViewModelLiveData() {
        onBindViewModelLiveData()
    }

    /**
     * Subscribes to events in a try/catch in case something is not handled on the main thread in the parent.
     */
    private fun bindViewModelEvents() {
        // Set before any subscription exists, so a concurrent onViewCreated sees the events as
        // bound and does not subscribe a second time.
        if (!didBindViewModel.compareAndSet(false, true)) return
        val weakSelf = WeakReference(this)
        val executorService : ExecutorService? =
            if (Thread.currentThread().isMainThread) {
                Executors.newSingleThreadExecutor(HighPriorityThreadFactory())
            } else null
        val execute = fun() {
            weakSelf.get()?.let { safeSelf ->
                safeSelf.viewModel.navigationEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catch {
                        // Upstream stream errors go through catch to onUnhandledException on the
                        // UI thread, tagged with the stream that failed.
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.NAVIGATION_EVENT
                            )
                        }
                    }
                    .subscribe {
                        // Events that arrive after the fragment has been collected are dropped.
                        weakSelf.get()?.let { mySelf ->
                            try {
                                // Handler exceptions are logged and swallowed here so one failing
                                // event does not end the subscription. The same applies to the
                                // other four streams.
                                mySelf.handleNavigationEvent(it)
                            } catch (npe: java.lang.Exception) {
                                Timber.e(npe, "Error handling navigation event")
                            }
                        }
                    }.addTo(safeSelf._disposables)
                safeSelf.viewModel.dataEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catch {
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.DATA_EVENT
                            )
                        }
                    }
                    .subscribe {
                        weakSelf.get()?.let { mySelf ->
                            try {
                                mySelf.handleDataEvent(it)
                            } catch (npe: java.lang.Exception) {
                                Timber.e(npe, "Error handling data event")
                            }
                        }
                    }.addTo(safeSelf._disposables)
                safeSelf.viewModel.errorEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catch {
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.ERROR_EVENT
                            )
                        }
                    }
                    .subscribe {
                        weakSelf.get()?.let { mySelf ->
                            try {
                                mySelf.handleErrorEvent(it)
                            } catch (npe: java.lang.Exception) {
                                Timber.e(npe, "Error handling error event")
                            }
                        }
                    }.addTo(safeSelf._disposables)
                safeSelf.viewModel.validationEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catch {
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.VALIDATION_EVENT
                            )
                        }
                    }
                    .subscribe {
                        weakSelf.get()?.let { mySelf ->
                            try {
                                mySelf.handleValidationEvent(it)
                            } catch (npe: java.lang.Exception) {
                                Timber.e(npe, "Error handling validation event")
                            }
                        }
                    }.addTo(safeSelf._disposables)
                safeSelf.viewModel.loadingEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .catch {
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.LOADING_EVENT
                            )
                        }
                    }
                    .subscribe {
                        weakSelf.get()?.let { mySelf ->
                            try {
                                mySelf.handleLoadingEvent(it)
                            } catch (npe: java.lang.Exception) {
                                Timber.e(npe, "Error handling loading event")
                            }
                        }
                    }.addTo(safeSelf._disposables)
                //Events finished binding, so now the VM can safely load
                safeSelf.viewModel.mainStream
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    //Order of events after main stream subscription
                    .doAfterSubscribed {
                        // Both UI posts come from this background thread and run in order, so
                        // onViewModelBindCompleted runs before loadViewModel. The didLoadViewModel
                        // check means load runs at most once until onDestroy resets it.
                        weakSelf.get()?.let {
                            it.activity?.runOnUiThread {
                                it.onViewModelBindCompleted()
                            }
                            if (it.didLoadViewModel.compareAndSet(false, true)) {
                                it.activity?.runOnUiThread { it.loadViewModel() }
                            }
                        }
                    }
                    .catch {
                        weakSelf.get()?.activity?.runOnUiThread {
                            weakSelf.get()?.onUnhandledException(
                                it,
                                UnhandledExceptionSource.MAIN_STREAM
                            )
                        }
                    }
                    //No data from main stream is emitted.  This is just to bind and enable the hot observables
                    .switchMap { Observable.never<Any>() }
                    .subscribe().addTo(safeSelf._disposables)
                // Runs only after all six subscriptions exist. Because of the switchMap to never,
                // the main stream subscription never emits or completes and stays open until
                // _disposables is disposed.
                safeSelf.onBindViewModelEvents()
            }
        }
        executorService?.let {
            it.execute(execute)
            it.shutdown()
        } ?: run {
            execute()
        }
    }

    /**
     * Called by the catch operator in cases of unexpected error.
     * Logs the error by default.
     */
    @CallSuper
    protected open fun onUnhandledException(throwable: Throwable, source: UnhandledExceptionSource) {
        // Overrides must call super to keep the log.
        Timber.e(throwable, "onUnhandledException")
    }

    /**
     * Performs dependency injection.  Called once from onViewCreated on a background thread.  See onInjectCompleted.
     */
    abstract fun inject()

    /**
     * Called after inject completes.  If overriding, ensure to call super.onInjectCompleted()
     */
    @CallSuper
    open fun onInjectCompleted() {}

    /**
     * Called on the main thread after onInjectCompleted().  If overriding, ensure to call super.onBindViewModelLiveData()
     */
    @CallSuper
    open fun onBindViewModelLiveData() {}

    /**
     * Called after the view model's event streams are subscribed.  If overriding, ensure to call super.onBindViewModelEvents()
     */
    @CallSuper
    open fun onBindViewModelEvents() {}

    /**
     * Called on the main thread once the view model's main stream is subscribed
     */
    @CallSuper
    open fun onViewModelBindCompleted() {}

    /**
     * Handles the view model's navigation event.  This can be overridden.
     */
    open fun handleNavigationEvent(event: NE): Boolean { return false }

    /**
     * Handles the view model's data events.  This function can be overridden.
     */
    open fun handleDataEvent(event: DE): Boolean { return false }

    /**
     * Handles the view model's error events.  This function can be overriden.
     */
    open fun handleErrorEvent(event: EE): Boolean { return false }

    /**
     * Handles the view model's validation events.  This function can be overriden.
     */
    open fun handleValidationEvent(event: VE): Boolean { return false }
}
