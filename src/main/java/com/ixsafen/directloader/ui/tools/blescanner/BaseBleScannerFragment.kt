/*
 * Abstract base fragment that shows a live list of scanned Bluetooth LE devices supplied by a
 * BaseBleScannerViewModel and lets the user narrow the list with a filter form. Subclasses supply
 * the title and set up their options in loadParameters, which runs in onCreate, and in
 * loadFilterParams, which runs at the start of loadViewModel. Once the view model is loaded and
 * Bluetooth permission is confirmed, load is called, and scanning then starts and stops with
 * onStart and onStop. Data events from the view model refresh the adapter and fill the filter
 * form. Applying the form builds a DigitalBleDeviceScannerFilter and sends it back to the view
 * model.
 */
package com.ixsafen.directloader.ui.tools.blescanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.toolsblescanner.ItemToolBleScannerAdapter
import com.ixsafen.directloader.databinding.FragmentToolsBleScannerBinding
import com.ixsafen.directloader.popup.BlePairingInstructionsPopup
import com.ixsafen.directloader.util.AppConstants
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.voxxblesdk.devicescanner.DeviceNameFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxcore.util.extension.hasBluetoothPermission
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.util.AppHelper
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import java.lang.ref.WeakReference

abstract class BaseBleScannerFragment<VM : BaseBleScannerViewModel> :
    BaseBluetoothViewModelFragment<FragmentToolsBleScannerBinding,VM,
            BaseBleScannerViewModel.NavigationEvent,BaseBleScannerViewModel.DataEvent,
            BaseBleScannerViewModel.ErrorEvent,BaseBleScannerViewModel.ValidationEvent,
            BaseBleScannerViewModel.LoadingEvent>() {

    /**
     * Lazy, so the allowSelection setter can reach the adapter even before the view exists.
     */
    protected val adapter by lazy { ItemToolBleScannerAdapter() }

    /**
     * Read only in onViewCreated to pick the toolbar colour and show or hide the filter panel, so
     * changing it after the view is created has no visible effect.
     */
    protected var allowFilter = false

    /**
     * The setter forwards every change to the adapter, which keeps the adapter's selection mode
     * matching this flag.
     */
    protected var allowSelection: Boolean = true
        set(value) {
            field = value
            adapter.setAllowSelection(value)
        }

    /**
     * Called from onCreate, before any view or view model work, so subclasses can read their
     * arguments here.
     */
    abstract fun loadParameters()

    /**
     * Called first in loadViewModel, before the permission check and before viewModel.load.
     */
    abstract fun loadFilterParams()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsBleScannerBinding = FragmentToolsBleScannerBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        loadParameters()
    }

    override fun onStart() {
        super.onStart()
        // Scanning is only touched after the view model has loaded, so an early onStart does not
        // call into it.
        if(didLoadViewModel.get()){
            viewModel.startScanning()
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so scanning runs only while the fragment is started.
        if(didLoadViewModel.get()){
            viewModel.stopScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding?:return
        val context = context?: return

        viewBinding.toolbar.title = pageTitle
        defaultDirectloaderToolbarConfiguration()

        viewBinding.filterImageView.setOnClickListener { toggleFilterVisibility() }
        viewBinding.applyFilterButton.setOnClickListener { applyFilter() }

        viewBinding.devicesRecyclerView.adapter = adapter
        viewBinding.devicesRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        viewBinding.devicesRecyclerView.addItemDecoration(DefaultSpacingItemDecoration(context))
        // With no item animator, each adapter update redraws rows without change animations.
        viewBinding.devicesRecyclerView.itemAnimator = null

        // Listeners reach the fragment only through this weak reference, so a collected fragment
        // turns clicks into no-ops.
        val weakFactoryFragment = WeakReference(this)

        adapter.setOnItemClickListener { item ->
            weakFactoryFragment.get()?.let {
                // Scanning is stopped before the click is handed to handleItemClick.
                it.viewModel.stopScanning()
                it.handleItemClick(item)
            }
        }

        // The filter header stays dimmed and disabled until a Filter data event arrives and
        // enables it.
        enableDisableFilter(false)
        if(allowFilter){
            viewBinding.toolbar.setBackgroundColor(context.getColor(R.color.top_level_2_background))
            viewBinding.filterLayout.visibility = View.VISIBLE
        }else {
            viewBinding.toolbar.setBackgroundColor(context.getColor(R.color.main_content_background))
            viewBinding.filterLayout.visibility = View.GONE
        }

        viewBinding.goToSettingsButton.setOnClickListener {
            val self = weakFactoryFragment.get()?: return@setOnClickListener
            val context = self.context ?: return@setOnClickListener
            AppHelper.openAppSettings(context)
        }
        viewBinding.goToBluetoothSettingsButton.setOnClickListener {
            val self = weakFactoryFragment.get()?: return@setOnClickListener
            val context = self.context ?: return@setOnClickListener
            AppHelper.openBluetoothSettings(context)
        }
        viewBinding.footerButton.setOnClickListener {
            val self = weakFactoryFragment.get()?: return@setOnClickListener
            self.showBlePairingInstructions()
        }

    }

    abstract val pageTitle: String

    override fun handleDataEvent(dataEvent: BaseBleScannerViewModel.DataEvent): Boolean {
        super.handleDataEvent(dataEvent)
        when(dataEvent){
            is BaseBleScannerViewModel.DataEvent.Devices ->{
                // An empty device list shows the "no devices" text, and a non-empty list hides it.
                viewBinding?.noDevicesFoundTextView?.isVisible = dataEvent.devices.isEmpty()
                adapter.update(dataEvent.devices)
            }
            is BaseBleScannerViewModel.DataEvent.DeviceSelected ->{}
            is BaseBleScannerViewModel.DataEvent.Filter ->{
                // The form is filled from the filter first, then the header is enabled, so the
                // user never opens an empty form.
                updateFilterUi(dataEvent.filter)
                enableDisableFilter(true)
            }
        }
        // Every data event is reported as handled.
        return true
    }

    override fun handleLoadingEvent(loadingEvent: BaseBleScannerViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(loadingEvent)

        // Returns false when there is no view. Otherwise both loading events are accepted without
        // any UI change.
        viewBinding?:return false

        when(loadingEvent) {
            is BaseBleScannerViewModel.LoadingEvent.Scanning,
            is BaseBleScannerViewModel.LoadingEvent.LoadingFilter -> {
            }
        }
        return true
    }

    override fun defaultPermissionRequestResultOnGranted(permissions: List<String>) {
        super.defaultPermissionRequestResultOnGranted(permissions)
    }

    override fun loadViewModel(){
        loadFilterParams()

        val weakFragment = WeakReference(this)

        // After a denied or partial result the permission is checked again. If Bluetooth
        // permission is held anyway, the banner is hidden and loading proceeds; otherwise the
        // no-permission layout is shown.
        fun onViewModelFinishedLoadDevices() {
            val fragment = weakFragment.get()?: return
            val context = fragment.context ?: return

            if(context.hasBluetoothPermission()) {
                fragment.viewBinding?.noPermissionLayout?.visibility = View.GONE
                fragment.viewModel.load()
            }
            else {
                fragment.viewBinding?.noPermissionLayout?.visibility = View.VISIBLE
            }
        }
        validatePermissionsAndContinue(
            onGranted = { message ->
                weakFragment.get()?.let {
                    it.viewBinding?.noPermissionLayout?.visibility = View.GONE
                    // On full grant the view model loads directly, without the second permission
                    // check.
                    it.viewModel.load()
                }
            },
            onDenied = { message ->
                onViewModelFinishedLoadDevices()
            },
            onPartial = { message, autoCompleted ->
                onViewModelFinishedLoadDevices()
            },
        )
    }

    override fun handleBluetoothAdapterStatusChanged(isEnabled: Boolean) {
        val context = context?: return
        // Without Bluetooth permission, adapter changes leave the Bluetooth-off layout untouched.
        if(!context.hasBluetoothPermission()){
            return
        }
        viewBinding?.bluetoothOffLayout?.visibility = if(isEnabled){
            View.GONE
        }else {
            View.VISIBLE
        }
    }

    private fun updateFilterUi(filter: DigitalBleDeviceScannerFilter) {
        val viewBinding = viewBinding?: return

        // The filter's names and addresses are shown as its own joined strings.
        val deviceNames = filter.deviceNamesString()
        val macAddress = filter.macAddressesString()

        viewBinding.deviceNameEditText.setText(deviceNames)
        viewBinding.deviceMacAddressEditText.setText(macAddress)

        // Each radio button is checked only when the filter's status equals its value.
        viewBinding.allowConnectionRadioButton.isChecked = filter.connectivityStatus == DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER_OR_PAIRING
        viewBinding.installerAllowedRadioButton.isChecked = filter.connectivityStatus == DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER
        viewBinding.pairingModeRadioButton.isChecked = filter.connectivityStatus == DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.PAIRING
        viewBinding.noInstallerNoPairingRadioButton.isChecked = filter.connectivityStatus == DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.NO_INSTALLER_NO_PAIRING
        viewBinding.allRadioButton.isChecked = filter.connectivityStatus == DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.ALL
    }

    private fun applyFilter() {
        val viewBinding = viewBinding?: return

        // A null field becomes an empty string before DeviceNameFilter.parse builds the name
        // filter.
        val deviceNamesString = viewBinding.deviceNameEditText.text?.toString() ?: ""
        val deviceNames = DeviceNameFilter.parse(deviceNamesString)

        val macAddresses = ArrayList<String>()
        // The address field gives at most one entry, trimmed. A blank field gives an empty list;
        // for example, "  abc " yields ["abc"].
        if (!viewBinding.deviceMacAddressEditText.text.isNullOrBlank()) {
            macAddresses.add(viewBinding.deviceMacAddressEditText.text?.trim().toString())
        }

        // The first checked button in this order wins, and with none checked the status falls back
        // to ALL.
        val connectivityStatus = when {
            viewBinding.allowConnectionRadioButton.isChecked -> DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER_OR_PAIRING
            viewBinding.installerAllowedRadioButton.isChecked -> DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER
            viewBinding.pairingModeRadioButton.isChecked -> DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.PAIRING
            viewBinding.noInstallerNoPairingRadioButton.isChecked -> DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.NO_INSTALLER_NO_PAIRING
            else -> DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.ALL
        }

        val newFilter = DigitalBleDeviceScannerFilter(macAddresses, deviceNames, connectivityStatus)

        viewModel.applyFilter(newFilter)
        // Applying a filter toggles the panel, which collapses it when the panel was opened to
        // reach the apply button.
        toggleFilterVisibility()
        hideKeyboard()
    }

    // Expands the filter panel down to the parent's bottom, or collapses it back to its header
    private fun toggleFilterVisibility() {
        val viewBinding = viewBinding?:return
        val lp = viewBinding.filterLayout.layoutParams as ConstraintLayout.LayoutParams
        // The expanded state is read from the layout params: a bottom constraint to the parent
        // means the panel is currently open.
        if (lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
            viewBinding.filterImageView.setRotation(0f)
            viewBinding.filterContentLayout.visibility = View.GONE
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            viewBinding.filterImageView.setRotation(AppConstants.UI.DEGREE_180_F)
            viewBinding.filterContentLayout.visibility = View.VISIBLE
            // A height of 0 lets the constraints stretch the panel down to the parent's bottom.
            lp.height = 0
            lp.bottomToBottom =  ConstraintLayout.LayoutParams.PARENT_ID
        }
        // The params are assigned back so the view lays out again with the changed constraints.
        viewBinding.filterLayout.layoutParams = lp
    }

    private fun enableDisableFilter(isEnabled: Boolean) {
        val viewBinding = viewBinding?:return
        // Disabled controls are drawn at half opacity, and the image copies the text's alpha.
        viewBinding.filterTextView.alpha = if(isEnabled){1f}else{0.5f}
        viewBinding.filterImageView.alpha = viewBinding.filterTextView.alpha
        viewBinding.filterTextView.isEnabled = isEnabled
        viewBinding.filterImageView.isEnabled = isEnabled
    }

    // region open api
    open fun handleItemClick(item: DeviceScanModel) {
        // Subclasses may override this. By default the clicked device goes to
        // viewModel.selectDevice, and scanning has already been stopped by the click listener.
        viewModel.selectDevice(item)
    }
    // endregion

    // region Dialogs
    private fun showBlePairingInstructions(){
        val dialog = BlePairingInstructionsPopup()
        // showNow shows the popup at once under this fragment's child manager, with no tag.
        dialog.showNow( childFragmentManager, null )
    }
    // endregion

    companion object {
        const val REQUEST_KEY_SELECTED_DEVICE = "KEY_SELECTED_DEVICE"
        const val KEY_DEVICE_MAC_ADDRESS = "KEY_DEVICE_MAC_ADDRESS"
        const val KEY_DEVICE_NAME = "KEY_DEVICE_NAME"
        const val KEY_DEVICE_RSSI = "KEY_DEVICE_RSSI"
    }
}
