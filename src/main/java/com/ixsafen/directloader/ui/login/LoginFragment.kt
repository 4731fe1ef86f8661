/*
 * Drives the login screen by collecting a username and password and passing them to
 * LoginViewModel, then turning the view model's events back into UI. A successful login or a
 * forgot-password request navigates away, a failed login opens an error dialog, and a validation
 * failure puts inline errors on the input fields. The base fragment supplies viewBinding,
 * viewModel and the routing of events into the handle methods. The country region is chosen on a
 * separate screen, and its current value is shown through a LiveData observer.
 */
package com.ixsafen.directloader.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentLoginBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderdomain.model.validation.LoginValidationItem
import com.ixsafen.directloaderviewmodel.LoginViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import timber.log.Timber

class LoginFragment : BaseViewModelFragment<FragmentLoginBinding, LoginViewModel,
    LoginViewModel.NavigationEvent, LoginViewModel.DataEvent, LoginViewModel.ErrorEvent,
    LoginViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentLoginBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onStart() {
        super.onStart()

        // Hide the loading overlay once the view model has already been loaded.
        if (this.didLoadViewModel.get()) {
            this.viewBinding?.loadingView?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding there are no views to wire, so no click listeners are set.
        val viewBinding = this.viewBinding ?: return

        viewBinding.forgotPasswordTextView.setOnClickListener {
            // reset the errors
            viewBinding.usernameTextInput.error = null
            // Clearing both errors first keeps an old "required" message from staying on screen
            // while the next request is handled.
            viewBinding.passwordTextInput.error = null

            this.hideKeyboard()
            this.viewModel.forgotPassword()
        }

        viewBinding.loginButton.setOnClickListener {
            // reset the errors
            viewBinding.usernameTextInput.error = null
            viewBinding.passwordTextInput.error = null

            this.hideKeyboard()

            // Get the username and password provided
            val username = viewBinding.usernameEditText.text?.toString() ?: ""
            // A null Editable becomes an empty string, so login always receives two non-null
            // strings, possibly empty.
            val password = viewBinding.passwordEditText.text?.toString() ?: ""

            this.viewModel.login(username, password)
        }

        viewBinding.selectCountryRegionTextView.setOnClickListener {
            val action = LoginFragmentDirections
                .actionLoginFragmentToSelectCountryRegionAnonymousFragment()
            this.findNavController().navigate(action)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so they stop when
        // the view is destroyed and a new observer is added when it is recreated; each region is
        // shown through its localizedStringId string resource.
        this.viewModel.countryRegionLiveData
            .observe(this.viewLifecycleOwner) { region ->
                viewBinding?.selectCountryRegionTextView
                    ?.setText(getString(region.localizedStringId))
            }
    }

    override fun handleNavigationEvent(event: LoginViewModel.NavigationEvent): Boolean {
        when (event) {
            is LoginViewModel.NavigationEvent.MainDigital -> {
                // CLEAR_TASK together with NEW_TASK starts the main activity as the root of a new
                // task and clears the existing task's activities; the finish call below also ends
                // the current activity.
                val navOptions = ActivityNavigator.Extras.Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .build()
                this.findNavController().navigate(LoginFragmentDirections
                    .actionLoginFragmentToMainActivity(0L), navOptions)
                this.activity?.finish()
            }
            is LoginViewModel.NavigationEvent.ForgotPassword -> {
                this.findNavController().navigate(LoginFragmentDirections
                    .actionLoginFragmentToForgotPasswordFragment())
            }
        }
        // Both navigation cases are handled, so true is returned for every event.
        return true
    }

    override fun handleErrorEvent(event: LoginViewModel.ErrorEvent): Boolean {
        when (event) {
            is LoginViewModel.ErrorEvent.Login -> {
                // A general login failure shows a try-again message, while rejected credentials
                // get their own message in the next branch.
                VoxxAlertDialog.Builder(this.requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message_try_again)
                    .configure()
                    .defaultOkButton()
                    .show()
            }
            is LoginViewModel.ErrorEvent.InvalidLoginCredentials -> {
                VoxxAlertDialog.Builder(this.requireContext())
                    .error()
                    .setMessage(R.string.invalid_username_password)
                    .configure()
                    .defaultOkButton()
                    .show()
            }
        }
        return true
    }

    override fun handleValidationEvent(event: LoginViewModel.ValidationEvent): Boolean {
        // With no binding there is no field to mark, so the event is reported as not handled by
        // returning false.
        val viewBinding = this.viewBinding ?: return false

        when (event) {
            is LoginViewModel.ValidationEvent.Login -> {
                Timber.e("ValidationError", event)

                // Each item marks only its own field, so when both items arrive both fields show
                // "required"; a field not listed keeps the error the click handler cleared.
                for (item in event.items) {
                    when (item) {
                        LoginValidationItem.UsernameRequired -> {
                            viewBinding.usernameTextInput.error =
                                this.getString(R.string.required)
                        }
                        LoginValidationItem.PasswordRequired -> {
                            viewBinding.passwordTextInput.error =
                                this.getString(R.string.required)
                        }
                    }
                }
            }
        }
        return true
    }

}
