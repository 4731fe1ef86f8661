/*
 * Runs the connect-and-identify sequence before flashing and shows its progress and failures. It
 * checks permissions, gives its view model the BLE connect factory, and asks the view model to
 * load with the host's device address and name. It then turns the view model's status, data and
 * error events into step indicators and alert dialogs. The connection host comes from two fragment
 * levels up and is resolved lazily. Retry buttons call loadViewModel again, and OK and Cancel
 * buttons call popBackStack, which clears the host's connection disposables first. Subclasses
 * choose the view model type and may override the ignition check and the connect factory.
 */
package com.ixsafen.directloader.ui.flashing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingBaseConnectBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getConnectionHostOrNull
import com.ixsafen.directloader.util.extension.getMainActivity
import com.ixsafen.directloaderdomain.exception.BitwriterReadDeviceInfoUseCaseException
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseException
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseResult
import com.ixsafen.directloaderviewmodel.flashing.FlashingBaseConnectViewModel
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.factory.InvalidConnectionHostException
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxuishared.alertdialog.IVoxxAlertDialog
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.AppHelper
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Generic over the view model so subclasses can supply a specialised FlashingBaseConnectViewModel
 * while sharing the binding and the navigation, data, error, validation and loading event types.
 */
abstract class FlashingBaseConnectFragment<VM : FlashingBaseConnectViewModel> :
    BaseDirectLoaderViewModelFragment<FragmentFlashingBaseConnectBinding, VM, FlashingBaseConnectViewModel.NavigationEvent, FlashingBaseConnectViewModel.DataEvent, FlashingBaseConnectViewModel.ErrorEvent, FlashingBaseConnectViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Holds only the keep-ignition-on prompt from a pairing-mode Device event or the Loading error
     * dialog, so handleErrorEvent can close it. Other dialogs shown here are not stored.
     */
    private var _currentDialog: IVoxxAlertDialog? = null

    /**
     * Resolved once on first access and cached, including a null result. It is null when the
     * grandparent fragment is missing or is not a FlashingConnectionHostNavigationFragment, so
     * first access should come after the fragment is attached under that host.
     */
    val connectionHostFragment: FlashingConnectionHostNavigationFragment? by lazy {
        this.parentFragment?.parentFragment as? FlashingConnectionHostNavigationFragment
    }

    /**
     * Throws InvalidConnectionHostException when the host fragment is null or does not implement
     * ConnectionHost. Kotlin lazy does not cache a thrown exception, so every later access throws
     * again.
     */
    val connectionHost: ConnectionHost by lazy {
        connectionHostFragment as? ConnectionHost ?: throw InvalidConnectionHostException(connectionHostFragment)
    }

    /**
     * True only when the host's current connection reports isSystem. It is false with no host or
     * no current connection, and it is read fresh on each loadViewModel call.
     */
    open val shouldValidateIgnition: Boolean
        get() = connectionHostFragment?.currentConnection?.isSystem ?: false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentFlashingBaseConnectBinding.inflate(inflater, container, false)

    /**
     * Returns early when the binding is gone, so the settings button is wired only while the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        // The settings button is how the user can grant permissions after they have been refused,
        // since the no-permission layout is shown in those cases.
        binding.goToSettingsButton.setOnClickListener {
            // A detached fragment has no context, so the click is ignored instead of crashing.
            val context = context ?: return@setOnClickListener
            AppHelper.openAppSettings(context)
        }
    }

    /**
     * Shows the loading overlay before super.onCreate and only while the view model has not been
     * loaded. The explanation and denied permission branches hide it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!didLoadViewModel.get()) {
            this.getMainActivity()?.showLoading()
        }
        super.onCreate(savedInstanceState)
    }

    open val bleConnectFactory: BleConnectFactory
        get() = connectionHost.bleConnectFactory

    /**
     * Passes the connect factory to the view model once injection is complete. Reading
     * bleConnectFactory goes through connectionHost, so a missing or wrong host throws here.
     */
    override fun onInjectCompleted() {
        super.onInjectCompleted()
        viewModel.connectFactory = bleConnectFactory
    }

    /**
     * Has three outcomes. If permissions are granted, it hides the no-permission layout and starts
     * the view model's load. If permissions are not granted, whether an explanation is due or they
     * were rejected for good, it shows that layout and hides the loading overlay. Retry buttons
     * call this method again, so the permission check runs on every retry.
     */
    override fun loadViewModel() {
        validatePermissionsAndContinue(
            onGranted = { permissions ->
                viewBinding?.noPermissionLayout?.visibility = View.GONE
                this.viewModel.load(
                    deviceMacAddress = connectionHost.deviceMacAddress,
                    deviceName = connectionHost.deviceName,
                    shouldValidateIgnition = shouldValidateIgnition
                )
            },
            onShowExplanation = { permissionsShouldBeShown ->
                viewBinding?.noPermissionLayout?.visibility = View.VISIBLE

                this.getMainActivity()?.hideLoading()
            },
            onDenied = { permissionsPermanentlyRejected ->
                viewBinding?.noPermissionLayout?.visibility = View.VISIBLE
                this.getMainActivity()?.hideLoading()
            }
        )
    }

    /**
     * Closes any dialog on screen before navigation and returns false, so the event is not marked
     * as handled here.
     */
    override fun handleNavigationEvent(event: FlashingBaseConnectViewModel.NavigationEvent): Boolean {
        VoxxAlertDialog.dismissCurrentDialog()
        return false
    }

    /**
     * Calls the base handler first, then dispatches on the event type and reports every data event
     * as handled.
     */
    override fun handleDataEvent(event: FlashingBaseConnectViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        when (event) {
            is FlashingBaseConnectViewModel.DataEvent.Status -> handleStatusEvent(event.status)

            is FlashingBaseConnectViewModel.DataEvent.Initialized -> viewBinding?.initializingStepStatusView?.setStatusSuccess()

            is FlashingBaseConnectViewModel.DataEvent.Device -> if (event.device.isSystemDevice && event.device.isPairingMode) {
                // The ignition prompt appears only for a system device in pairing mode. It has no
                // buttons and is kept in _currentDialog, so the next error event closes it.
                _currentDialog = VoxxAlertDialog.Builder(requireContext()).setMessage(R.string.please_keep_ignition_on).configure().show()
            }

        }
        return true
    }

    /**
     * Closes both the shared current dialog and _currentDialog before building the error dialog,
     * so stale prompts such as the ignition notices do not stay on top. The OK button on each
     * error dialog leaves the screen through popBackStack.
     */
    override fun handleErrorEvent(event: FlashingBaseConnectViewModel.ErrorEvent): Boolean {
        VoxxAlertDialog.dismissCurrentDialog()
        _currentDialog?.dismiss()
        super.handleErrorEvent(event)
        when (event) {
            is FlashingBaseConnectViewModel.ErrorEvent.Initializing -> {
                // A throwable without a message is formatted with an empty string, so the template
                // still gets its argument.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_initializing_event_message, event.throwable.message ?: "")
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }
            is FlashingBaseConnectViewModel.ErrorEvent.Loading -> {
                // Only this error dialog is stored, so a later error event can dismiss it before
                // showing its own.
                _currentDialog = VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }

            is FlashingBaseConnectViewModel.ErrorEvent.UnsupportedModule -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.the_module_x_is_not_supported_fmt, event.module)
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }

            is FlashingBaseConnectViewModel.ErrorEvent.Connecting -> {
                // Connecting failures are dispatched by exception type. The two use-case exception
                // families get specific messages, and any other throwable gets the generic retry
                // message with debug detail attached.
                when (val throwable = event.throwable) {
                    is ConnectAndIdentifyDeviceUseCaseException -> {
                        handleConnectAndIdentifyDeviceUseCaseException(throwable)
                    }
                    is BitwriterReadDeviceInfoUseCaseException -> {
                        handleBitwriterReadDeviceInfoUseCaseException(throwable)
                    }
                    else -> {
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.error_connecting_please_try_again)
                            .setDebugAdditionalMessage(throwable)
                            .defaultOkButton(
                                onClick = { _, _ ->
                                    popBackStack()
                                }
                            ).configure().show()
                    }
                }

            }
        }
        return true
    }

    /**
     * Both timeout subtypes share one message, formatted with the exception's numeric error code
     * so the user can report it.
     */
    private fun handleBitwriterReadDeviceInfoUseCaseException(throwable: BitwriterReadDeviceInfoUseCaseException) {
        when (throwable) {
            is BitwriterReadDeviceInfoUseCaseException.ReadingRemoteStarterDataTimeout,
            is BitwriterReadDeviceInfoUseCaseException.ReadingRemoteStarterInfoTimeout -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(
                        R.string.bitwriter_unable_read_data_timeout_message_fmt,
                        throwable.errorCode.code
                    )
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }
        }
    }

    /**
     * Failing to read the D2D info and a failed dump lead to the same power-cycle message, and
     * each attaches its wrapped cause as debug detail when needed.
     */
    private fun handleConnectAndIdentifyDeviceUseCaseException(throwable: ConnectAndIdentifyDeviceUseCaseException) {
        when (throwable) {
            is ConnectAndIdentifyDeviceUseCaseException.UnableToReadD2dInfo -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_retrieving_data_from_device_please_power_cycle)
                    .setDebugAdditionalMessageIfNeeded(throwable.throwable)
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }
            is ConnectAndIdentifyDeviceUseCaseException.DumpFailed -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_retrieving_data_from_device_please_power_cycle)
                    .setDebugAdditionalMessageIfNeeded(throwable.throwable)
                    .defaultOkButton(
                        onClick = { _, _ ->
                            popBackStack()
                        }
                    ).configure().show()
            }
        }
    }

    /**
     * Observes device info for the view's lifetime. The first value makes the content layout
     * visible.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.deviceInfo.observe(
            viewLifecycleOwner
        ) {
            val binding = viewBinding ?: return@observe
            with (binding) {
                contentLayout.visibility = View.VISIBLE

                // The alias is shown when it has text. If it is null (null != false gives true) or
                // blank, such as "  ", the device name takes the alias slot and the name line is
                // cleared, so the name never appears twice.
                if (it.deviceAlias?.isBlank() != false) {
                    deviceAliasTextView.text = it.deviceName
                    deviceNameTextView.text = ""
                } else {
                    deviceAliasTextView.text = it.deviceAlias
                    deviceNameTextView.text = it.deviceName
                }
            }
        }
    }

    @Synchronized
    private fun handleStatusEvent(status: ConnectAndIdentifyDeviceUseCaseResult) {
        val binding = viewBinding ?: return
        when (status) {
            is ConnectAndIdentifyDeviceUseCaseResult.ConnectionState -> {
                when (val connectResult = status.connectResult) {
                    is ConnectUseCaseResult.Scanning -> {
                        // Scanning sets every later step back to waiting, so a retry after a
                        // failure starts from a clean indicator.
                        binding.scanningDeviceStepStatusView.setStatusProgress()
                        binding.connectingStepStatusView.setStatusWaiting()
                        binding.validatingIgnitionOffStepStatusView.setStatusWaiting()
                        binding.readingDeviceInfoStepStatusView.setStatusWaiting()
                        binding.identifyingModuleStepStatusView.setStatusWaiting()
                        binding.initializingStepStatusView.setStatusWaiting()
                    }
                    is ConnectUseCaseResult.DeviceFound -> {
                        binding.scanningDeviceStepStatusView.setStatusSuccess()
                    }
                    is ConnectUseCaseResult.DeviceNotFound -> {
                        // Offers Retry, which runs loadViewModel again including the permission
                        // check, or Cancel, which leaves through popBackStack.
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.unable_to_find_device_in_range_message)
                            .defaultRetryButton(
                                onRetry = { _, _ ->
                                    loadViewModel()
                                }
                            )
                            .defaultCancelButton(
                                onCancel = { _, _ ->
                                    popBackStack()
                                }
                            )
                            .configure()
                            .show()
                    }
                    is ConnectUseCaseResult.ConnectionCreated -> {
                        // NO-OP
                    }
                    is ConnectUseCaseResult.Connecting -> {
                        binding.connectingStepStatusView.setStatusProgress()
                    }
                    is ConnectUseCaseResult.Connected -> {
                        // Once connected, the ignition validation step starts, even for
                        // connections that do not validate ignition.
                        binding.connectingStepStatusView.setStatusSuccess()
                        binding.validatingIgnitionOffStepStatusView.setStatusProgress()
                    }

                    is ConnectUseCaseResult.Disconnected -> {
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.device_disconnected_reconnect_default_message)
                            .defaultRetryButton(
                                onRetry = { _, _ ->
                                    loadViewModel()
                                }
                            )
                            .defaultCancelButton(
                                onCancel = { _, _ ->
                                    popBackStack()
                                }
                            )
                            .configure()
                            .show()
                    }
                }
            }
            is ConnectAndIdentifyDeviceUseCaseResult.IgnitionOn -> {
                // Keeps the ignition step in progress and shows a buttonless prompt asking for the
                // ignition to be turned off. The sequence waits for a later status to move on.
                binding.validatingIgnitionOffStepStatusView.setStatusProgress()
                VoxxAlertDialog.Builder(requireContext())
                    .setMessage(R.string.to_proceed_please_turn_ignition_off)
                    .configure()
                    .show()
            }
            is ConnectAndIdentifyDeviceUseCaseResult.ReadingDeviceInfo -> {
                // Reaching device info means the ignition check passed, so any open prompt is
                // dismissed before the steps advance.
                VoxxAlertDialog.dismissCurrentDialog()
                binding.validatingIgnitionOffStepStatusView.setStatusSuccess()
                binding.readingDeviceInfoStepStatusView.setStatusProgress()
            }
            is ConnectAndIdentifyDeviceUseCaseResult.IdentifyingModule -> {
                binding.readingDeviceInfoStepStatusView.setStatusSuccess()
                binding.identifyingModuleStepStatusView.setStatusProgress()
            }
            is ConnectAndIdentifyDeviceUseCaseResult.ReadingModuleInfo -> {
                // NO-OP
            }
            is ConnectAndIdentifyDeviceUseCaseResult.Done -> {
                // Done leaves the initializing step in progress. The separate Initialized data
                // event marks that step as successful.
                VoxxAlertDialog.dismissCurrentDialog()
                binding.identifyingModuleStepStatusView.setStatusSuccess()
                binding.initializingStepStatusView.setStatusProgress()
            }

            is ConnectAndIdentifyDeviceUseCaseResult.Disconnected -> {
                // A null state is formatted as an empty string. Retry and Cancel behave as in the
                // connection-level disconnect.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.disconnected_from_device_state, status.state ?: "")
                    .defaultRetryButton(
                        onRetry = { _, _ ->
                            loadViewModel()
                        }
                    )
                    .defaultCancelButton(
                        onCancel = { _, _ ->
                            popBackStack()
                        }
                    )
                    .configure()
                    .show()
            }
        }
    }

    /**
     * Clears the host's connectionDisposable before navigating back. When no connection host is
     * found, only the back navigation happens.
     */
    override fun popBackStack() {
        this.getConnectionHostOrNull()?.connectionDisposable?.clear()
        super.popBackStack()
    }
}
