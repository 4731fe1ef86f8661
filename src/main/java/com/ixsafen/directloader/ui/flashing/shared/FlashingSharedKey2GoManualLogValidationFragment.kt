/*
 * Runs the manual Key2Go log validation step, where the user starts validation of the connected
 * module's log against the current installation. Once injection completes, it hands the host's
 * current connection to the view model. The installation LiveData fills in the instructions,
 * naming the installation's localized platform, and then makes the root view visible. Pressing
 * continue calls validateAndContinue. The view model then answers with a Key2GoValidation event
 * whose result picks a dialog, a ComputeKey2GoKey navigation event that leads to
 * navigateToProcessKey2Go, or a Validating error. Back navigation is allowed here, and skipping
 * needs no confirmation.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoManualLogValidationBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCaseResult
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoManualLogValidationViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultRetryButton
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Subclasses supply the two exits, navigateToProcessKey2Go and skipToFinish, and the concrete view
 * model type.
 */
abstract class FlashingSharedKey2GoManualLogValidationFragment<VM : FlashingSharedKey2GoManualLogValidationViewModel<*>> :
    FlashingBaseConnectedFragment<FragmentFlashingSharedKey2GoManualLogValidationBinding, VM,
            FlashingSharedKey2GoManualLogValidationViewModel.NavigationEvent, FlashingSharedKey2GoManualLogValidationViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedKey2GoManualLogValidationViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override val pageTitle: Int = R.string.key_2_go

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedKey2GoManualLogValidationBinding {
        return FragmentFlashingSharedKey2GoManualLogValidationBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // A missing connection leaves the view model's current connection in place rather than
        // setting it to null.
        viewModel.connection = connectionHost.currentConnection ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        // Unlike the automatic step, this screen shows the back button and lets the user go back.
        showBackButton()
        allowBackNavigation()

        // Validation can be started again from here or from the retry dialog, and each start goes
        // through validateAndContinue.
        binding.continueButton.setOnClickListener {
            viewModel.validateAndContinue()
        }

        binding.skipButton.setOnClickListener {
            skipToFinish()
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so each recreated view registers a fresh one
     * and a destroyed view stops receiving updates.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.installation.observe(viewLifecycleOwner) { data ->
            val binding = viewBinding ?: return@observe
            // The format string gets one argument, the string resource that localizedStringId
            // returns for the installation's platform.
            binding.messageTextView.text = getString(
                R.string.manual_key_2_go_log_validation_info_message_fmt,
                getString(data.deviceInfoModel.platform.localizedStringId)
            )
            // The root view is set visible only after the message text is filled, so the screen
            // never appears without its instructions.
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * The base handler is not consulted, and every navigation event is reported as handled.
     */
    override fun handleNavigationEvent(event: FlashingSharedKey2GoManualLogValidationViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedKey2GoManualLogValidationViewModel.NavigationEvent.ComputeKey2GoKey -> navigateToProcessKey2Go()
        }
        return true
    }

    override fun handleValidationEvent(event: FlashingSharedKey2GoManualLogValidationViewModel.ValidationEvent): Boolean {
        // With no context the event is reported as unhandled, and no dialog is shown.
        val safeContext = context ?: return false
        // Each result maps to one dialog, and only two results lead anywhere else. For
        // ErrorExtractingData, Retry runs validateAndContinue again and Cancel stays on the
        // screen. For NoDataPresent, OK leaves through skipToFinish. For
        // DataDifferentFromCurrentInstallation, ModuleDifferentFromCurrentInstallation,
        // NoKey2GoKeyTypes and NoKey2GoLogPresent, OK just closes the dialog and leaves the user
        // here. Valid shows nothing.
        when (event) {
            is FlashingSharedKey2GoManualLogValidationViewModel.ValidationEvent.Key2GoValidation ->
                when (event.result) {
                    is ValidateKey2GoLogAndInstallationUseCaseResult.DataDifferentFromCurrentInstallation ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.data_current_connect_module_different_from_current_installation)
                            .defaultOkButton()
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.ErrorExtractingData ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.unable_to_extract_module_data_please_try_again)
                            .defaultRetryButton { _, _ ->
                                viewModel.validateAndContinue()
                            }
                            .defaultCancelButton()
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.ModuleDifferentFromCurrentInstallation ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.connected_module_family_different_from_current_installation)
                            .defaultOkButton()
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.NoDataPresent ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.no_data_present_try_again_later)
                            .defaultOkButton { _, _ ->
                                skipToFinish()
                            }
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.NoKey2GoKeyTypes ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.no_key_2_go_key_types)
                            .defaultOkButton { _, _ -> }
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.NoKey2GoLogPresent ->
                        VoxxAlertDialog.Builder(safeContext)
                            .validation()
                            .setMessage(R.string.key_2_go_log_not_present)
                            .defaultOkButton()
                            .configure()
                            .show()

                    is ValidateKey2GoLogAndInstallationUseCaseResult.Valid -> {
                        // A valid result shows no dialog.
                    }
                }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // Errors the base handler takes are never shown twice.
        if (super.handleErrorEvent(event)) {
            return true
        }

        // Without a context the error is reported as unhandled.
        val safeContext = context ?: return false
        // The inner when yields Unit, so run turns a shown Validating dialog into true. Any error
        // that is not this view model's ErrorEvent returns false, unlike the automatic step, which
        // reports every error as handled.
        return when (event) {
            is FlashingSharedKey2GoManualLogValidationViewModel.ErrorEvent -> when (event) {
                is FlashingSharedKey2GoManualLogValidationViewModel.ErrorEvent.Validating ->
                    VoxxAlertDialog.Builder(
                        safeContext
                    )
                        .validation()
                        .setMessage(R.string.generic_error_message)
                        .defaultOkButton()
                        .configure()
                        .show()
            }.run { true }

            else -> false
        }
    }

    /**
     * Called when the view model emits ComputeKey2GoKey.
     */
    protected abstract fun navigateToProcessKey2Go()

    /**
     * Called from the skip button and from the OK button of the NoDataPresent dialog.
     */
    protected abstract fun skipToFinish()
}
