/*
 * Runs the final installation step on a digital device. The page requires an active connection and
 * never lets the user leave by going back. Before anything loads, loadViewModel copies the host's
 * current connection into the view model, and without one it shows an error instead. Each failure
 * path ends in navigateAwayWhenAnIssueHappened, which sends the user to the subclass's success
 * page with a warning text rather than back to earlier steps.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

/**
 * Shared flashing fragment for [NE] navigation event
 */
abstract class FlashingSharedDigitalDeviceFinalizeInstallationFragment<VM : FlashingSharedDigitalDeviceFinalizeInstallationViewModel<*, NE>, NE : ViewModelNavigationEvent> :
    FlashingBaseConnectedFragment<
            FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding,
            VM,
            NE,
            FlashingSharedDigitalDeviceFinalizeInstallationViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedDigitalDeviceFinalizeInstallationViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    override val pageTitle: Int = R.string.finalizing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prevent user page dismissal
        hideBackButton()
        // Together with hiding the back button, this leaves the error dialogs' OK buttons and the
        // view model's navigation events as the only ways off the page.
        preventBackNavigation()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding {
        return FragmentFlashingSharedDigitalDeviceFinalizeInstallationBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * Every loading event is reported as handled and nothing is shown for it.
     */
    override fun handleLoadingEvent(event: DefaultLoadingEvent): Boolean {
        // Ignore loading event
        return true
    }

    override fun loadViewModel() {
        val connection = getConnectionHost().currentConnection
        // With no connection, super.loadViewModel is skipped, so the view model never starts. The
        // OK button passes the missing-connection text on as the warning.
        if (connection == null) {
            val missingConnectionMessage = getString(R.string.missing_connection_message)
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(missingConnectionMessage)
                .defaultOkButton { _, _ ->
                    navigateAwayWhenAnIssueHappened(missingConnectionMessage)
                }
                .configure()
                .show()
        }
        else {
            // The connection is assigned before super.loadViewModel so that it is already set when
            // loading begins.
            viewModel.connection = connection
            super.loadViewModel()
        }
    }

    /**
     * Used both as the dialog text for a Finalizing error and as the warning passed to the success
     * page.
     */
    @get:StringRes
    abstract val finalizingErrorMessage: Int

    override fun navigateAwayWhenAnIssueHappened(additionalWarningMessage: String?) {
        // A null warning becomes an empty string, so subclasses always receive a non-null value.
        navigateSuccessPageWithWarning(additionalWarningMessage.orEmpty())
    }

    abstract fun navigateSuccessPageWithWarning(additionalWarningMessage: String)

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // After the base class, this override handles every remaining error and so always returns
        // true.
        if (super.handleErrorEvent(event)) {
            return true
        }
        when (event) {
            is FlashingSharedDigitalDeviceFinalizeInstallationViewModel.ErrorEvent -> {
                when (event) {
                    is FlashingSharedDigitalDeviceFinalizeInstallationViewModel.ErrorEvent.Finalizing -> {
                        // The string is resolved once and reused for the dialog and the warning,
                        // so both show the same text.
                        val finalizingErrorMessage = getString(this.finalizingErrorMessage)
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(finalizingErrorMessage)
                            .defaultOkButton { _, _ ->
                                navigateAwayWhenAnIssueHappened(finalizingErrorMessage)
                            }
                            .configure()
                            .show()
                    }
                }
            }

            else -> {
                // Any other error shows a generic message. Pressing OK still moves on through
                // navigateAwayWhenAnIssueHappened without an argument.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { _, _ ->
                        // Just navigate to next in any case
                        navigateAwayWhenAnIssueHappened()
                    }
                    .configure()
                    .show()
            }
        }
        return true
    }
}
