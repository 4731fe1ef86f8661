/*
 * Runs the automatic Key2Go log validation step, a screen that calls hideBackButton and
 * preventBackNavigation and so is meant to be left only forward. Once injection completes, it
 * hands the host's current connection to the view model, which then drives the screen through
 * navigation and error events. A ProcessKey2Go navigation event leads to navigateToProcessKey2Go.
 * The confirmed skip link, the WaitingForKey2Go error dialog and any issue passed to
 * navigateAwayWhenAnIssueHappened all lead to skipToFinish. Subclasses supply both destinations.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoAutomaticLogValidationBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoAutomaticLogValidationViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedKey2GoAutomaticLogValidationFragment<VM : FlashingSharedKey2GoAutomaticLogValidationViewModel<*>> :
    FlashingBaseConnectedFragment<FragmentFlashingSharedKey2GoAutomaticLogValidationBinding, VM, FlashingSharedKey2GoAutomaticLogValidationViewModel.NavigationEvent, FlashingSharedKey2GoAutomaticLogValidationViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent,
        FlashingSharedKey2GoAutomaticLogValidationViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override val pageTitle: Int = R.string.key_2_go

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedKey2GoAutomaticLogValidationBinding {
        return FragmentFlashingSharedKey2GoAutomaticLogValidationBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // When the host has no current connection, the elvis returns early, so the view model
        // keeps whatever connection it already had instead of receiving null.
        viewModel.connection = connectionHost.currentConnection ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the skip listener is never attached, so the skip link stays inert.
        val binding = viewBinding ?: return

        hideBackButton()
        preventBackNavigation()

        // Skipping here needs a confirmation; only the Yes button calls skipToFinish, and Cancel
        // leaves the user on this screen.
        binding.skipTextView.setOnClickListener {
            // A click that arrives after the fragment has lost its context does nothing.
            context?.let { safeContext ->
                VoxxAlertDialog.Builder(safeContext)
                    .confirmation()
                    .setMessage(R.string.key_2_go_skip_confirmation_message)
                    .defaultYesButton { _, _ ->
                        skipToFinish()
                    }
                    .defaultCancelButton()
                    .configure()
                    .show()
            }
        }
    }

    override fun handleNavigationEvent(event: FlashingSharedKey2GoAutomaticLogValidationViewModel.NavigationEvent): Boolean {
        // The base result is ignored, and every navigation event is reported as handled.
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingSharedKey2GoAutomaticLogValidationViewModel.NavigationEvent.ProcessKey2Go -> navigateToProcessKey2Go()
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base handler gets the first chance, so only errors it declines reach the
        // WaitingForKey2Go branch below.
        if (super.handleErrorEvent(event)) {
            return true
        }

        // The dialog shows the throwable's message, or a blank message when either is null, and
        // its OK button leaves the flow through skipToFinish; requireContext throws if the
        // fragment is detached at this point.
        when (event) {
            is FlashingSharedKey2GoAutomaticLogValidationViewModel.ErrorEvent.WaitingForKey2Go -> VoxxAlertDialog.Builder(
                requireContext()
            )
                .error()
                .setMessage(event.throwable?.message.orEmpty())
                .defaultOkButton { _, _ ->
                    skipToFinish()
                }
                .configure()
                .show()
        }
        // Every error that reaches here is reported as handled, including types the when above
        // does not match.
        return true
    }

    /**
     * The message is dropped and every reported issue exits through skipToFinish.
     */
    override fun navigateAwayWhenAnIssueHappened(message: String?) {
        skipToFinish()
    }

    protected abstract fun navigateToProcessKey2Go()

    protected abstract fun skipToFinish()
}
