/*
 * Shows a three-step connection screen for firmware flashing: step 1 follows the device scan, step
 * 2 the link setup and step 3 the final stage up to Done. The view model's status LiveData drives
 * the three step views, and its deviceInfo LiveData fills the device name header. A lost device or
 * a dropped link opens an error dialog with retry or back navigation, and view model error events
 * open their own dialogs. Once injection is complete, onInjectCompleted gives the view model the
 * BLE connection factory from the connection host. A Dismiss navigation event pops back, and every
 * other navigation event opens the main flashing screen.
 */
package com.ixsafen.directloader.ui.tools.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsSystemFirmwareFlashingConnectBinding
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingConnectViewModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ToolsSystemFirmwareFlashingConnectFragment :
    BaseViewModelFragment<
            FragmentToolsSystemFirmwareFlashingConnectBinding,
            ToolsSystemFirmwareFlashingConnectViewModel,
            ToolsSystemFirmwareFlashingConnectViewModel.NavigationEvent,
            ToolsSystemFirmwareFlashingConnectViewModel.DataEvent,
            ToolsSystemFirmwareFlashingConnectViewModel.ErrorEvent,
            ToolsSystemFirmwareFlashingConnectViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    // Holds the latest error dialog opened by the status observer. Only the DeviceNotFound and
    // Disconnected branches write it, and the dialogs opened by handleErrorEvent are not stored
    // here.
    private var currentAlertDialog: IVoxxAlertDialog? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentToolsSystemFirmwareFlashingConnectBinding.inflate(inflater, container, false)

    override fun inject() = getDaggerComponent().inject(this)

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // The view model gets its BLE connection factory from the connection host, not from
        // injection.
        viewModel.bleConnectFactory = getConnectionHost().bleConnectFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // All three steps start as waiting until the first status value arrives.
            connectStep1StatusView.setStatusWaiting()
            connectStep2StatusView.setStatusWaiting()
            connectStep3StatusView.setStatusWaiting()
            // Cancelling needs confirmation: only Yes calls viewModel.cancel(), while the Cancel
            // button just closes the dialog.
            cancelButton.setOnClickListener {
                val dialog = VoxxAlertDialog.Builder(requireContext())
                    .confirmation()
                    .setMessage("Are you sure you want to cancel the process?")
                    .defaultYesButton { _, _ -> viewModel.cancel() }
                    .defaultCancelButton { _, _ -> }
                    .show()
                // Let the dialog follow the view lifecycle
                val observer = VoxxAlertDialogLifecycleObserver(dialog)
                val owner: LifecycleOwner = this@ToolsSystemFirmwareFlashingConnectFragment
                dialog.setOnShowListener { }
                dialog.setOnDismissListener { owner.lifecycle.removeObserver(observer) }
                viewLifecycleOwner.lifecycle.addObserver(observer)
            }
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // A null or blank alias, for example "  ", counts as missing: the device name then fills
        // the main text view and the second line is hidden. Otherwise the alias is shown first,
        // with the name below it.
        viewModel.deviceInfo.observe(viewLifecycleOwner) { info ->
            viewBinding?.apply {
                if (info.deviceAlias.isNullOrBlank()) {
                    deviceAliasTextView.text = info.deviceName
                    deviceNameTextView.text = ""
                    deviceNameTextView.visibility = View.GONE
                } else {
                    deviceAliasTextView.text = info.deviceAlias
                    deviceNameTextView.text = info.deviceName
                    deviceNameTextView.visibility = View.VISIBLE
                }
            }
        }
        // Each status updates only the steps it concerns, and the others keep their last state.
        // For example, DeviceFound marks step 1 as done and leaves steps 2 and 3 as they were.
        viewModel.status.observe(viewLifecycleOwner) { step ->
            viewBinding?.apply {
                when (step) {
                    // A null status is shown like a fresh scan: step 1 is in progress and the
                    // later steps are reset to waiting.
                    null -> {
                        connectStep1StatusView.setStatusProgress()
                        connectStep2StatusView.setStatusWaiting()
                        connectStep3StatusView.setStatusWaiting()
                    }
                    is ToolsSystemFirmwareFlashingConnectViewModel.Result.ConnectionStatus -> {
                        when (step.status) {
                            is ConnectUseCaseResult.Scanning -> {
                                connectStep1StatusView.setStatusProgress()
                                connectStep2StatusView.setStatusWaiting()
                                connectStep3StatusView.setStatusWaiting()
                            }

                            is ConnectUseCaseResult.DeviceFound -> {
                                connectStep1StatusView.setStatusSuccess()
                            }

                            // This dialog is stored in currentAlertDialog, so a later Disconnected
                            // can close it. Retry calls loadViewModel(), and Cancel leaves the
                            // screen.
                            ConnectUseCaseResult.DeviceNotFound -> {
                                currentAlertDialog =
                                    VoxxAlertDialog.Builder(requireContext())
                                        .error()
                                        .setMessage("Check if the device is in range and powered on")
                                        .defaultRetryButton { _, _ ->
                                            loadViewModel()
                                        }
                                        .defaultCancelButton { _, _ ->
                                            findNavController().popBackStack()
                                        }
                                        .show()
                            }

                            is ConnectUseCaseResult.ConnectionCreated -> {
                                connectStep2StatusView.setStatusProgress()
                            }

                            is ConnectUseCaseResult.Connecting -> {
                            }

                            is ConnectUseCaseResult.Connected -> {
                                connectStep2StatusView.setStatusSuccess()
                                connectStep3StatusView.setStatusProgress()
                            }

                            is ConnectUseCaseResult.Disconnected -> {
                                // Any earlier status dialog, such as a DeviceNotFound one, is
                                // closed first, so at most one tracked dialog stays open.
                                currentAlertDialog?.dismiss()
                                currentAlertDialog = null

                                currentAlertDialog =
                                    VoxxAlertDialog.Builder(requireContext())
                                        .error()
                                        .setMessage("Disconnected from the device")
                                        .defaultRetryButton { _, _ ->
                                            loadViewModel()
                                        }
                                        .defaultCancelButton { _, _ ->
                                            findNavController().popBackStack()
                                        }
                                        .show()
                            }
                        }
                    }

                    is ToolsSystemFirmwareFlashingConnectViewModel.Result.Done -> {
                        // Only step 3 is set here; steps 1 and 2 keep whatever earlier statuses
                        // set.
                        connectStep3StatusView.setStatusSuccess()
                    }
                }
            }
        }
    }

    // Error events open dialogs that are not tracked in currentAlertDialog. A Loading failure
    // offers only OK, which leaves the screen. UnableToConnect lets the user retry through
    // viewModel.load() or go back.
    override fun handleErrorEvent(event: ToolsSystemFirmwareFlashingConnectViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        when (event) {
            is ToolsSystemFirmwareFlashingConnectViewModel.ErrorEvent.Loading -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.failed_to_read_device_info)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
            }

            is ToolsSystemFirmwareFlashingConnectViewModel.ErrorEvent.UnableToConnect -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.unable_to_find_valid_connection_message)
                    .defaultRetryButton { _, _ ->
                        viewModel.load()
                    }
                    .defaultCancelButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
            }
        }
        // Every error event is reported as handled, even one that matches neither branch.
        return true
    }

    override fun handleNavigationEvent(event: ToolsSystemFirmwareFlashingConnectViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        // Only Dismiss goes back, and any other navigation event, whatever its type, leads to the
        // main flashing screen.
        if (event is ToolsSystemFirmwareFlashingConnectViewModel.NavigationEvent.Dismiss) {
            findNavController().popBackStack()
        } else {
            val action = ToolsSystemFirmwareFlashingConnectFragmentDirections.actionToolsSystemFirmwareFlashingConnectFragmentToToolsSystemFirmwareFlashingMainFragment()
            findNavController().navigate(action)
        }
        return true
    }
}
