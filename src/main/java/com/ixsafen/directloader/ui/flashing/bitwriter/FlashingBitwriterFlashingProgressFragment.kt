/*
 * Shows the step-by-step progress of a Bitwriter flashing run. It turns the view model's loading,
 * validation and error events into status changes on a list of progress rows, and into dialogs.
 * The base fragment hands each event to the matching handle method, which returns true once the
 * event is handled and false when the view or context is gone. A success event opens the success
 * screen and an error event opens the error screen with no message. An invalid-data result or a
 * configuration write failure shows a dialog whose OK button pops back instead.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedFlashingProgressBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getMainActivity
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterFlashingProgressViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.validation

/**
 * Uses the shared flashing progress layout with the Bitwriter progress view model; the base
 * class's type arguments are the event types that the handle methods below receive.
 */
class FlashingBitwriterFlashingProgressFragment :
    FlashingBaseConnectedFragment<
            FragmentFlashingSharedFlashingProgressBinding,
            FlashingBitwriterFlashingProgressViewModel,
            FlashingBitwriterFlashingProgressViewModel.NavigationEvent,
            FlashingBitwriterFlashingProgressViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingBitwriterFlashingProgressViewModel.ValidationEvent,
            FlashingBitwriterFlashingProgressViewModel.LoadingEvent>() {

    override val pageTitle: Int = R.string.flashing

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFlashingSharedFlashingProgressBinding.inflate(inflater, container, false).apply {
        // Hides the preparing, writing-firmware and installing groups and shows the flashed-data
        // validation group, whose row the ReadingDataDone and validation events update.
        preparingLayout.visibility = View.GONE
        writingFirmwareLayout.visibility = View.GONE
        installingFirmwareLayout.visibility = View.GONE
        validatingFlashedDataLayout.visibility = View.VISIBLE
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // Hands the host's current connection to the view model; when there is no current
        // connection, nothing is assigned.
        getConnectionHost().currentConnection?.let { viewModel.connection = it } ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While this screen shows, the back button is hidden and back navigation is blocked; the
        // safe call skips hiding the device info button when there is no enclosing flashing
        // navigation fragment.
        hideBackButton()
        preventBackNavigation()
        flashingRootNavigationFragment?.hideDeviceInfoButton()
    }

    override fun inject(): Unit = getDaggerComponent().inject(this)

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Every emission of the installation shows the content progress layout; the value itself
        // isn't read, and nothing happens while the binding is null.
        viewModel.installation.observe(viewLifecycleOwner) {
            viewBinding?.run {
                contentProgressLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both navigation events are reported handled after navigating; Error passes a null message,
     * so the error fragment's message argument is null.
     */
    override fun handleNavigationEvent(event: FlashingBitwriterFlashingProgressViewModel.NavigationEvent): Boolean {
        return when (event) {
            is FlashingBitwriterFlashingProgressViewModel.NavigationEvent.Success -> true.also {
                FlashingBitwriterFlashingProgressFragmentDirections.actionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingSuccessFragment()
                    .let(findNavController()::navigate)
            }
            is FlashingBitwriterFlashingProgressViewModel.NavigationEvent.Error -> true.also {
                FlashingBitwriterFlashingProgressFragmentDirections.actionFlashingBitwriterFlashingProgressFragmentToFlashingBitwriterFlashingErrorFragment(null)
                    .let(findNavController()::navigate)
            }
        }
    }

    /**
     * The base handler runs first but its result is ignored; false is returned only when the
     * binding is gone, so events that arrive after the view is destroyed count as unhandled.
     */
    override fun handleLoadingEvent(event: FlashingBitwriterFlashingProgressViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)
        val viewBinding = viewBinding ?: return false
        return when (event) {
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.Initializing -> true.also {
                // Marks initializing as in progress and resets every later row to waiting; the
                // three rows with a progress bar also go back to 0.0.
                viewBinding.initializingItemProgressView.apply {
                    setStatusProgress()
                }
                viewBinding.preparingItemProgressView.apply {
                    setStatusWaiting()
                    setProgress(0.0, false)
                }
                viewBinding.writingConfigurationItemProgressView.apply {
                    setStatusWaiting()
                    setProgress(0.0, false)
                }
                viewBinding.writingFirmwareItemProgressView.apply {
                    setStatusWaiting()
                    setProgress(0.0, false)
                }
                viewBinding.installingFirmwareItemProgressView.apply {
                    setStatusWaiting()
                }
                viewBinding.finalizingItemProgressView.apply {
                    setStatusWaiting()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.InitializingDone -> true.also {
                viewBinding.initializingItemProgressView.apply {
                    setStatusSuccess()
                }
                // Configuration writing is shown as started as soon as initializing finishes, so
                // its row goes straight to in progress.
                viewBinding.writingConfigurationItemProgressView.apply {
                    setStatusProgress()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.WritingConfiguration -> true.also {
                viewBinding.writingConfigurationItemProgressView.apply {
                    // Uses the one-argument setProgress with the event's value, unlike the reset
                    // in Initializing, which also passes false.
                    setProgress(event.progress)
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.WritingConfigurationDone -> true.also {
                viewBinding.writingConfigurationItemProgressView.apply {
                    setStatusSuccess()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.ReadingData -> true.also {
                // Reading data back is shown on the finalizing row.
                viewBinding.finalizingItemProgressView.apply {
                    setStatusProgress()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.ReadingDataDone -> true.also {
                viewBinding.finalizingItemProgressView.apply {
                    setStatusSuccess()
                }
                // Once reading back ends, validation starts; its row ends as success in
                // DataValidationSuccess or as error in handleValidationEvent.
                viewBinding.validatingFlashedDataItemProgressView.apply {
                    setStatusProgress()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.DataValidationSuccess -> true.also {
                viewBinding.validatingFlashedDataItemProgressView.apply {
                    setStatusSuccess()
                }
            }
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.Done -> true
            is FlashingBitwriterFlashingProgressViewModel.LoadingEvent.Default -> true.also {
                // Default drives the activity-wide loading indicator instead of a row; with no
                // main activity, nothing is shown or hidden.
                if (event.isLoading) {
                    getMainActivity()?.showLoading()
                } else {
                    getMainActivity()?.hideLoading()
                }
            }
        }
    }

    /**
     * Returns false without a binding or context; otherwise every validation event is reported
     * handled.
     */
    override fun handleValidationEvent(event: FlashingBitwriterFlashingProgressViewModel.ValidationEvent): Boolean {
        val viewBinding = viewBinding ?: return false
        val context = context ?: return false
        when (event) {
            is FlashingBitwriterFlashingProgressViewModel.ValidationEvent.InvalidFlashedData -> {
                // Marks the validation row failed before showing the dialog, whose OK button pops
                // back from this screen.
                viewBinding.validatingFlashedDataItemProgressView.apply {
                    setStatusError()
                }
                VoxxAlertDialog.Builder(context)
                    .validation()
                    .setMessage(R.string.bitwriter_unable_to_validate_flashed_data)
                    .defaultOkButton { _, _ ->
                        popBackStack()
                    }
                    .configure()
                    .show()
            }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // Shared errors are left to the base class first; only errors it doesn't take reach the
        // Bitwriter-specific branch below.
        if (super.handleErrorEvent(event)) {
            return true
        }
        // Without a context the event is reported unhandled.
        val context = context ?: return false
        // Every event reaching this point is reported handled, including ones of other types that
        // the else branch accepts without any UI.
        return when (event) {
            is FlashingBitwriterFlashingProgressViewModel.ErrorEvent -> true.also {
                when (event) {
                    is FlashingBitwriterFlashingProgressViewModel.ErrorEvent.WritingConfiguration -> {
                        // A configuration write failure shows an error dialog with the throwable
                        // passed for extra debug text; OK pops back from this screen.
                        VoxxAlertDialog.Builder(context)
                            .error()
                            .setMessage(R.string.bitwriter_error_writing_configuration_please_try_again)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton { _, _ ->
                                popBackStack()
                            }
                            .configure()
                            .show()
                    }
                }
            }
            else -> true
        }
    }

}
