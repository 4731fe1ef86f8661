/*
 * Adds Bluetooth behavior on top of the permission activity. When onBindViewModelEvents runs, it
 * subscribes to adapter state changes and passes each distinct value to an overridable hook on the
 * main thread. It sets the permission list to the location permissions, plus scan and connect on
 * Android 12 and later. Every permission check first passes through a Bluetooth-enabled check,
 * which shows a retry/cancel dialog while the adapter is off. Denied or partial results run the
 * base defaults and then show a dialog that offers to open the app's system settings page.
 */
package com.ixsafen.voxxuishared.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxcore.util.BluetoothUtils
import com.ixsafen.voxxcore.util.observeBluetoothStateChanges
import com.ixsafen.voxxuishared.R
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.model.PermissionExplanationData
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

abstract class BaseBluetoothViewModelActivity<
    VB : ViewBinding,
    VM : ViewModel<NE, DE, EE, VE, LE>,
    NE : ViewModelNavigationEvent,
    DE : ViewModelDataEvent,
    EE : ViewModelErrorEvent,
    VE : ViewModelValidationEvent,
    LE : ViewModelLoadingEvent
> : BasePermissionViewModelActivity<VB, VM, NE, DE, EE, VE, LE>() {

    // Holds the Bluetooth state subscription. Once disposed in onDestroy it cannot hold new
    // subscriptions, because RxJava disposes anything added to it afterwards at once.
    private val disposables = CompositeDisposable()
    private var bluetoothStateDisposable: Disposable? = null

    override fun onDestroy() {
        // This runs before super.onDestroy, so no state callback reaches the hook while the base
        // class tears down.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    override fun onBindViewModelEvents() {
        super.onBindViewModelEvents()
        // distinctUntilChanged drops repeated equal values, so true, true, false delivers only
        // true then false. Subscribing happens on the io scheduler, and callbacks run on the main
        // thread so the hook can touch views.
        bluetoothStateDisposable = this.observeBluetoothStateChanges()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("State Changed: $it")
                    handleBluetoothAdapterStatusChanged(it)
                },
                {
                    // An error ends the stream and is only logged, so no later state change
                    // reaches the hook.
                    Timber.d(it)
                }
            ).also { disposables.add(it) }
    }

    // Receives each distinct value from the state stream on the main thread and does nothing
    // unless overridden.
    protected open fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {
    }

    override fun fillPermissions() {
        // The list is cleared first because this runs on every validation and would otherwise pile
        // up duplicates. BLUETOOTH_SCAN and BLUETOOTH_CONNECT only exist as runtime permissions
        // from API level S.
        permissionRequestHelper
            .clear()
            .add(Manifest.permission.ACCESS_FINE_LOCATION)
            .add(Manifest.permission.ACCESS_COARSE_LOCATION)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    add(Manifest.permission.BLUETOOTH_SCAN)
                    add(Manifest.permission.BLUETOOTH_CONNECT)
                }
            }
    }

    override fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) {
        // The base default runs first, then the settings dialog. This path is also reached from
        // the explanation dialog's negative button when the caller passed no onDenied.
        super.defaultPermissionRequestResultOnDenied(permissions, permissionsRequiringExplanation)
        showNotEnoughPermissionsMessage()
    }

    override fun defaultPermissionRequestResultOnPartial(granted: List<String>, denied: List<String>) {
        super.defaultPermissionRequestResultOnPartial(granted, denied)
        showNotEnoughPermissionsMessage()
    }

    // The same texts are returned whatever permissions are passed in.
    override fun getPermissionExplanationData(permissions: List<String>): PermissionExplanationData {
        return PermissionExplanationData(
            title = getString(R.string.voxx_ui_shared_warning),
            message = getString(R.string.voxx_ui_shared_bluetooth_explanation_message),
            positiveButtonTitle = getString(R.string.voxx_ui_shared_grant_permissions),
            negativeButtonTitle = getString(R.string.voxx_ui_shared_cancel)
        )
    }

    // The adapter is checked before any permission request. While Bluetooth is off, the dialog's
    // retry button re-runs this whole check with the same callbacks. Its cancel button runs
    // onBluetoothDeactivated or, if that is null, defaultBluetoothDeactivatedResult. The base
    // request flow starts only once Bluetooth is on.
    open fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onPartial: ((List<String>, List<String>) -> Unit)? = null,
        onShowExplanation: ((List<String>) -> Unit)? = null,
        onBluetoothDeactivated: (() -> Unit)? = null
    ) {
        if (!BluetoothUtils.isBluetoothEnabled(this)) {
            VoxxAlertDialog.Builder(this)
                .setTitle(R.string.voxx_ui_shared_attention)
                .setMessage(R.string.voxx_ui_shared_bluetooth_disabled_message)
                .defaultRetryButton { _, _ ->
                    validatePermissionsAndContinue(onGranted, onDenied, onPartial, onShowExplanation, onBluetoothDeactivated)
                }
                .defaultCancelButton { _, _ ->
                    onBluetoothDeactivated?.invoke() ?: defaultBluetoothDeactivatedResult()
                }
                .configure()
                .show()
                .attachToLifecycle(this)
        } else {
            // The call is qualified with super because the unqualified four-argument call would
            // dispatch to the override below, which calls straight back into this method.
            super.validatePermissionsAndContinue(onGranted, onDenied, onPartial, onShowExplanation)
        }
    }

    // Routes every permission request through the Bluetooth-enabled check first
    override fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onPartial: ((List<String>, List<String>) -> Unit)?,
        onShowExplanation: ((List<String>) -> Unit)?
    ) {
        // With a null handler, cancelling the Bluetooth dialog falls back to
        // defaultBluetoothDeactivatedResult. Because this overrides the base method, the base
        // explanation dialog's positive button also passes through the Bluetooth check.
        validatePermissionsAndContinue(onGranted, onDenied, onPartial, onShowExplanation, null)
    }

    // This no-op runs when the Bluetooth-disabled dialog is cancelled and no handler was given.
    open fun defaultBluetoothDeactivatedResult() = Unit

    private fun showNotEnoughPermissionsMessage() {
        VoxxAlertDialog.Builder(this)
            .setTitle(R.string.voxx_ui_shared_attention)
            .setMessage(R.string.voxx_ui_shared_not_enough_permissions_to_connect_to_bluetooth_message)
            .setPositiveButton(R.string.voxx_ui_shared_open_settings) { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: URI with this app's package name selects its own details page in
                // system settings.
                intent.data = Uri.parse("package:$packageName")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(intent)
            }
            .defaultCancelButton { _, _ -> }
            .configure()
            .show()
            .attachToLifecycle(this)
    }
}
