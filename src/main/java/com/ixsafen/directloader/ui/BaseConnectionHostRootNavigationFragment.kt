/*
 * Root navigation fragment that owns the BLE connection for the fragments nested under it. It acts
 * as the ConnectionHost, builds a ConnectionHostAsyncBleConnectFactory in onCreate, and receives
 * that factory's disconnect and error callbacks. The device name and MAC address come from the
 * fragment arguments or from updateDeviceInfo and are passed to the view model's load. Each
 * assignment of currentConnection starts observing that connection's state so that a reconnecting
 * dialog closes once the device is connected. The screen is kept on from onCreate until onDestroy,
 * which also clears the factory and the device cache.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloader.R
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderviewmodel.BaseConnectionHostRootNavigationViewModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHostAsyncBleConnectFactory
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.keepScreenOn
import com.ixsafen.voxxuishared.util.extension.releaseKeepScreenOn
import com.ixsafen.voxxuishared.util.extension.runOnUiThread
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDateTime
import java.time.ZoneId

abstract class BaseConnectionHostRootNavigationFragment<T : ViewBinding>
    : BaseDirectLoaderNavigationRootFragment<T, BaseConnectionHostRootNavigationViewModel,
        BaseConnectionHostRootNavigationViewModel.NavigationEvent,
        BaseConnectionHostRootNavigationViewModel.DataEvent,
        BaseConnectionHostRootNavigationViewModel.ErrorEvent,
        BaseConnectionHostRootNavigationViewModel.ValidationEvent,
        DefaultLoadingEvent>(),
    ConnectionHost,
    ConnectionHostAsyncBleConnectFactory.OnDisconnectedListener,
    ConnectionHostAsyncBleConnectFactory.OnConnectionErrorListener {

    private var _reconnectingDialog: IVoxxAlertDialog? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    final override lateinit var bleConnectFactory: BleConnectFactory
        private set

    /**
     * The setter can run on any thread; handleConnection moves the observer work onto the UI
     * thread.
     */
    @Volatile
    override var currentConnection: VoxxDigitalBleConnection? = null
        set(value) {
            field = value
            handleConnection(connection = value)
        }

    /**
     * Set only once, on the first onBindViewModelLiveData call, and keeps that instance on later
     * rebinds.
     */
    lateinit var deviceInfoLiveData: LiveData<DeviceInfoModel?>
        private set

    /**
     * Define extended classes should handle connection events
     * Like device disconnect
     */
    var shouldHandleConnectionEvents = false

    override val connectionDisposable: CompositeDisposable = CompositeDisposable()

    @Volatile
    final override var deviceName: String = ""
        private set

    @Volatile
    final override var deviceMacAddress: String = ""
        private set

    override fun loadViewModel() {
        viewModel.load(deviceName, deviceMacAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read only before the view model has loaded. After that, the current values
        // are kept, including any set by updateDeviceInfo. A missing argument becomes an empty
        // string.
        if (!didLoadViewModel.get()) {
            deviceName = arguments?.getString(EXTRA_DEVICE_NAME, "").orEmpty()
            deviceMacAddress = arguments?.getString(EXTRA_DEVICE_MAC_ADDRESS, "").orEmpty()
        }
        // The factory is built and assigned before super.onCreate, so the lateinit is already set
        // when the superclass's onCreate runs.
        val asyncConnectionFactory = ConnectionHostAsyncBleConnectFactory(this)
        asyncConnectionFactory.setOnDisconnectedListener(this)
        asyncConnectionFactory.setOnConnectionErrorListener(this)
        bleConnectFactory = asyncConnectionFactory
        super.onCreate(savedInstanceState)
        keepScreenOn()
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        if (!::deviceInfoLiveData.isInitialized) {
            deviceInfoLiveData = viewModel.deviceInfoLiveData
        }
    }

    private fun reconnect() {
        // The dialog stays open until the observer in handleConnection sees the next CONNECTED
        // state.
        _reconnectingDialog = VoxxAlertDialog.Builder(requireContext()).setMessage(R.string.reconnecting).configure().show()
        (bleConnectFactory as ConnectionHostAsyncBleConnectFactory).reconnect()
    }

    private fun handleConnection(connection: VoxxDigitalBleConnection?) {
        // LiveData observers must be registered on the main thread, and the connection setter may
        // be called from a background thread.
        runOnUiThread {
            connection?.connectionStateLiveData?.removeObservers(this)
            // A null connection registers nothing, so an open reconnecting dialog stays until a
            // later connection reports CONNECTED.
            connection?.connectionStateLiveData?.observe(viewLifecycleOwner) { state ->
                if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    _reconnectingDialog?.dismiss()
                    _reconnectingDialog = null
                }
            }
        }
    }

    override fun onDestroy() {
        // Keep-screen-on is released before super.onDestroy. The factory and RxBleDeviceCache are
        // cleared only after the superclass has finished tearing down.
        releaseKeepScreenOn()
        super.onDestroy()
        bleConnectFactory.clear()
        RxBleDeviceCache.clear()
    }

    override fun onDisconnected() {
        // Disconnects are silent unless a subclass sets shouldHandleConnectionEvents. They are
        // also skipped when the fragment has no context. Pressing OK pops the back stack.
        if (!shouldHandleConnectionEvents) return
        val context = this.context ?: return
        VoxxAlertDialog.Builder(context)
            .setTitle(R.string.disconnected)
            .setMessage(R.string.lost_connection_with_device_message)
            .defaultOkButton { _, _ -> popBackStack() }
            .configure()
            .show()
    }

    override fun onErrorListener(error: Throwable?) {
        // Handles errors with the same guards as onDisconnected. The error is passed to
        // setDebugAdditionalMessageIfNeeded so the dialog can include extra detail.
        if (!shouldHandleConnectionEvents) return
        val context = this.context ?: return
        LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant()
        VoxxAlertDialog.Builder(context)
            .setTitle(R.string.disconnected)
            .setMessage(R.string.error_happened_during_connection_please_try_again)
            .setDebugAdditionalMessageIfNeeded(error)
            .defaultOkButton { _, _ -> popBackStack() }
            .configure()
            .show()
    }

    fun updateDeviceInfo(deviceName: String, deviceMacAddress: String) {
        this.deviceName = deviceName
        this.deviceMacAddress = deviceMacAddress

        // Before the first load, only the fields change, and the next load uses them. After it,
        // the view model is loaded again right away with the new name and address.
        if (didLoadViewModel.get()) {
            loadViewModel()
        }
    }

    companion object {
        const val EXTRA_DEVICE_NAME = "deviceName"
        const val EXTRA_DEVICE_MAC_ADDRESS = "deviceMacAddress"
    }
}
