/*
 * Base screen that shows live progress while a Key2Go is processed. It goes through four status
 * rows: initializing, waiting, generating and finalizing. The view model's DataEvent.Result
 * carries a Key2GoProcessingUseCaseResult stage, and handleDataEvent moves the rows forward,
 * marking each finished row as successful and starting the next. Failures arrive as the
 * GeneratingKey2Go error event and become alert dialogs whose OK button calls skipToFinish. A Done
 * navigation event leads to navigateToFinishSuccess. Back navigation is locked throughout, and the
 * host's connection is handed to the view model once injection has completed.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoProcessingBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCaseException
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCaseResult
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoProcessingViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import timber.log.Timber

abstract class FlashingSharedKey2GoProcessingFragment<VM : FlashingSharedKey2GoProcessingViewModel<*>> :
    FlashingBaseConnectedFragment<
            FragmentFlashingSharedKey2GoProcessingBinding,
            VM,
            FlashingSharedKey2GoProcessingViewModel.NavigationEvent,
            FlashingSharedKey2GoProcessingViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedKey2GoProcessingViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    // Reached only through the view model's Done navigation event.
    protected abstract fun navigateToFinishSuccess()

    // Exit for every failure path on this screen: each error dialog's OK button and
    // navigateAwayWhenAnIssueHappened end here.
    protected abstract fun skipToFinish()

    override val pageTitle = R.string.key_2_go

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedKey2GoProcessingBinding {
        return FragmentFlashingSharedKey2GoProcessingBinding.inflate(inflater, container, false)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // The connection is copied only when the host has one; otherwise the view model keeps its
        // existing connection.
        connectionHost.currentConnection?.let { viewModel.connection = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = viewBinding ?: return

        // Back is hidden and blocked so processing cannot be left midway.
        hideBackButton()
        preventBackNavigation()

        // Initial state before any result arrives: the first row is in progress and the other
        // three are waiting. The rows then advance in order through handleDataEvent.
        viewBinding.initializingStatusView.setStatusProgress()
        viewBinding.waitingStatusView.setStatusWaiting()
        viewBinding.generatingKeyStatusView.setStatusWaiting()
        viewBinding.finalizingStatusView.setStatusWaiting()
    }

    override fun handleDataEvent(event: FlashingSharedKey2GoProcessingViewModel.DataEvent): Boolean {
        // The base handler runs first, but its result is ignored; this override decides the return
        // value itself.
        super.handleDataEvent(event)

        // Returns false when there is no binding to update, so the event is reported as unhandled.
        val viewBinding = viewBinding ?: return false

        when (event) {
            is FlashingSharedKey2GoProcessingViewModel.DataEvent.Result -> {
                // Each stage closes the row before it and opens the next. Example: a Running
                // result with progress 40.0 marks waiting as a success at 100.0, then sets
                // generating in progress with its bar at 40.0.
                when (val result = event.result) {
                    is Key2GoProcessingUseCaseResult.Initializing -> {
                        viewBinding.initializingStatusView.setStatusProgress()
                    }

                    is Key2GoProcessingUseCaseResult.GeneratingKey2Go.Initializing -> {
                        // Generation has begun, so initialization is complete and the waiting row
                        // takes over.
                        viewBinding.initializingStatusView.setStatusSuccess()
                        viewBinding.waitingStatusView.setStatusProgress()
                    }

                    is Key2GoProcessingUseCaseResult.GeneratingKey2Go.Waiting -> {
                        Timber.d("Waiting Progress: ${result.progress}")
                        // Waiting results only update the bar; the waiting row's status was
                        // already set to in progress by the previous stage.
                        viewBinding.waitingStatusView.setProgress(result.progress)
                    }

                    is Key2GoProcessingUseCaseResult.GeneratingKey2Go.Running -> {
                        Timber.d("Running Progress: ${result.progress}")

                        viewBinding.waitingStatusView.setStatusSuccess()
                        // The finished row is pinned at 100.0 so it does not keep the last
                        // progress value it reported.
                        viewBinding.waitingStatusView.setProgress(100.0)
                        viewBinding.generatingKeyStatusView.setStatusProgress()
                        // Every Running result repeats these status calls, so they are applied
                        // again on each progress update.
                        viewBinding.generatingKeyStatusView.setProgress(result.progress)
                    }

                    is Key2GoProcessingUseCaseResult.GeneratingKey2Go.Done -> {
                        // The key is generated; finalizing begins and is closed by the outer Done
                        // result.
                        viewBinding.generatingKeyStatusView.setStatusSuccess()
                        viewBinding.generatingKeyStatusView.setProgress(100.0)
                        viewBinding.finalizingStatusView.setStatusProgress()
                    }

                    is Key2GoProcessingUseCaseResult.Done -> {
                        viewBinding.finalizingStatusView.setStatusSuccess()
                    }

                    is Key2GoProcessingUseCaseResult.ValidatingLog,
                    is Key2GoProcessingUseCaseResult.WritingKeyToDevice,
                    -> Unit
                }
            }
        }

        // Returns true for every event that reaches this point with a binding present.
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class handles errors first; the dialogs below appear only when it has not.
        val handled = super.handleErrorEvent(event)

        if (handled) return true

        when (event) {
            is FlashingSharedKey2GoProcessingViewModel.ErrorEvent.GeneratingKey2Go -> {
                // Key2GoProcessingUseCaseException subtypes get specific messages; any other
                // throwable gets the generic message. Every dialog's OK button ends the flow
                // through skipToFinish.
                when (val throwable = event.throwable) {
                    is Key2GoProcessingUseCaseException -> {
                        when (throwable) {
                            is Key2GoProcessingUseCaseException.GeneratingKey2Go -> {
                                // The status and message from the exception are turned into
                                // strings and filled into the formatted message.
                                VoxxAlertDialog.Builder(requireContext())
                                    .error()
                                    .setMessage(
                                        R.string.generating_key_2_go_message,
                                        throwable.generationStatus.toString(),
                                        throwable.generationMessage.toString(),
                                    )
                                    .defaultOkButton { _, _ ->
                                        skipToFinish()
                                    }
                                    .configure()
                                    .show()
                            }

                            is Key2GoProcessingUseCaseException.NoDumpResultPresent -> {
                                VoxxAlertDialog.Builder(requireContext())
                                    .error()
                                    .setMessage(R.string.no_key_2_go_dump_message)
                                    .defaultOkButton { _, _ ->
                                        skipToFinish()
                                    }
                                    .configure()
                                    .show()
                            }

                            is Key2GoProcessingUseCaseException.NoKey2GoLogFound -> {
                                VoxxAlertDialog.Builder(requireContext())
                                    .error()
                                    .setMessage(R.string.no_key_2_go_log_found_message)
                                    .defaultOkButton { _, _ ->
                                        skipToFinish()
                                    }
                                    .configure()
                                    .show()
                            }

                            is Key2GoProcessingUseCaseException.Validation -> {
                                // The failure type, message and details are turned into strings
                                // and passed as the three format arguments of the message.
                                VoxxAlertDialog.Builder(requireContext())
                                    .error()
                                    .setMessage(
                                        R.string.validating_key_2_go_message,
                                        throwable.failureType.toString(),
                                        throwable.failureMessage.toString(),
                                        throwable.failureDetails.toString(),
                                    )
                                    .defaultOkButton { _, _ ->
                                        skipToFinish()
                                    }
                                    .configure()
                                    .show()
                            }
                        }
                    }

                    else -> {
                        // Unrecognised throwables share the generic message, and
                        // setDebugAdditionalMessageIfNeeded is given the throwable.
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.generic_error_message)
                            .setDebugAdditionalMessageIfNeeded(throwable)
                            .defaultOkButton { _, _ ->
                                skipToFinish()
                            }
                            .configure()
                            .show()
                    }
                }
            }
        }

        // Returns true for every error this override receives, including ones matched by no branch
        // above.
        return true
    }

    override fun handleNavigationEvent(event: FlashingSharedKey2GoProcessingViewModel.NavigationEvent): Boolean {
        // The base handler runs first and its result is ignored; the Done event then leads to
        // navigateToFinishSuccess.
        super.handleNavigationEvent(event)

        when (event) {
            is FlashingSharedKey2GoProcessingViewModel.NavigationEvent.Done -> navigateToFinishSuccess()
        }

        return true
    }

    // The message is not shown; any issue reported here leaves the screen through skipToFinish,
    // the same exit the error dialogs use.
    override fun navigateAwayWhenAnIssueHappened(message: String?) {
        skipToFinish()
    }
}
