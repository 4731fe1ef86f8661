/*
 * Runs the screen that shows progress while a digital module is flashed. It passes the current
 * connection to the view model, blocks back navigation, and turns the view model's loading events
 * into a status and progress value on each step row. Error events open alert dialogs that either
 * call viewModel.retry() or give up through navigateToFinish(false). Navigation events go to the
 * finish or Key2Go screens, which subclasses provide. The installation LiveData sets which rows
 * are visible, and its isNew value is read again during loading events to choose the next row to
 * start.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedFlashingProgressBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloader.util.extension.mainActivity
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingProgressViewModel
import com.ixsafen.voxxblesdk.digital.exception.FlashSupplyMoreDataException
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.error

/**
 * The type parameters fix the binding and event types for the base class. Subclasses only supply
 * the view model type and the two navigation targets.
 */
abstract class FlashingSharedDigitalFlashingProgressFragment<VM : FlashingSharedDigitalFlashingProgressViewModel<*>> :
    FlashingBaseConnectedFragment<FragmentFlashingSharedFlashingProgressBinding, VM, FlashingSharedDigitalFlashingProgressViewModel.NavigationEvent, FlashingSharedDigitalFlashingProgressViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingSharedDigitalFlashingProgressViewModel.ValidationEvent, FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent>() {

    @StringRes
    override val pageTitle = R.string.flashing

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedFlashingProgressBinding {
        return FragmentFlashingSharedFlashingProgressBinding.inflate(inflater, container, false)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // If no connection is open, the method returns early and viewModel.connection is left
        // unassigned.
        val connection = connectionHost.currentConnection ?: return
        viewModel.connection = connection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding the back button and blocking back navigation keep the user on this screen until a
        // navigation event or a dialog button leaves it.
        hideBackButton()
        preventBackNavigation()

        // The safe call means nothing is hidden when no root navigation fragment is present.
        flashingRootNavigationFragment?.hideDeviceInfoButton()
    }

    /**
     * The base class gets the first chance to handle the event. A false return happens only when
     * this fragment has no context, so no dialog can be built. Any other event counts as handled,
     * even one that matches no branch below.
     */
    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        if (super.handleErrorEvent(event)) {
            return true
        }

        val context = context ?: return false

        when (event) {
            is FlashingSharedDigitalFlashingProgressViewModel.ErrorEvent -> {
                when (event) {
                    is FlashingSharedDigitalFlashingProgressViewModel.ErrorEvent.Flashing -> {
                        handleFlashingException(event.throwable)
                    }
                    is FlashingSharedDigitalFlashingProgressViewModel.ErrorEvent.ModuleIsDifferentFromInitialDump -> {
                        // A module that differs from the initial dump offers only two choices:
                        // retry the flash, or finish as a failure.
                        VoxxAlertDialog.Builder(context)
                            .error()
                            .setMessage(R.string.directloader_module_is_different_from_initial)
                            .defaultTryAgainButton { _, _ ->
                                viewModel.retry()
                            }
                            .defaultCancelButton { _, _ ->
                                navigateToFinish(false)
                            }
                            .show()
                    }
                    is FlashingSharedDigitalFlashingProgressViewModel.ErrorEvent.FailedToReadModuleDataForValidating -> {
                        VoxxAlertDialog.Builder(context)
                            .error()
                            .setMessage(if (event.isDirectLoader) R.string.directloader_digital_family_error_reading_data_for_validation else R.string.unable_to_read_module_data_for_validation)
                            .defaultTryAgainButton { _, _ ->
                                viewModel.retry()
                            }
                            .defaultCancelButton { _, _ ->
                                navigateToFinish(false)
                            }
                            .configure()
                            .show()
                    }
                }
            }
        }

        return true
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The preparing, writing-firmware and installing rows are shown only for a new
        // installation. Otherwise only the configuration-related rows remain. The progress content
        // is made visible on the first value received, whichever it is.
        viewModel.installation.observe(viewLifecycleOwner) { installation ->
            val binding = getViewBinding() ?: return@observe

            binding.preparingLayout.isVisible = installation.isNew
            binding.writingFirmwareLayout.isVisible = installation.isNew
            binding.installingFirmwareLayout.isVisible = installation.isNew

            binding.contentProgressLayout.isVisible = true
        }
    }

    override fun handleNavigationEvent(event: FlashingSharedDigitalFlashingProgressViewModel.NavigationEvent): Boolean {
        // The result from the base class is ignored, and every navigation event is reported as
        // handled.
        super.handleNavigationEvent(event)

        // Because exhaustive turns the when into an expression, the compiler must see every
        // NavigationEvent subtype covered.
        when (event) {
            is FlashingSharedDigitalFlashingProgressViewModel.NavigationEvent.Key2Go -> {
                navigateToKey2Go()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.NavigationEvent.Success -> {
                navigateToFinish(true)
            }
        }.exhaustive

        return true
    }

    override fun handleLoadingEvent(event: FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)

        // Without a binding the event is reported as unhandled and no row changes.
        val binding = getViewBinding() ?: return false

        // Rows move forward in a fixed chain. With isNew true: InitializingDone starts preparing,
        // CleaningDone starts writing configuration, and WritingNvfsDone starts writing firmware.
        // With isNew false: InitializingDone jumps straight to writing configuration, and the
        // later Done events start nothing, because those rows are hidden. A null installation
        // value counts as not new.
        when (event) {
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.Initializing -> {
                binding.apply {
                    initializingItemProgressView.setStatusProgress()

                    preparingItemProgressView.setStatusWaiting()
                    // Setting progress to 0.0 resets the bar, so a retry does not show values from
                    // an earlier run. Installing and finalizing rows have no reset because this
                    // fragment only ever changes their status.
                    preparingItemProgressView.setProgress(0.0, false)

                    writingConfigurationItemProgressView.setStatusWaiting()
                    writingConfigurationItemProgressView.setProgress(0.0, false)

                    writingFirmwareItemProgressView.setStatusWaiting()
                    writingFirmwareItemProgressView.setProgress(0.0, false)

                    installingFirmwareItemProgressView.setStatusWaiting()

                    finalizingItemProgressView.setStatusWaiting()
                }
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.InitializingDone -> {
                binding.apply {
                    initializingItemProgressView.setStatusSuccess()
                    if (viewModel.installation.value?.isNew == true) {
                        preparingItemProgressView.setStatusProgress()
                    } else {
                        writingConfigurationItemProgressView.setStatusProgress()
                    }
                }
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.Validating -> {

            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.ValidatingDone -> {

            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.Cleaning -> {
                // Cleaning progress is shown on the preparing row. There is no separate cleaning
                // row.
                binding.preparingItemProgressView.setProgress(event.progress)
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.CleaningDone -> {
                binding.apply {
                    preparingItemProgressView.setStatusSuccess()
                    if (viewModel.installation.value?.isNew == true) {
                        writingConfigurationItemProgressView.setStatusProgress()
                    }
                }
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.WritingNvfs -> {
                // NVFS write progress is shown on the writing-configuration row.
                binding.writingConfigurationItemProgressView.setProgress(event.progress)
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.WritingNvfsDone -> {
                binding.apply {
                    writingConfigurationItemProgressView.setStatusSuccess()
                    if (viewModel.installation.value?.isNew == true) {
                        writingFirmwareItemProgressView.setStatusProgress()
                    }
                }
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.WritingFirmware -> {
                binding.writingFirmwareItemProgressView.setProgress(event.progress)
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.WritingFirmwareDone -> {
                // Finishing the firmware write does not start the installing row. That row starts
                // only when its own InstallingFirmware event arrives.
                binding.writingFirmwareItemProgressView.setStatusSuccess()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.InstallingFirmware -> {
                binding.installingFirmwareItemProgressView.setStatusProgress()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.InstallingFirmwareDone -> {
                binding.installingFirmwareItemProgressView.setStatusSuccess()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.ExtractingFlashedData -> {
                binding.finalizingItemProgressView.setStatusProgress()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.Done -> {
                binding.finalizingItemProgressView.setStatusSuccess()
            }
            is FlashingSharedDigitalFlashingProgressViewModel.LoadingEvent.Loading -> {
                // This Loading event controls the activity-wide loading overlay, separate from the
                // step rows. If mainActivity is null, the event has no visible effect.
                if (event.isLoading) {
                    mainActivity?.showLoading()
                } else {
                    mainActivity?.hideLoading()
                }
            }
        }.exhaustive

        // Every loading event that reaches this point counts as handled, including Validating and
        // ValidatingDone, whose branches change nothing.
        return true
    }

    /**
     * Called with true after a Success navigation event, and with false whenever the user cancels
     * or accepts a terminal error.
     */
    abstract fun navigateToFinish(isSuccess: Boolean)

    /**
     * Subclasses decide where the Key2Go navigation event leads.
     */
    abstract fun navigateToKey2Go()

    /**
     * Returns without showing anything if the fragment has no context. A null throwable falls into
     * the generic branch.
     */
    private fun handleFlashingException(throwable: Throwable?) {
        val context = context ?: return

        when (throwable) {
            is FlashSupplyMoreDataException -> {
                // Running out of flash data cannot be retried here. The only button ends the flow
                // as a failure. The single errorCode byte is wrapped in a one-element array so
                // printableString can format it into the message.
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(
                        R.string.flash_supply_more_data_error_message_fmt,
                        byteArrayOf(throwable.errorCode).printableString(),
                    )
                    .defaultOkButton { _, _ ->
                        navigateToFinish(false)
                    }
                    .configure()
                    .show()
            }
            else -> {
                // Any other failure shows a generic message. Try again calls viewModel.retry(),
                // and cancel ends the flow as a failure.
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.generic_error_message_try_again)
                    .defaultTryAgainButton { _, _ ->
                        viewModel.retry()
                    }
                    .defaultCancelButton { _, _ ->
                        navigateToFinish(false)
                    }
                    .configure()
                    .show()
            }
        }
    }
}
