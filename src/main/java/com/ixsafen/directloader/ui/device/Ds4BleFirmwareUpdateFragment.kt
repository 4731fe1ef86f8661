/*
 * Runs the screen that updates a connected device's BLE firmware. It hands the host's active
 * connection to the view model, checks permissions before starting the load, and then turns view
 * model events into UI changes. Loading events move three step indicators (initializing,
 * downloading, installing) forward in order. Error events and the final Installed event show a
 * dialog whose OK button pops the back stack. Back navigation stays blocked from view creation
 * until an error or a successful install, and the enclosing flashing root fragment is told not to
 * handle connection events while this screen exists.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentDeviceBleFirmwareUpdateBinding
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getConnectionHostOrNull
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getMainActivity
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderviewmodel.flashing.device.Ds4BleFirmwareUpdateViewModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success

class Ds4BleFirmwareUpdateFragment : BaseDirectLoaderViewModelFragment<
        FragmentDeviceBleFirmwareUpdateBinding,
        Ds4BleFirmwareUpdateViewModel,
        Ds4BleFirmwareUpdateViewModel.NavigationEvent,
        Ds4BleFirmwareUpdateViewModel.DataEvent,
        Ds4BleFirmwareUpdateViewModel.ErrorEvent,
        Ds4BleFirmwareUpdateViewModel.ValidationEvent,
        Ds4BleFirmwareUpdateViewModel.LoadingEvent>() {

    /**
     * Resolved on first access. Here that happens only inside the onGranted callback of
     * loadViewModel, after loadViewModel has already obtained a host through
     * getConnectionHostOrNull.
     */
    private val connectionHost: ConnectionHost by lazy { this.getConnectionHost() }

    override fun inject() {
        this.getDaggerComponent().inject(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentDeviceBleFirmwareUpdateBinding {
        return FragmentDeviceBleFirmwareUpdateBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apply returns the binding, so a null binding hits the return and leaves
        // allowNavigateBack unchanged.
        this.viewBinding?.apply {

            this.toolbar.showBackButton = false
        } ?: return

        // Blocks leaving mid-update; handleErrorEvent and the Installed loading branch are the
        // only places that set it back to true.
        this.allowNavigateBack = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no FlashingConnectionHostNavigationFragment ancestor exists, this step is silently
        // skipped.
        this.getRootFragment()?.apply {

            this.shouldHandleConnectionEvents = false
        }
    }

    override fun loadViewModel() {
        // Both lookups throw, so the view model is never loaded without a host and a current
        // connection.
        val connectionHost: ConnectionHost = this.getConnectionHostOrNull() ?: throw RuntimeException("Unable to get connection host")
        val currentConnection: VoxxDigitalBleConnection = connectionHost.currentConnection ?: throw RuntimeException("No Active Connection")

        // Assigned before the permission check so that both are already set whenever onGranted
        // calls load.
        this.viewModel.connectionHost = connectionHost
        this.viewModel.connection = currentConnection

        // Denial and the explanation case behave the same: both show the no-permission layout and
        // hide the activity-wide loading indicator so it does not keep spinning; the explanation
        // argument is ignored.
        this.validatePermissionsAndContinue(
            onGranted = {

                this.viewBinding?.apply {

                    this.noPermissionLayout?.visibility = View.GONE
                }

                this.viewModel.load(
                    this.connectionHost.deviceName,
                    this.connectionHost.deviceMacAddress
                )
            },
            onDenied = {

                this.viewBinding?.apply {

                    this.noPermissionLayout?.visibility = View.VISIBLE
                }

                this.getMainActivity()?.hideLoading()
            },
            onShowExplanation = { _ ->

                this.viewBinding?.apply {

                    this.noPermissionLayout?.visibility = View.VISIBLE
                }

                this.getMainActivity()?.hideLoading()
            }
        )
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // Nearest ancestor that hosts the connection, if any
        val rootFragment: BaseConnectionHostRootNavigationFragment<*>? = generateSequence<Fragment>(this.parentFragment) { it.parentFragment }
            .firstOrNull { it is BaseConnectionHostRootNavigationFragment<*> } as? BaseConnectionHostRootNavigationFragment<*>

        // Prefers the ancestor's live data and falls back to the view model's deviceInfo when no
        // connection-host ancestor is found.
        val deviceInfoModelLiveData = rootFragment?.deviceInfoLiveData ?: this.viewModel.deviceInfo

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, while
        // the fragment itself may live on.
        deviceInfoModelLiveData.observe(this.viewLifecycleOwner) { newDeviceInfo: DeviceInfoModel? ->

            this.viewBinding?.apply {

                this.contentScrollView.visibility = View.VISIBLE

                // With no device info, the alias field shows the n/a string and the secondary name
                // line is hidden.
                if(newDeviceInfo == null) {

                    this.deviceNameTextView.visibility = View.GONE
                    this.deviceAliasTextView.text = getString(R.string.n_a)
                    this.deviceNameTextView.text = null
                }
                else {

                    // A null alias makes the safe call yield null, which is not true, so it falls
                    // to the else branch. Example: alias "Kitchen", name "DS4-01" shows "Kitchen"
                    // with "DS4-01" beneath it; a blank alias "  " shows only "DS4-01" in the
                    // alias field.
                    if(newDeviceInfo.deviceAlias?.isNotBlank() == true) {

                        this.deviceNameTextView.visibility = View.VISIBLE
                        this.deviceAliasTextView.text = newDeviceInfo.deviceAlias
                        this.deviceNameTextView.text = newDeviceInfo.deviceName
                    }
                    else {

                        this.deviceNameTextView.visibility = View.GONE
                        this.deviceAliasTextView.text = newDeviceInfo.deviceName
                        this.deviceNameTextView.text = null
                    }
                }
            }
        }
    }

    /**
     * The base handler's result is ignored and this always reports the event as handled. Back
     * navigation is re-enabled before any dialog appears so the user can leave after a failure.
     */
    override fun handleErrorEvent(event: Ds4BleFirmwareUpdateViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)

        this.allowNavigateBack = true

        when(event) {
            is Ds4BleFirmwareUpdateViewModel.ErrorEvent.ErrorInstallingFirmware -> {

                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_installing_event_message, event.throwable?.localizedMessage ?: "")
                    .defaultOkButton { _, _ -> this.popBackStack() }
                    .configure()
                    .show()
            }
            is Ds4BleFirmwareUpdateViewModel.ErrorEvent.Initializing -> {

                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_initializing_event_message, event.throwable?.localizedMessage ?: "")
                    .defaultOkButton { _, _ -> this.popBackStack() }
                    .configure()
                    .show()
            }
        }

        return true
    }

    /**
     * Returns false only when the binding is null, in which case no view is touched; otherwise
     * true.
     */
    override fun handleLoadingEvent(event: Ds4BleFirmwareUpdateViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)

        this.viewBinding?.apply {

            when(event) {
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Default -> {

                    if(event.isLoading) {

                        // Qualified this is needed because inside apply plain this is the binding.
                        this@Ds4BleFirmwareUpdateFragment
                            .getMainActivity()
                            ?.showLoading()
                    }
                    else {

                        this@Ds4BleFirmwareUpdateFragment
                            .getMainActivity()
                            ?.hideLoading()
                    }
                }
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Initializing -> {

                    // Each new run resets the later two steps to waiting with zero progress, so a
                    // repeated update does not keep values from a previous attempt.
                    this.initializingStepProgressView.setStatusProgress()
                    this.downloadingFirmwareStepProgressView.setStatusWaiting()
                    this.downloadingFirmwareStepProgressView.setProgress(0.0, false)
                    this.installingFirmwareStepProgressView.setStatusWaiting()
                    this.installingFirmwareStepProgressView.setProgress(0.0, false)
                }
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Initialized -> {

                    // Marks initializing done and starts the download step; the install step stays
                    // waiting until Downloaded arrives.
                    this.initializingStepProgressView.setStatusSuccess()
                    this.downloadingFirmwareStepProgressView.setStatusProgress()
                }
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Downloading -> {

                    // The event's progress value is passed through unchanged.
                    this.downloadingFirmwareStepProgressView.setProgress(event.progress)
                }
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Downloaded -> {

                    this.downloadingFirmwareStepProgressView.setStatusSuccess()
                    this.installingFirmwareStepProgressView.setStatusProgress()
                }
                is Ds4BleFirmwareUpdateViewModel.LoadingEvent.Installing -> {

                    this.installingFirmwareStepProgressView.setProgress(event.progress)
                }
                // Matched by equality rather than by type check, so Installed is a single object
                // rather than a class carrying data.
                Ds4BleFirmwareUpdateViewModel.LoadingEvent.Installed -> {

                    this.installingFirmwareStepProgressView.setStatusSuccess()
                    // Re-enabled only after the install step is marked successful, so the success
                    // dialog's OK can pop the back stack.
                    this@Ds4BleFirmwareUpdateFragment.allowNavigateBack = true
                    VoxxAlertDialog.Builder(requireContext())
                        .success()
                        .setMessage(R.string.nordic_firmware_successfully_updated)
                        .defaultOkButton { _, _ -> this@Ds4BleFirmwareUpdateFragment.popBackStack() }
                        .configure()
                        .show()
                }
            }
        } ?: return false

        return true
    }

    /**
     * Walks up the parentFragment chain and returns the first
     * FlashingConnectionHostNavigationFragment, or null if the chain ends without one.
     */
    private fun getRootFragment(): FlashingConnectionHostNavigationFragment? {
        val result: Fragment? = generateSequence<Fragment>(this.parentFragment) { it.parentFragment }
            .firstOrNull { it is FlashingConnectionHostNavigationFragment }

        return result as? FlashingConnectionHostNavigationFragment
    }
}
