/*
 * Shows details of the connected device and lets the user rename it or start a firmware update.
 * The device name and MAC address come from the connection host and go to the view model on load.
 * The view model's device info stream sets the toolbar title, and a data binder fills the nested
 * device info layout. Link clicks on the rows show a dialog, open a rename popup that sends the
 * new alias to the view model, or navigate to the firmware update confirmation screen. RSSI
 * monitoring on the current connection runs from view creation until the view is destroyed.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentDeviceInfoBinding
import com.ixsafen.directloader.popup.edittext.EditTextPopup
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.databinder.DeviceInfoDirectLoaderDataBinder
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceInfoViewModel
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class DeviceInfoFragment :
    BaseDirectLoaderViewModelFragment<FragmentDeviceInfoBinding, DeviceInfoViewModel, DeviceInfoViewModel.NavigationEvent, DeviceInfoViewModel.DataEvent, DeviceInfoViewModel.ErrorEvent, DeviceInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Resolved on first use rather than when the fragment is constructed.
     */
    private val connectionHost by lazy {
        getConnectionHost()
    }

    /**
     * Exists only while the view exists: it is created in onBindViewModelLiveData and cleared in
     * onDestroyView, so it does not outlive the views it writes to.
     */
    private var deviceInfoDataBinder: DeviceInfoDirectLoaderDataBinder? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDeviceInfoBinding {
        return FragmentDeviceInfoBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding, no listeners are set and RSSI monitoring is not started, because the
        // return also skips the call below.
        val binding = viewBinding ?: return

        binding.run {
            deviceInfo.newFirmwareItemView.setOnLinkClickListener {
                // System device names get a coming-soon notice. Every other name navigates to the
                // firmware update confirmation screen.
                if (connectionHost.deviceName.isSystemDevice()) {
                    VoxxAlertDialog.Builder(requireContext()).info()
                        .setMessage(R.string.coming_soon)
                        .defaultOkButton()
                        .configure()
                        .show()
                } else {
                    DeviceInfoFragmentDirections
                        .actionDeviceInfoFragmentToDeviceBleFirmwareUpdateConfirmationFragment()
                        .run(findNavController()::navigate)
                }
            }

            deviceInfo.deviceNameItemView.setOnLinkClickListener {
                // context is null once the fragment is detached, so the popup is skipped in that
                // case.
                context?.run {
                    // The popup starts with the name shown now and limits input to 20 characters.
                    // A null result becomes an empty alias before updateAlias is called, and
                    // cancelling does nothing.
                    EditTextPopup.Builder(context = this)
                        .setText(deviceInfo.deviceNameItemView.valueText?.toString())
                        .setMaxLength(20)
                        .setTitle(R.string.new_name)
                        .setPositiveButtonText(R.string.update)
                        .setEditTextHint(R.string.name)
                        .setTextInputLayoutHint(R.string.name)
                        .setPositiveButtonClickListener { viewModel.updateAlias(alias = it.orEmpty()) }
                        .setCancelButtonClickListener { }
                        .show()
                }
            }
        }

        connectionHost.currentConnection?.startRssiMonitoring()
    }

    override fun onDestroyView() {
        // Dropped before the view goes away. RSSI monitoring is stopped to pair with the start in
        // onViewCreated.
        deviceInfoDataBinder = null
        super.onDestroyView()
        connectionHost.currentConnection?.stopRssiMonitoring()
    }

    override fun loadViewModel() {
        // Loads with the name and MAC address held by the connection host, not with navigation
        // arguments.
        viewModel.load(connectionHost.deviceName, connectionHost.deviceMacAddress)
    }

    /**
     * Both handlers delegate unchanged to the base class.
     */
    override fun handleErrorEvent(event: DeviceInfoViewModel.ErrorEvent) = super.handleErrorEvent(event)

    override fun handleValidationEvent(event: DeviceInfoViewModel.ValidationEvent) = super.handleValidationEvent(event)

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The observer is tied to the view lifecycle, and the early return ignores an update that
        // arrives with no binding.
        viewModel.deviceInfoLiveData.observe(viewLifecycleOwner) { deviceInfoModel ->
            viewBinding ?: return@observe

            // Direct loaders get their own title, and all other devices get the generic device
            // info title.
            if (deviceInfoModel.isDirectLoader) {
                viewBinding?.toolbar?.title = getString(R.string.dloader4_info)
            } else {
                viewBinding?.toolbar?.title = getString(R.string.device_info)
            }
        }

        // A new binder is built for each view, scoped to the view lifecycle owner. If the binding
        // is missing, nothing is bound.
        viewBinding?.run {
            deviceInfoDataBinder = DeviceInfoDirectLoaderDataBinder(
                viewBinding = deviceInfo,
                context = requireContext(),
                viewModel = viewModel,
                connectionHost = connectionHost,
                lifecycleOwner = viewLifecycleOwner,
            )

            deviceInfoDataBinder?.bind()
        }
    }
}
