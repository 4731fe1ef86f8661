/*
 * Lets the user edit their first and last name. The view model's user LiveData fills the two
 * fields, and the save button sends their text to updateUserInfo. Results come back as events:
 * success shows a toast and leaves the screen, and a failed update shows an error dialog that
 * keeps the user on the screen. A failed load shows a dialog whose OK leaves the screen, and
 * failed validation items are gathered into one dialog.
 */
package com.ixsafen.directloader.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSettingsUpdateUserInfoBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.model.validation.UpdateUserInfoValidationItem
import com.ixsafen.directloaderviewmodel.UpdateUserInfoViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsUpdateUserInfoFragment :
  BaseDirectLoaderViewModelFragment<
    FragmentSettingsUpdateUserInfoBinding,
    UpdateUserInfoViewModel,
    UpdateUserInfoViewModel.NavigationEvent,
    UpdateUserInfoViewModel.DataEvent,
    UpdateUserInfoViewModel.ErrorEvent,
    UpdateUserInfoViewModel.ValidationEvent,
    DefaultLoadingEvent
  >() {

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentSettingsUpdateUserInfoBinding {
    // attachToParent is false because the fragment system adds the returned root to container
    // itself.
    return FragmentSettingsUpdateUserInfoBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    defaultDirectloaderToolbarConfiguration()

    // With no binding, no click listener is set and the button does nothing.
    viewBinding?.let { binding ->
      binding.saveChangesButtonButton.setOnClickListener {
        hideKeyboard()
        // A null Editable becomes "", so the view model always gets two non-null strings. Checking
        // for empty names is left to the view model, which answers with a ValidationEvent.
        viewModel.updateUserInfo(
          binding.firstNameEditText.text?.toString() ?: "",
          binding.lastNameEditText.text?.toString() ?: ""
        )
      }
    }
  }

  override fun handleDataEvent(event: UpdateUserInfoViewModel.DataEvent) =
    when (event) {
      is UpdateUserInfoViewModel.DataEvent.Done -> {
        // The toast uses the application context, so it outlives this screen, which is popped on
        // the next line.
        Toast.makeText(
          requireContext().applicationContext,
          R.string.success,
          Toast.LENGTH_SHORT
        ).show()
        popBackStack()
        true
      }
    }

  override fun handleErrorEvent(event: UpdateUserInfoViewModel.ErrorEvent) = when (event) {
    is UpdateUserInfoViewModel.ErrorEvent.UpdateUserInfo -> {
      // After an update error, OK only closes the dialog, so the typed names stay for another try;
      // the throwable is passed as a debug message.
      VoxxAlertDialog.Builder(requireContext())
        .error()
        .setMessage(R.string.generic_error_message_try_again)
        .setDebugAdditionalMessage(event.throwable)
        .configure()
        .defaultOkButton()
        .show()
      true
    }

    is UpdateUserInfoViewModel.ErrorEvent.Loading -> {
      // After a loading error, OK also pops back rather than leaving empty fields on screen.
      VoxxAlertDialog.Builder(requireContext())
        .error()
        .setMessage(R.string.generic_error_message_try_again)
        .setDebugAdditionalMessage(event.throwable)
        .configure()
        .defaultOkButton { _, _ ->
          popBackStack()
        }
        .show()
      true
    }
  }

  override fun onBindViewModelLiveData() {
    super.onBindViewModelLiveData()

    // The observer is tied to viewLifecycleOwner, so it stops with the view. Each emission
    // overwrites whatever the user has typed.
    viewModel.userLiveData.observe(viewLifecycleOwner) {
      viewBinding?.let { binding ->
        binding.firstNameEditText.setText(it.firstName)
        binding.lastNameEditText.setText(it.lastName)
      }
    }
  }

  override fun handleValidationEvent(event: UpdateUserInfoViewModel.ValidationEvent) =
    when (event) {
      is UpdateUserInfoViewModel.ValidationEvent.Fields -> {
        // Collects string resource IDs in the order of event.items, so both items give two lines:
        // first name, then last name.
        val message = mutableListOf<Int>()
        event.items.forEach {
          // This when is a statement, so any item type not listed here adds no line.
          when (it) {
            is UpdateUserInfoValidationItem.FirstNameRequired ->
              message += R.string.first_name_is_required

            is UpdateUserInfoValidationItem.LastNameRequired ->
              message += R.string.last_name_is_required
          }
        }
        // One dialog listing every failed field
        if (message.isNotEmpty()) {
          VoxxAlertDialog.Builder(requireContext())
            .validation()
            .setMessage(message.joinToString(separator = "\n") { getString(it) })
            .configure()
            .defaultOkButton()
            .show()
        }
        true
      }
    }
}
