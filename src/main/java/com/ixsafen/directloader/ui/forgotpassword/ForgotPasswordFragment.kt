/*
 * Screen that takes an email address, passes it to ForgotPasswordViewModel and reacts to the
 * events the view model sends back. The send button clears any earlier field error, hides the
 * keyboard and submits the entered text, or an empty string when there is none. Validation events
 * put a message on the input layout and an error event shows a generic retry alert. A done event
 * shows a success alert whose OK button leaves the screen, and a dismiss navigation event leaves
 * it directly.
 */
package com.ixsafen.directloader.ui.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentForgotPasswordBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.model.validation.ForgotPasswordValidationItem
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel.DataEvent
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel.ErrorEvent
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.ForgotPasswordViewModel.ValidationEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ForgotPasswordFragment : BaseDirectLoaderViewModelFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel, NavigationEvent, DataEvent, ErrorEvent, ValidationEvent, DefaultLoadingEvent>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentForgotPasswordBinding =
        FragmentForgotPasswordBinding.inflate(inflater, container, false)

    override fun inject() = getDaggerComponent(this).inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the base class holds no binding, the method returns early and no click listener is
        // set.
        val binding = viewBinding ?: return

        binding.sendButton.setOnClickListener {
            // The old message is cleared first so that it disappears even when the new attempt
            // passes validation. A failing attempt sets it again through handleValidationEvent.
            binding.usernameTextInput.error = null
            hideKeyboard()

            viewModel.forgotPassword(
                email = binding.usernameEditText.text?.toString().orEmpty(),
            )
        }
    }

    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        when (event) {
            is NavigationEvent.Dismiss -> popBackStack()
        }

        return true
    }

    override fun handleErrorEvent(event: ErrorEvent): Boolean {
        when (event) {
            is ErrorEvent.ForgotPassword -> VoxxAlertDialog.Builder(requireContext()).error()
                .setMessage(R.string.generic_error_message_try_again)
                .configure()
                .defaultOkButton()
                .show()
        }

        return true
    }

    override fun handleValidationEvent(event: ValidationEvent): Boolean {
        // Returns false when the view is gone, so the event is reported as not handled. The other
        // handlers always return true.
        val binding = viewBinding ?: return false

        // Both validation items write to the same input layout. When several arrive, the last one
        // in the list is the message that stays visible.
        when (event) {
            is ValidationEvent.Fields ->
                event.items.forEach { item ->
                    when (item) {
                        is ForgotPasswordValidationItem.EmailRequired -> binding.usernameTextInput.error = getString(R.string.email_is_required)
                        is ForgotPasswordValidationItem.InvalidEmail -> binding.usernameTextInput.error = getString(R.string.invalid_email)
                    }
                }
        }

        return true
    }

    override fun handleDataEvent(event: DataEvent): Boolean {
        // Only the success dialog's OK button pops the back stack. The error dialog's OK button
        // just closes the alert.
        when (event) {
            is DataEvent.Done -> VoxxAlertDialog.Builder(requireContext()).success()
                .setMessage(R.string.forgot_password_confirmation_message)
                .configure()
                .defaultOkButton { _, _ -> popBackStack() }
                .show()
        }

        return true
    }
}
