/*
 * Adds Bluetooth handling to the permission-aware view-model fragment. It picks the Bluetooth
 * permission set by OS version and forwards adapter on/off changes to an overridable hook. When
 * permissions are refused, it shows a dialog that leads to the app settings. The adapter
 * subscription is recreated on each view-model binding and disposed in onDestroy. Permission
 * validation first checks whether the adapter is enabled and reports a disabled adapter through
 * the same hook before running the inherited permission flow.
 */
package com.ixsafen.voxxuishared.fragment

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
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 *  BaseBluetoothViewModelFragment is an abstract class that extends the BasePermissionViewModelFragment.
 *  It is designed to handle Bluetooth operations in the context of the ViewModel, maintaining Bluetooth state,
 *  managing Bluetooth related permissions and handling Bluetooth status changes.
 *
 *  This abstract class ensures that Bluetooth-related functionalities are handled correctly and in one consistent way,
 *  across all fragments that extend this class. It also provides a foundation for building more complex Bluetooth-enabled fragments,
 *  allowing these fragments to focus on more specific aspects of their functionality.
 *
 */
abstract class BaseBluetoothViewModelFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent>
    : BasePermissionViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    /**
     * Holds the adapter-state subscription; the previous one is disposed on every bind and the
     * current one is disposed on destroy.
     */
    private var bluetoothStateDisposable: Disposable? = null
    private var _disposables = CompositeDisposable()

    /**
     * Both the composite and the adapter subscription are disposed before the superclass tears
     * down, and the composite is disposed only if it is not already disposed.
     */
    override fun onDestroy() {
        if (!_disposables.isDisposed)
            _disposables.dispose()
        bluetoothStateDisposable?.dispose()
        super.onDestroy()
    }

    override fun onBindViewModelEvents() {
        super.onBindViewModelEvents()

        // Without an attached context no subscription is made, so the hook gets no adapter changes
        // until a later bind.
        val ctx = context ?: return
        // The subscriber holds the fragment only weakly, so the stream does not keep a destroyed
        // fragment alive; once the fragment is collected, events are dropped.
        val weakReference = WeakReference(this)
        // Disposing the previous subscription first keeps repeated binds from stacking listeners,
        // so each adapter change reaches the hook once.
        bluetoothStateDisposable?.dispose()
        // distinctUntilChanged drops repeats, so enabled, enabled, disabled reaches the hook as
        // enabled then disabled. Subscription happens on the io scheduler and results are
        // delivered on the main thread. An error is only logged, and it ends the stream.
        bluetoothStateDisposable = ctx.observeBluetoothStateChanges()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("State Changed: $it")
                    weakReference.get()?.handleBluetoothAdapterStatusChanged(it)
                },
                { ex -> Timber.d(ex) }
            )
    }

    /**
     * Clearing first keeps repeated calls from adding entries twice.
     */
    override fun fillPermissions() {
        permissionRequestHelper.clear()

        // Android 12 and later use the runtime scan and connect permissions, while earlier
        // versions ask for fine and coarse location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequestHelper.add(Manifest.permission.BLUETOOTH_SCAN)
                .add(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            permissionRequestHelper.add(Manifest.permission.ACCESS_FINE_LOCATION)
                .add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Each denial path runs the inherited handling and then offers the app settings screen,
     * because the Bluetooth features need every listed permission.
     */
    override fun defaultPermissionRequestResultOnDenied(
        permissions: List<String>,
        permissionsRequiringExplanation: List<String>
    ) {
        super.defaultPermissionRequestResultOnDenied(permissions, permissionsRequiringExplanation)
        showNotEnoughPermissionsMessage()
    }

    override fun defaultPermissionRequestResultOnPartial(granted: List<String>, denied: List<String>) {
        super.defaultPermissionRequestResultOnPartial(granted, denied)
        showNotEnoughPermissionsMessage()
    }

    /**
     * The same explanation texts are returned whatever permissions are passed in.
     */
    override fun getPermissionExplanationData(permissions: List<String>) =
        PermissionExplanationData(
            getString(R.string.voxx_ui_shared_warning),
            getString(R.string.voxx_ui_shared_bluetooth_explanation_message),
            getString(R.string.voxx_ui_shared_grant_permissions),
            getString(R.string.voxx_ui_shared_cancel)
        )


    /**
     * Logs that Bluetooth is deactivated and navigates back.
     */
    open fun defaultBluetoothDeactivatedResult() {
        // Logged at error level, then the fragment navigates back through the nav controller or,
        // failing that, the back dispatcher.
        Timber.e("$this -> Bluetooth is deactivated")
        popBackStack()
    }

    open fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)? = null,
        onDenied: ((List<String>) -> Unit)? = null,
        onPartial: ((List<String>, List<String>) -> Unit)? = null,
        onShowExplanation: ((List<String>) -> Unit)? = null,
        onBluetoothDeactivated: (() -> Unit)?,
    ) {
        val ctx = context ?: return
        // A disabled adapter is reported to the hook as false, and the permission flow still runs
        // afterwards whether or not the adapter is on.
        if (!BluetoothUtils.isBluetoothEnabled(ctx))
            handleBluetoothAdapterStatusChanged(false)

        super.validatePermissionsAndContinue(onGranted, onDenied, onPartial, onShowExplanation)
    }

    /**
     * The base class's four-callback overload routes here with no deactivation callback, so every
     * caller goes through the adapter check.
     */
    override fun validatePermissionsAndContinue(
        onGranted: ((List<String>) -> Unit)?,
        onDenied: ((List<String>) -> Unit)?,
        onPartial: ((List<String>, List<String>) -> Unit)?,
        onShowExplanation: ((List<String>) -> Unit)?
    ) = validatePermissionsAndContinue(onGranted, onDenied, onPartial, onShowExplanation, null)

    /**
     * Nothing is shown when the fragment has no context. attachToLifecycle ties the dialog to this
     * fragment's lifecycle.
     */
    private fun showNotEnoughPermissionsMessage() {
        context?.let { ctx ->
            VoxxAlertDialog.Builder(ctx)
                .setTitle(R.string.voxx_ui_shared_attention)
                .setMessage(R.string.voxx_ui_shared_not_enough_permissions_to_connect_to_bluetooth_message)
                .setPositiveButton(R.string.voxx_ui_shared_open_settings) { _, _ ->
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package: scheme URI selects this app's own details page in system
                        // settings.
                        data = Uri.parse("package:${ctx.packageName}")
                        // The settings screen opens in a new task and is kept out of the recents
                        // list.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    }
                    startActivity(intent)
                }.defaultCancelButton { _, _ -> }
                .configure()
                .show()
                .attachToLifecycle(this)
        }
    }

    /**
     * Empty by default, so subclasses override it to react. It receives true when the adapter
     * turns on, and false when the adapter turns off or is found disabled during validation.
     */
    protected open fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {}
}
