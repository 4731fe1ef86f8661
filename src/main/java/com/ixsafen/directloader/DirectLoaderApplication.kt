/*
 * Sets up process-wide state once when the Android application starts. It builds the Dagger
 * component, installs a global RxJava error handler, starts a BLE scan-counter subscription, and
 * wires BLE connection and alert dialog factories. It also sets shared release flags and Constants
 * image URLs. The steps depend on order: the component has to exist before ApplicationInit injects
 * from it, and the error handler is installed before the background subscription starts. That
 * subscription is kept in disposables and released in onTerminate.
 */
package com.ixsafen.directloader

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ixsafen.directloader.di.DaggerDirectLoaderApplicationComponent
import com.ixsafen.directloader.di.DirectLoaderApplicationComponent
import com.ixsafen.directloader.di.DirectLoaderLocalModule
import com.ixsafen.directloader.ui.DirectLoaderAlertDialogFactory
import com.ixsafen.directloaderapi.util.Constants
import com.ixsafen.directloadercore.AppShared
import com.ixsafen.voxxblesdk.devicescanner.BleDeviceScanner
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.StringUtils
import com.ixsafen.voxxcore.util.extension.autoShutdown
import com.ixsafen.voxxcoreapi.NetworkUtils
import com.ixsafen.voxxuishared.VoxxApplication
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.ClipboardUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import timber.log.Timber

class DirectLoaderApplication : VoxxApplication<DirectLoaderApplicationComponent>() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var component: DirectLoaderApplicationComponent

    /**
     * Holds the scan-counter subscription so onTerminate can dispose it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()

        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // Must be built before ApplicationInit below, because that constructor injects its
        // RxBleClient from this component.
        component =
            DaggerDirectLoaderApplicationComponent.builder().directLoaderLocalModule(DirectLoaderLocalModule(applicationContext)).build()
        // Kept weakly in the companion, so readers must handle get() returning null.
        Companion.applicationContext = WeakReference(this.applicationContext)

        // Receives errors that RxJava cannot deliver to a subscriber, and each one is first logged
        // to Timber.
        RxJavaPlugins.setErrorHandler { throwable ->
            var error = throwable
            Timber.e(error)
            when (error) {
                is UndeliverableException -> {
                    // The when is not evaluated again after unwrapping, so the cause always falls
                    // through to the Crashlytics log below. For example, an UndeliverableException
                    // wrapping an IOException is logged, not dropped.
                    error = error.cause ?: error
                }
                is IOException -> {
                    // Bare IO and interrupt errors end here with only the Timber log.
                    return@setErrorHandler
                }
                is InterruptedException -> {
                    return@setErrorHandler
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // Passed to the thread's uncaught handler, which can end the process; if no
                    // handler is set, only a Crashlytics message is left.
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, error) ?: FirebaseCrashlytics.getInstance().log("RxJavaPlugins uncaughtExceptionHandler is null but error is NullPointerException || error is IllegalArgumentException : $error")
                    return@setErrorHandler
                }
                is IllegalStateException -> {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, error) ?: FirebaseCrashlytics.getInstance().log("RxJavaPlugins uncaughtExceptionHandler is null but error is IllegalStateException : $error")
                    return@setErrorHandler
                }
            }
            FirebaseCrashlytics.getInstance().log("Undeliverable exception received, not sure what to do $error")
        }

        // Runs the subscription setup off the main thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // subscribe() has no error consumer, so any error from this stream reaches the global
            // handler installed above.
            disposables.add(
                BleDeviceScanner.autoReleaseScanCounterObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe()
            )
            executor.autoShutdown()
        }

        // The callback runs inside the constructor right after injection, so it.rxBleClient is
        // already set here.
        ApplicationInit(component) {
            VoxxDigitalBleConnection.factory = VoxxDigitalBleConnection.Factory(it.rxBleClient)
        }

        VoxxAlertDialog.factory = DirectLoaderAlertDialogFactory()
        ClipboardUtils.setup(applicationContext)

        NetworkUtils.setup(applicationContext)

        // Fixed production values for the shared flags.
        AppShared.debug = false
        AppShared.internalRelease = false
        AppShared.production = true

        // The image URLs are rebuilt from BuildConfig integer arrays by StringUtils.fromIntArray.
        Constants.remoteImageUrl = StringUtils.fromIntArray(BuildConfig.REMOTE_IMAGE_URL_PATH)
        Constants.remoteBrandImageUrl = StringUtils.fromIntArray(BuildConfig.REMOTE_BRAND_IMAGE_URL_PATH)
        Constants.vehicleImageUrl = StringUtils.fromIntArray(BuildConfig.VEHICLE_IMAGE_URL)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on production devices, so this disposal only runs
        // where the platform invokes it.
        disposables.dispose()
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var applicationContext: WeakReference<Context>

        private const val RELEASE = "release"
        private const val RELEASE_INTERNAL = "releaseInternal"
    }
}
