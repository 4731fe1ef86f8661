/*
 * Shows a device's firmware update over BLE as three step progress views (initializing,
 * downloading, installing), driven by loading events from the view model. Creating the fragment
 * turns off the parent flashing fragment's connection-event handling, and creating the view blocks
 * back navigation. After permissions are granted, the view model loads using the connection host's
 * device name and MAC address. The view model then emits loading events that move each step from
 * waiting to progress to success. An error, or the final Installed event, allows back navigation
 * again and shows a dialog whose OK button pops the back stack.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentDeviceBleFirmwareUpdateBinding
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getMainActivity
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceBleFirmwareUpdateViewModel
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.getParentFragmentTypedOrNull
import com.ixsafen.voxxuishared.util.extension.success

class DeviceBleFirmwareUpdateFragment :
    BaseDirectLoaderViewModelFragment<FragmentDeviceBleFirmwareUpdateBinding,
            DeviceBleFirmwareUpdateViewModel,
            DeviceBleFirmwareUpdateViewModel.NavigationEvent,
            DeviceBleFirmwareUpdateViewModel.DataEvent,
            DeviceBleFirmwareUpdateViewModel.ErrorEvent,
            DeviceBleFirmwareUpdateViewModel.ValidationEvent,
            DeviceBleFirmwareUpdateViewModel.LoadingEvent>() {

    /**
     * Lazy, so the host is first looked up inside the permission-granted callback of loadViewModel
     * rather than when the fragment is constructed.
     */
    private val connectionHost: ConnectionHost by lazy { getConnectionHost() }

    /* ************************************************************************************************ */
    /* INITIALIZERS =========================================================================*/
    /* ************************************************************************************************ */

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDeviceBleFirmwareUpdateBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentDeviceBleFirmwareUpdateBinding.inflate(inflater, container, false)
    }

    /* ************************************************************************************************ */
    /* LIFECYCLE METHODS ====================================================================*/
    /* ************************************************************************************************ */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button stays hidden and back navigation stays blocked during the update.
        // allowNavigateBack becomes true again only in handleErrorEvent and in the Installed
        // branch of handleLoadingEvent.
        viewBinding?.apply {
            toolbar.showBackButton = false
            allowNavigateBack = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the parent is not a FlashingConnectionHostNavigationFragment, getRootFragment returns
        // null and this does nothing. This fragment never sets the flag back to true.
        getRootFragment()?.shouldHandleConnectionEvents = false
    }

    override fun loadViewModel() {
        // On denial, or when an explanation would be shown, the no-permission layout is shown and
        // the activity's loading indicator is hidden. Without that, the indicator would stay up
        // and load would never be called.
        validatePermissionsAndContinue(onGranted = {
            viewBinding?.noPermissionLayout?.visibility = View.GONE
            viewModel.load(
                connectionHost.deviceName,
                connectionHost.deviceMacAddress
            )
        }, onDenied = {
            viewBinding?.noPermissionLayout?.visibility = View.VISIBLE
            getMainActivity()?.hideLoading()
        }, onShowExplanation = { _ ->
            viewBinding?.noPermissionLayout?.visibility = View.VISIBLE
            getMainActivity()?.hideLoading()
        })
    }

    /**
     * The elvis chain works because observe returns Unit. So the view model's deviceInfo is
     * observed only when there is no such parent, or when the parent's deviceInfoLiveData is null,
     * and never both.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // Prefer the root navigation fragment's device info, fall back to the view model's
        getParentFragmentTypedOrNull<BaseConnectionHostRootNavigationFragment<*>>()
            ?.deviceInfoLiveData?.observe(viewLifecycleOwner) {
                // The scroll view is revealed on the first emission, even a null one, so the
                // content stays hidden until device info arrives.
                viewBinding?.contentScrollView?.visibility = View.VISIBLE
                it?.let { device ->
                    viewBinding?.apply {
                        // An alias counts only if it is not blank. With alias "Front" and name
                        // "DL-1", the large text reads "Front" and the small line shows "DL-1".
                        // With alias "  ", the large text reads "DL-1" and the small line is
                        // hidden.
                        if (device.deviceAlias.isNullOrBlank().not()) {
                            deviceNameTextView.visibility = View.VISIBLE
                            deviceAliasTextView.text = device.deviceAlias
                            deviceNameTextView.text = device.deviceName
                        } else {
                            deviceNameTextView.visibility = View.GONE
                            deviceAliasTextView.text = device.deviceName
                            deviceNameTextView.text = null
                        }
                    }
                } ?: run {
                    // A null device shows the N/A string and clears the name line.
                    viewBinding?.apply {
                        deviceNameTextView.visibility = View.GONE
                        deviceAliasTextView.text = getString(R.string.n_a)
                        deviceNameTextView.text = null
                    }
                }
            } ?: viewModel.deviceInfo.observe(viewLifecycleOwner) {
                // Same binding rules as the parent-sourced branch above, applied to the view
                // model's device info.
                viewBinding?.contentScrollView?.visibility = View.VISIBLE
                it?.let { device ->
                    viewBinding?.apply {
                        if (device.deviceAlias.isNullOrBlank().not()) {
                            deviceNameTextView.visibility = View.VISIBLE
                            deviceAliasTextView.text = device.deviceAlias
                            deviceNameTextView.text = device.deviceName
                        } else {
                            deviceNameTextView.visibility = View.GONE
                            deviceAliasTextView.text = device.deviceName
                            deviceNameTextView.text = null
                        }
                    }
                } ?: run {
                    viewBinding?.apply {
                        deviceNameTextView.visibility = View.GONE
                        deviceAliasTextView.text = getString(R.string.n_a)
                        deviceNameTextView.text = null
                    }
                }
            }
    }

    /* ************************************************************************************************ */
    /* ERROR EVENTS =========================================================================*/
    /* ************************************************************************************************ */

    override fun handleErrorEvent(event: DeviceBleFirmwareUpdateViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        // Every error event, handled or not by the when, makes back navigation possible again so
        // the user is not stuck on this screen.
        allowNavigateBack = true
        when (event) {
            is DeviceBleFirmwareUpdateViewModel.ErrorEvent.Initializing -> {
                // If the throwable or its localized message is null, orEmpty() fills the message
                // with an empty string instead of "null".
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(
                        R.string.error_initializing_event_message,
                        event.throwable?.localizedMessage.orEmpty()
                    )
                    .defaultOkButton { _, _ -> popBackStack() }
                    .configure()
                    .show()
            }

            is DeviceBleFirmwareUpdateViewModel.ErrorEvent.ErrorInstallingFirmware -> {
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(
                        R.string.error_installing_event_message,
                        event.throwable?.localizedMessage.orEmpty()
                    )
                    .defaultOkButton { _, _ -> popBackStack() }
                    .configure()
                    .show()
            }
        }
        // Reports every error event as handled, whichever branch ran.
        return true
    }

    /* ************************************************************************************************ */
    /* LOADING EVENTS =======================================================================*/
    /* ************************************************************************************************ */

    override fun handleLoadingEvent(event: DeviceBleFirmwareUpdateViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)
        // A local non-null binding shadows the property. If the view is already destroyed, the
        // event is reported as not handled and no view is touched.
        val viewBinding = viewBinding ?: return false
        when (event) {
            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Default -> {
                // Default only toggles the activity-wide loading indicator and leaves the step
                // views unchanged.
                if (event.isLoading) {
                    getMainActivity()?.showLoading()
                } else {
                    getMainActivity()?.hideLoading()
                }
            }

            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Initializing -> {
                // Initializing marks the first step in progress and resets the other two to
                // waiting at 0.0 without animation, so stale progress is not shown.
                viewBinding.initializingStepProgressView.setStatusProgress()
                viewBinding.downloadingFirmwareStepProgressView.setStatusWaiting()
                viewBinding.downloadingFirmwareStepProgressView.setProgress(0.0, shouldAnimate = false)
                viewBinding.installingFirmwareStepProgressView.setStatusWaiting()
                viewBinding.installingFirmwareStepProgressView.setProgress(0.0, shouldAnimate = false)
            }

            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Initialized -> {
                // Each completion event marks its step a success and the next step in progress.
                // The expected order is Initializing, Initialized, Downloading (repeated),
                // Downloaded, Installing (repeated), Installed.
                viewBinding.initializingStepProgressView.setStatusSuccess()
                viewBinding.downloadingFirmwareStepProgressView.setStatusProgress()
            }

            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Downloading -> {
                // The progress value is passed to the view as given, animated by default, and its
                // scale is left to the step view.
                viewBinding.downloadingFirmwareStepProgressView.setProgress(event.progress)
            }

            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Downloaded -> {
                viewBinding.downloadingFirmwareStepProgressView.setStatusSuccess()
                viewBinding.installingFirmwareStepProgressView.setStatusProgress()
            }

            is DeviceBleFirmwareUpdateViewModel.LoadingEvent.Installing -> {
                viewBinding.installingFirmwareStepProgressView.setProgress(event.progress)
            }

            // Installed carries no data, so it is matched by equality rather than with is.
            DeviceBleFirmwareUpdateViewModel.LoadingEvent.Installed -> {
                viewBinding.installingFirmwareStepProgressView.setStatusSuccess()
                // Back navigation is allowed again before the success dialog appears, so the user
                // can leave even without tapping OK.
                allowNavigateBack = true
                VoxxAlertDialog.Builder(requireContext()).success()
                    .setMessage(R.string.nordic_firmware_successfully_updated)
                    .defaultOkButton { _, _ -> popBackStack() }
                    .configure()
                    .show()
            }
        }
        // Returns true for every loading event once a binding exists.
        return true
    }

    /* ************************************************************************************************ */
    /* UTILITY METHODS ======================================================================*/
    /* ************************************************************************************************ */

    private fun getRootFragment(): FlashingConnectionHostNavigationFragment? {
        // Returns null when the parent fragment is not of this type, which turns the flag change
        // in onCreate into a no-op.
        return getParentFragmentTypedOrNull<FlashingConnectionHostNavigationFragment>()
    }
}
