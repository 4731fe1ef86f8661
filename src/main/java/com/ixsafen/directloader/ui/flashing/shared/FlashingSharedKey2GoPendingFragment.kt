/*
 * Base screen for the Key2Go pending step. It hands the host's current connection to the view
 * model, locks back navigation, and sends the proceed and erase-logs actions to the view model. It
 * then turns the view model's navigation, validation and error events into navigation or alert
 * dialogs. The two abstract navigation methods let each subclass decide where ComputeKey2Go and
 * InstallationMain events lead, so the shared event handling stays here.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoPendingBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoPendingViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedKey2GoPendingFragment<VM : FlashingSharedKey2GoPendingViewModel<*>> :
    FlashingBaseConnectedFragment<
            FragmentFlashingSharedKey2GoPendingBinding,
            VM,
            FlashingSharedKey2GoPendingViewModel.NavigationEvent,
            FlashingSharedKey2GoPendingViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedKey2GoPendingViewModel.ValidationEvent,
            DefaultLoadingEvent,
            >() {

    /**
     * Invoked from handleNavigationEvent when the view model emits ComputeKey2Go; the subclass
     * performs the actual move.
     */
    abstract fun navigateToComputeKey2Go()

    /**
     * Invoked from handleNavigationEvent when the view model emits InstallationMain.
     */
    abstract fun navigateToInstallationMain()

    override val pageTitle = R.string.key_2_go

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // Runs after the base injection step; if the host has no current connection, the view
        // model's connection is left as it was rather than cleared.
        connectionHost.currentConnection?.let { viewModel.connection = it }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedKey2GoPendingBinding {
        return FragmentFlashingSharedKey2GoPendingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding there are no views to wire, so setup stops after the base call.
        val viewBinding = viewBinding ?: return

        // Back is hidden and blocked while this step is pending, so the user leaves only through
        // the events handled below.
        hideBackButton()
        preventBackNavigation()

        viewBinding.proceedButton.setOnClickListener {
            viewModel.proceedWithKey2GoGeneration()
        }

        // Erasing is gated by a confirmation dialog: eraseKey2GoLog runs only from the yes button,
        // and cancel just closes the dialog.
        viewBinding.eraseLogsButton.setOnClickListener {
            VoxxAlertDialog.Builder(requireContext())
                .confirmation()
                .setMessage(R.string.erase_key_2_go_log_confirmation_message)
                .defaultYesButton { _, _ ->
                    viewModel.eraseKey2GoLog()
                }
                .defaultCancelButton()
                .configure()
                .show()
        }
    }

    override fun handleNavigationEvent(event: FlashingSharedKey2GoPendingViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedKey2GoPendingViewModel.NavigationEvent.ComputeKey2Go -> navigateToComputeKey2Go()
            is FlashingSharedKey2GoPendingViewModel.NavigationEvent.InstallationMain -> navigateToInstallationMain()
        }

        // After the subclass has navigated, the result reported is whatever the base handler
        // returns for the same event, not a fixed true.
        return super.handleNavigationEvent(event)
    }

    /**
     * NoKey2GoLogKeys is shown as a validation dialog with only an OK button, so the user stays on
     * this screen.
     */
    override fun handleValidationEvent(event: FlashingSharedKey2GoPendingViewModel.ValidationEvent): Boolean {
        when (event) {
            is FlashingSharedKey2GoPendingViewModel.ValidationEvent.NoKey2GoLogKeys -> {
                VoxxAlertDialog.Builder(requireContext())
                    .validation()
                    .setMessage(R.string.key_2_go_log_not_present)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        // Returns true for every validation event this override receives.
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class gets the first chance at each error; this screen's own dialogs appear
        // only for errors the base left unhandled.
        val handled = super.handleErrorEvent(event)

        if (handled) return true

        // Errors that are not this screen's ErrorEvent type fall through and return false,
        // reporting them as unhandled.
        if (event is FlashingSharedKey2GoPendingViewModel.ErrorEvent) {
            when (event) {
                is FlashingSharedKey2GoPendingViewModel.ErrorEvent.ErasingNvfsLogs -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message_try_again)
                        .defaultRetryButton { _, _ ->
                            viewModel.proceedWithKey2GoGeneration()
                        }
                        .defaultCancelButton()
                        .configure()
                        .show()
                }
            }

            return true
        }

        return false
    }
}
