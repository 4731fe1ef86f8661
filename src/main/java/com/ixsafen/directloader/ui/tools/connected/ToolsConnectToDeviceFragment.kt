package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsConnectToDeviceBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseResult
import com.ixsafen.directloaderviewmodel.tools.ToolsConnectionHostConnectToDeviceViewModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Drives a step-by-step connection screen for the device given in the navigation arguments: the
 * view model emits status results that move each step view between waiting, progress and success,
 * and its navigation event picks the next screen once the device is connected.
 */
class ToolsConnectToDeviceFragment :
    BaseDirectLoaderViewModelFragment<FragmentToolsConnectToDeviceBinding, ToolsConnectionHostConnectToDeviceViewModel, ToolsConnectionHostConnectToDeviceViewModel.NavigationEvent, ToolsConnectionHostConnectToDeviceViewModel.DataEvent, ToolsConnectionHostConnectToDeviceViewModel.ErrorEvent, ToolsConnectionHostConnectToDeviceViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Supplies the device name, MAC address, the two step flags, the navigation graph id and the
     * values forwarded to the next screen; each use reads these same arguments.
     */
    private val _args: ToolsConnectToDeviceFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentToolsConnectToDeviceBinding = FragmentToolsConnectToDeviceBinding.inflate(inflater, container, false)

    override fun loadViewModel() {
        // Both error dialogs' Retry buttons call this method again, so a retry restarts with
        // exactly the same parameters, including the AUTO connect mode and the two flags.
        viewModel.load(
            ToolsConnectionHostConnectToDeviceViewModel.LoadParameters(
                ConnectAndIdentifyDeviceUseCaseFactory.AUTO,
                _args.deviceName,
                _args.deviceMacAddress,
                _args.shouldIdentifyModule,
                _args.shouldLoadDeviceInfo,
            )
        )
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // The connect factory lives on the host fragment two levels up, so it is handed over here,
        // after injection has provided the view model and before the connection starts.
        viewModel.connectFactory = connectionHostFragment.bleConnectFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the view binding is gone, none of the labels, step states or the cancel listener are
        // set up.
        val binding = viewBinding ?: return
        // As written, the alias view shows the device name and the name view shows the MAC
        // address.
        binding.deviceAliasTextView.text = _args.deviceName
        binding.deviceNameTextView.text = _args.deviceMacAddress

        // Initial picture: scanning already in progress and the later steps waiting; the
        // identifying-module view is not reset here and keeps its layout state.
        binding.scanningDeviceStepStatusView.setStatusProgress()
        binding.connectingStepStatusView.setStatusWaiting()
        binding.readingDeviceInfoStepStatusView.setStatusWaiting()
        binding.readingModuleInfoStepStatusView.setStatusWaiting()

        // These flags only hide the views; the status observer still updates hidden steps, which
        // has no visible effect.
        binding.readingDeviceInfoStepStatusView.isVisible = _args.shouldLoadDeviceInfo
        binding.identifyingModuleStepStatusView.isVisible = _args.shouldIdentifyModule

        binding.cancelButton.setOnClickListener {
            // Cancelling asks for confirmation first: Yes leaves the screen through popBackStack,
            // while the cancel button only closes the dialog.
            val dialog: IVoxxAlertDialog = VoxxAlertDialog.Builder(requireContext())
                .confirmation()
                .setMessage(R.string.cancel_progress_confirmation_message)
                .defaultYesButton { _, _ ->
                    popBackStack()
                }
                .confirmation()
                .defaultCancelButton()
                .show()
            // Tie the dialog to the view lifecycle until it is dismissed
            val observer = VoxxAlertDialogLifecycleObserver(dialog)
            dialog.setOnShowListener { _ -> }
            dialog.setOnDismissListener { _ ->
                lifecycle.removeObserver(observer)
            }
            // The observer is registered on the view's lifecycle after the dialog is shown, so
            // that lifecycle reaches the dialog while it is open.
            viewLifecycleOwner.lifecycle.addObserver(observer)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Each status result moves the step views forward; a full run goes roughly Scanning,
        // DeviceFound, Connecting, Connected, ReadingDeviceInfo, IdentifyingModule,
        // ReadingModuleInfo, Done, and leaving the screen waits for the navigation event.
        viewModel.status.observe(viewLifecycleOwner) { result ->
            val binding = viewBinding ?: return@observe
            when (result) {
                is ConnectAndIdentifyDeviceUseCaseResult.ConnectionState -> {
                    when (val connectResult = result.connectResult) {
                        is ConnectUseCaseResult.Scanning -> {
                            // Scanning puts scanning back in progress and connecting and
                            // device-info back to waiting, so after a Retry the steps show as
                            // starting over.
                            binding.scanningDeviceStepStatusView.setStatusProgress()
                            binding.connectingStepStatusView.setStatusWaiting()
                            binding.readingDeviceInfoStepStatusView.setStatusWaiting()
                        }

                        is ConnectUseCaseResult.ConnectionCreated -> Unit
                        is ConnectUseCaseResult.DeviceFound -> {
                            binding.scanningDeviceStepStatusView.setStatusSuccess()
                        }

                        is ConnectUseCaseResult.DeviceNotFound -> {
                            // Retry reloads with the same arguments and Cancel leaves the screen;
                            // until one is tapped the step views stay as they were.
                            VoxxAlertDialog.Builder(requireContext())
                                .error()
                                .setMessage("Unable to find the device, please check if the device is in range")
                                .defaultRetryButton { _, _ ->
                                    loadViewModel()
                                }
                                .defaultCancelButton { _, _ ->
                                    findNavController().popBackStack()
                                }
                                .configure()
                                .show()
                        }

                        is ConnectUseCaseResult.Connecting -> {
                            binding.connectingStepStatusView.setStatusProgress()
                        }

                        is ConnectUseCaseResult.Connected -> {
                            binding.connectingStepStatusView.setStatusSuccess()
                        }

                        is ConnectUseCaseResult.Disconnected -> Unit
                    }
                }

                is ConnectAndIdentifyDeviceUseCaseResult.IgnitionOn -> Unit
                is ConnectAndIdentifyDeviceUseCaseResult.ReadingDeviceInfo -> {
                    binding.readingDeviceInfoStepStatusView.setStatusProgress()
                }

                is ConnectAndIdentifyDeviceUseCaseResult.IdentifyingModule -> {
                    // Arriving at module identification implies the device-info read finished, so
                    // that step is marked as succeeded here.
                    binding.readingDeviceInfoStepStatusView.setStatusSuccess()
                    binding.identifyingModuleStepStatusView.setStatusProgress()
                }

                is ConnectAndIdentifyDeviceUseCaseResult.ReadingModuleInfo -> {
                    binding.identifyingModuleStepStatusView.setStatusSuccess()
                }

                is ConnectAndIdentifyDeviceUseCaseResult.Done -> {
                    // Done marks identification as succeeded and shows module-info reading in
                    // progress; the screen stays on that step until handleNavigationEvent
                    // navigates away.
                    binding.identifyingModuleStepStatusView.setStatusSuccess()
                    binding.readingModuleInfoStepStatusView.setStatusProgress()
                    //Just Wait to the navigation event to occur
                }

                is ConnectAndIdentifyDeviceUseCaseResult.Disconnected -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage("Disconnected from Device (${(result.state ?: 0)})")
                        .defaultRetryButton { _, _ ->
                            loadViewModel()
                        }
                        .defaultCancelButton { _, _ ->
                            findNavController().popBackStack()
                        }
                        .configure()
                        .show()
                }
            }
        }
    }

    override fun handleNavigationEvent(event: ToolsConnectionHostConnectToDeviceViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        // Any open dialog is closed first, so a confirmation or error dialog does not stay on
        // screen after the navigation.
        VoxxAlertDialog.dismissCurrentDialog()
        when (event) {
            is ToolsConnectionHostConnectToDeviceViewModel.NavigationEvent.Default -> {
                // The connected device model is stored on the host fragment before navigating, so
                // the next screens can read it from there.
                connectionHostFragment.connectedDeviceModel = event.connectedDeviceModel

                // The navigation graph id passed in the arguments selects the route; an unknown id
                // shows an error dialog and the screen stays where it is.
                when (_args.navigationId) {
                    R.navigation.tools_device_navigation -> {
                        navigateToDevices()
                    }

                    R.navigation.tools_device_advanced_navigation -> {
                        navigateToDevicesAdvanced()
                    }

                    R.navigation.tools_firmware_update_navigation -> {
                        navigateToToolsFirmwareUpdate()
                    }

                    else -> {
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage("Direction not recognized")
                            .defaultOkButton()
                            .show()
                    }
                }
            }

        }
        // The event is always reported as handled, whatever the route outcome.
        return true
    }

    private fun navigateToDevices() {
        // Of the three routes, only this one also forwards the main page title.
        val directions =
            ToolsConnectToDeviceFragmentDirections.actionToolsConnectToDeviceFragmentToToolsDeviceRootNavigationFragment(
                _args.deviceName,
                _args.deviceMacAddress,
                _args.destinationAfterConnectedId,
                _args.mainPageTitle,
            )
        findNavController().navigate(directions)
    }

    private fun navigateToDevicesAdvanced() {
        // Forwards name, MAC address and the post-connect destination, the same three values the
        // firmware route sends.
        val directions =
            ToolsConnectToDeviceFragmentDirections.actionToolsConnectToDeviceFragmentToToolsConnectedRootNavigationFragment(
                _args.deviceName,
                _args.deviceMacAddress,
                _args.destinationAfterConnectedId,
            )
        findNavController().navigate(directions)
    }

    private fun navigateToToolsFirmwareUpdate() {
        val directions =
            ToolsConnectToDeviceFragmentDirections.actionToolsConnectToDeviceFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment2(
                _args.deviceName,
                _args.deviceMacAddress,
                _args.destinationAfterConnectedId,
            )
        findNavController().navigate(directions)
    }

    /**
     * Expects this fragment to sit two levels below a ToolsConnectionHostFragment; if the
     * grandparent is missing or of another type, the cast throws.
     */
    private val connectionHostFragment: ToolsConnectionHostFragment
        get() = parentFragment?.parentFragment as ToolsConnectionHostFragment
}
