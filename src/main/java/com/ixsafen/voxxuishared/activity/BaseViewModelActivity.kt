/*
 * Connects an Android activity to a ViewModel's five typed event streams and its main stream,
 * doing injection and subscription on background threads. onCreate looks for a FullPageLoadingView
 * in the binding, runs inject() on a high-priority single-thread executor and posts
 * finishedInjecting as true. Observers of that LiveData then run onBindViewModelLiveData and
 * bindViewModelEvents. bindViewModelEvents subscribes every stream on a second executor, delivers
 * events to the matching handle method on the main thread, and posts
 * finishedBindingViewModelEvents, which triggers onBindViewModelEvents. All subscriptions share
 * one CompositeDisposable, which onDestroy disposes while resetting the bind and load flags.
 */
package com.ixsafen.voxxuishared.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.HighPriorityThreadFactory
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.doAfterSubscribed
import com.ixsafen.voxxcore.util.extension.autoShutdown
import com.ixsafen.voxxcore.util.extension.filter
import com.ixsafen.voxxcore.util.extension.observeOnce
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
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

/**
 * Base activity class that handles injection and binding logic for ViewModel
 *
 * Includes functions to inject code before any LiveData or ViewModel events are bound
 *
 * Generic types documentation:
 * [VM] ViewModel
 * [NE] ViewModelNavigationEvent
 * [DE] ViewModelDataEvent
 * [EE] ViewModelErrorEvent
 * [VE] ViewModelValidationEvent
 * [LE] ViewModelLoadingEvent
 *
 */
abstract class BaseViewModelActivity<VB : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent> : BaseActivity<VB>() {
    /**
     * Lateinit, so any read before it is assigned throws UninitializedPropertyAccessException;
     * that is why every read in this class waits until finishedInjecting is true.
     */
    @Inject
    lateinit var viewModel: VM

    /**
     * Holds all six stream subscriptions made in bindViewModelEvents. Once RxJava disposes a
     * CompositeDisposable, anything added to it afterwards is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts empty, so when the layout has no FullPageLoadingView, handleLoadingEvent returns
     * false and the visibility change in onCreate does nothing.
     */
    private var _defaultLoadingView: WeakReference<FullPageLoadingView?> = WeakReference(null)

    /**
     * Readiness signals set from background threads through postValue, so observers registered in
     * onCreate see them on the main thread.
     */
    protected val finishedInjecting = MutableLiveData(false)
    protected val finishedBindingViewModelEvents = MutableLiveData(false)

    /**
     * Compare-and-set guards. didInject is never reset, so injection runs once per instance.
     * onDestroy clears the other two, which re-arms binding and loading.
     */
    private val didInject = AtomicBoolean(false)
    private val didBindViewModel = AtomicBoolean(false)
    protected var didLoadViewModel: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //we want to reduce memory leaks so we pass this weak reference when appropriate in order to avoid leaking
        // this activity
        val thisActivityWeak = WeakReference(this@BaseViewModelActivity)
        // viewBinding can be null. In that case no loading view is looked up and the weak
        // reference stays empty.
        var binding = viewBinding
        if (binding != null) {
            // Takes the first FullPageLoadingView in allViews order. If the layout has two, only
            // that one is driven by loading events.
            val view = binding.root.allViews.firstOrNull { it is FullPageLoadingView }
            if (view != null) {
                _defaultLoadingView = WeakReference(view as FullPageLoadingView?)
            }
        }
        //we use CAS here so injection only runs once
        if (didInject.compareAndSet(false, true)) {
            //we create a high priority background thread that performs the injection for this instance
            val executor = Executors.newSingleThreadExecutor(HighPriorityThreadFactory())
            // Only a weak reference enters the task, so a queued injection does not hold the
            // activity.
            executor.execute {
                val thisActivity = thisActivityWeak.get()
                // If the activity was collected before the task ran, injection is skipped and
                // finishedInjecting stays false, so none of the binding that waits on it ever
                // happens.
                if (thisActivity == null) {
                    executor.shutdown()
                    return@execute
                } else
                    thisActivity.inject()

                // Runs on the executor thread, not the main thread, after inject() returns and
                // before the readiness signal is posted.
                thisActivity.onInjectCompleted()
                // postValue rather than setValue, because this runs off the main thread.
                thisActivity.finishedInjecting.postValue(true)

                executor.autoShutdown()
            }
        }

        // Sits outside the didBindViewModel guard, so every onCreate registers it, and
        // onBindViewModelLiveData runs once injection has finished.
        finishedInjecting.filter { it }.observeOnce(this) {
            bindViewModelLiveData()
        }

        // The first onCreate after construction or after onDestroy reset the flag enters this
        // block; a later onCreate before that reset skips it.
        if (didBindViewModel.compareAndSet(false, true)) {
            // Shows the loading view before any event is bound. After this, only a
            // DefaultLoadingEvent.Loading arriving through handleLoadingEvent changes its
            // visibility.
            _defaultLoadingView.get()?.visibility = View.VISIBLE

            // Registered before bindViewModelEvents is even scheduled, so the post at the end of
            // that method has an observer waiting.
            finishedBindingViewModelEvents.filter { it }.observeOnce(this) {
                onBindViewModelEvents()
            }

            finishedInjecting.filter { it }.observeOnce(this) {
                bindViewModelEvents()
            }
        }
    }

    /**
     * Called on the UI thread right after onViewModelBindCompleted, once the main stream
     * subscription exists.
     */
    open fun loadViewModel() {
        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clear our disposables
        disposables.dispose()
        // Reset our ViewModel binding state
        didBindViewModel.set(false)
        // Clearing didLoadViewModel lets a later binding call onViewModelBindCompleted and
        // loadViewModel again.
        didLoadViewModel.set(false)
    }

    /**
     * Injection method implemented by the child class; called on a background thread before any binding
     */
    abstract fun inject()

    open fun onInjectCompleted() {}

    private fun bindViewModelLiveData() {
        onBindViewModelLiveData()
    }

    /**
     * Binds ViewModel streams to activity
     */
    private fun bindViewModelEvents() {
        // Each call creates its own executor. The subscription work below runs on it, not on the
        // main thread.
        val executor = Executors.newSingleThreadExecutor(HighPriorityThreadFactory())
        //again make sure to prevent memory leaks by using WeakReference
        val thisActivityWeak = WeakReference(this@BaseViewModelActivity)
        executor.execute {
            val thisActivity = thisActivityWeak.get()
            // Same collected-activity check as the injection task. Returning here leaves
            // finishedBindingViewModelEvents false, so onBindViewModelEvents never runs.
            if (thisActivity == null) {
                executor.shutdown()
                return@execute
            }
            // Same shape for every event stream: subscribe on io, drop items while viewBinding is
            // null, switch to the main thread, send stream errors to onUnhandledException tagged
            // with the source, and call the handler inside try/catch. A throwing handler is only
            // logged, and the handler's Boolean result is ignored.
            thisActivity.viewModel.navigationEvent.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null } //we filter out triggers emitted while the
                // android layout is being destroyed, so we dont cause
                // leaks or try to access dead views
                .observeOn(AndroidSchedulers.mainThread())
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.NAVIGATION_EVENT)
                        }
                    }
                }
                .subscribe { value ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        try {
                            myThisActivity.handleNavigationEvent(value)
                        } catch (e: Exception) {
                            //the handle___ method threw an exception, so log it
                            Timber.e(e, "Error handling navigation event")
                        }
                    }
                }
                .addTo(thisActivity.disposables)

            // Data events, in the same pattern, tagged DATA_EVENT on error.
            thisActivity.viewModel.dataEvent.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null }
                .observeOn(AndroidSchedulers.mainThread())
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.DATA_EVENT)
                        }
                    }
                }
                .subscribe { value ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        try {
                            myThisActivity.handleDataEvent(value)
                        } catch (e: Exception) {
                            Timber.e(e, "Error handling data event")
                        }
                    }
                }
                .addTo(thisActivity.disposables)

            // Error events, in the same pattern. The lambda's thisActivity shadows the outer one
            // but refers to the same weakly held activity.
            thisActivity.viewModel.errorEvent.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null }
                .observeOn(AndroidSchedulers.mainThread())
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.ERROR_EVENT)
                        }
                    }
                }
                .subscribe { value ->
                    thisActivityWeak.get()?.let { thisActivity ->
                        try {
                            thisActivity.handleErrorEvent(value)
                        } catch (e: Exception) {
                            Timber.e(e, "Error handling error event")
                        }
                    }
                }
                .addTo(thisActivity.disposables)

            // Validation events, in the same pattern, tagged VALIDATION_EVENT.
            thisActivity.viewModel.validationEvent.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null }
                .observeOn(AndroidSchedulers.mainThread())
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.VALIDATION_EVENT)
                        }
                    }
                }
                .subscribe { value ->
                    thisActivityWeak.get()?.let { thisActivity ->
                        try {
                            thisActivity.handleValidationEvent(value)
                        } catch (e: Exception) {
                            Timber.e(e, "Error handling validation event")
                        }
                    }
                }
                .addTo(thisActivity.disposables)

            // Loading events. The default handleLoadingEvent drives the FullPageLoadingView found
            // in onCreate.
            thisActivity.viewModel.loadingEvent.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null }
                .observeOn(AndroidSchedulers.mainThread())
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.LOADING_EVENT)
                        }
                    }
                }
                .subscribe { value ->
                    thisActivityWeak.get()?.let { thisActivity ->
                        try {
                            thisActivity.handleLoadingEvent(value)
                        } catch (e: Exception) {
                            Timber.e(e, "Error handling loading event")
                        }
                    }
                }
                .addTo(thisActivity.disposables)

            //we keep the ViewModel's Stream active in our background thread by taking it's value and discarding it
            thisActivity.viewModel.mainStream.subscribeOn(Schedulers.io())
                .filter { thisActivityWeak.get()?.viewBinding != null }
                .observeOn(Schedulers.io())
                .doAfterSubscribed {
                    // Runs on each subscription. The compare-and-set on didLoadViewModel lets only
                    // the first one call onViewModelBindCompleted and then loadViewModel, in that
                    // order, on the UI thread.
                    thisActivityWeak.get()?.let { thisActivity ->
                        if (thisActivity.didLoadViewModel.compareAndSet(false, true)) {
                            thisActivity.runOnUiThread {
                                thisActivity.onViewModelBindCompleted()
                                thisActivity.loadViewModel()
                            }
                        }
                    }
                }
                .catch { throwable ->
                    thisActivityWeak.get()?.let { myThisActivity ->
                        myThisActivity.runOnUiThread {
                            // After the error hook, every item is replaced by Observable.never, so
                            // the empty subscribe receives nothing. The subscription only keeps
                            // the main stream active until disposables is disposed.
                            myThisActivity.onUnhandledException(throwable, UnhandledExceptionSource.MAIN_STREAM)
                        }
                    }
                }
                .switchMap { Observable.never<Any>() }
                .subscribe()
                .addTo(thisActivity.disposables)

            // Posted after all six subscriptions are in disposables. Its observer then runs
            // onBindViewModelEvents on the main thread.
            finishedBindingViewModelEvents.postValue(true)
            executor.autoShutdown()
        }
    }

    /**
     * Called when a UCE occurs while handling a certain event stream.
     * NOTE: stream handlers post this call to the UI thread
     */
    protected open fun onUnhandledException(throwable: Throwable,
                                            source: UnhandledExceptionSource) {
        // The default only logs. Stream handlers already post this call to the UI thread.
        Timber.e(throwable, "onUnhandledException")
    }

    /**
     * Runs on the main thread once injection has finished, and is independent of event binding.
     */
    open fun onBindViewModelLiveData() {}

    /**
     * Runs on the main thread after all stream subscriptions have been added.
     */
    open fun onBindViewModelEvents() {}

    /**
     * Runs on the UI thread immediately before loadViewModel, at most once until onDestroy resets
     * didLoadViewModel.
     */
    open fun onViewModelBindCompleted() {}

    /**
     * The Boolean is not read by the subscriptions in this class. The default just reports the
     * event as unhandled.
     */
    open fun handleNavigationEvent(event: NE): Boolean {
        return false
    }

    open fun handleDataEvent(event: DE): Boolean {
        return false
    }

    open fun handleErrorEvent(event: EE): Boolean {
        return false
    }

    open fun handleValidationEvent(event: VE): Boolean {
        return false
    }

    open fun handleLoadingEvent(event: LE): Boolean {
        // Anything other than a DefaultLoadingEvent returns false unchanged. A DefaultLoadingEvent
        // with no loading view available also returns false.
        return if (event is DefaultLoadingEvent) {
            val loadingView = _defaultLoadingView.get() ?: return false

            // Only Loading changes the view, setting its visibility from
            // event.value.viewVisibleOrGone(). Any other DefaultLoadingEvent leaves the view
            // untouched but still returns true.
            when (event) {
                is DefaultLoadingEvent.Loading -> loadingView.visibility = event.value.viewVisibleOrGone()
            }

            true
        } else {
            false
        }
    }
}
