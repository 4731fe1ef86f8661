/*
 * Lets the user change their password: the confirm button hides the keyboard and hands the three
 * field texts to the view model, which answers through events. Validation events become one alert
 * with a line per problem, an update failure shows a generic error dialog, and success shows a
 * dialog whose OK button leaves the screen.
 */
package com.ixsafen.directloader.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSettingsUdpatePasswordBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.model.validation.UpdatePasswordValidationItem
import com.ixsafen.directloaderviewmodel.UpdatePasswordViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsUpdatePasswordFragment :
    BaseDirectLoaderViewModelFragment<FragmentSettingsUdpatePasswordBinding, UpdatePasswordViewModel, UpdatePasswordViewModel.NavigationEvent, UpdatePasswordViewModel.DataEvent, UpdatePasswordViewModel.ErrorEvent, UpdatePasswordViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun inject() = getDaggerComponent().inject(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSettingsUdpatePasswordBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultDirectloaderToolbarConfiguration()

        viewBinding?.let { binding ->
            binding.updateConfirmationButton.setOnClickListener {
                // Hides the keyboard before submitting, so it is already down when a result dialog
                // appears.
                hideKeyboard()

                // A null editor text becomes an empty string, so an untouched field reaches the
                // view model as empty rather than null.
                viewModel.updatePassword(
                    currentPassword = binding.currentPasswordEditText.text?.toString() ?: "",
                    newPassword = binding.newPasswordEditText.text?.toString() ?: "",
                    newPasswordConfirmation = binding.confirmNewPasswordEditText.text?.toString() ?: ""
                )
            }
        }
    }

    /**
     * Collects every failed check from one event into a single dialog and returns true for this
     * case.
     */
    override fun handleValidationEvent(event: UpdatePasswordViewModel.ValidationEvent): Boolean = when (event) {
        is UpdatePasswordViewModel.ValidationEvent.Fields -> {
            // Each item maps to one message resource in the order the view model listed them; for
            // example, NewPasswordRequired followed by ConfirmationDoesNotMatch gives two lines
            // joined by a newline.
            event.items.mapNotNull {
                when (it) {
                    is UpdatePasswordValidationItem.CurrentPasswordRequired -> R.string.current_password_is_required
                    UpdatePasswordValidationItem.NewPasswordRequired -> R.string.new_password_is_required
                    UpdatePasswordValidationItem.PasswordConfirmationRequired -> R.string.password_confirmation_is_required
                    UpdatePasswordValidationItem.InvalidCurrentPassword -> R.string.current_password_is_incorrect
                    UpdatePasswordValidationItem.NewPasswordEqualsCurrent -> R.string.previous_and_new_password_cannot_be_the_same
                    UpdatePasswordValidationItem.ConfirmationDoesNotMatch -> R.string.confirmation_does_not_match_the_new_password
                }
            }.let {
                // Message strings are resolved here with getString, turning the list of resource
                // ids into one text; an empty list still opens the dialog, with no message.
                VoxxAlertDialog.Builder(context = requireContext())
                    .validation()
                    .setMessage(it.joinToString(separator = "\n") { stringRes -> getString(stringRes) })
                    .configure()
                    .defaultOkButton()
                    .show()
            }

            true
        }
    }

    override fun handleErrorEvent(event: UpdatePasswordViewModel.ErrorEvent): Boolean = when (event) {

        is UpdatePasswordViewModel.ErrorEvent.UpdatePassword -> {
            // The user sees only the generic retry message; the throwable goes to
            // setDebugAdditionalMessage rather than into the main text.
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.generic_error_message_try_again)
                .setDebugAdditionalMessage(event.throwable)
                .configure()
                .defaultOkButton()
                .show()

            true
        }
    }

    override fun handleDataEvent(event: UpdatePasswordViewModel.DataEvent): Boolean = when (event) {

        is UpdatePasswordViewModel.DataEvent.Done -> {
            // Success is confirmed before leaving: popBackStack runs only when the OK button is
            // pressed, so the form stays until the user acknowledges the dialog.
            VoxxAlertDialog.Builder(requireContext())
                .success()
                .setMessage(R.string.update_password_success_message)
                .configure()
                .defaultOkButton { _, _ -> popBackStack() }
                .show()

            true
        }
    }
}
