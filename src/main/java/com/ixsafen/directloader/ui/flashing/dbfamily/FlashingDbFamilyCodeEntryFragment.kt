/*
 * Drives the DB-family code entry screen: the Next button sends the typed code to the view model,
 * and the screen reacts to the view model's events. Error events go first to the shared connected
 * base fragment, and only ones it leaves unhandled fall through to a local dialog. Validation
 * failures show their own message dialog, and the single navigation event moves on to the vehicle
 * installation-type screen. Each handler returns true once it has acted on an event and false when
 * it has not.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDbFamilyCodeEntryBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyCodeEntryViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.observer.VoxxAlertDialogLifecycleObserver
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * The generic arguments bind the base fragment to this screen's binding, its view model, and that
 * view model's navigation, data, error, validation and loading event types.
 */
class FlashingDbFamilyCodeEntryFragment : FlashingBaseConnectedFragment<FragmentFlashingDbFamilyCodeEntryBinding,
        FlashingDbFamilyCodeEntryViewModel, FlashingDbFamilyCodeEntryViewModel.NavigationEvent,
        FlashingDbFamilyCodeEntryViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDbFamilyCodeEntryViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    override val pageTitle: Int
        get() = R.string.fiat_code_entry

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFlashingDbFamilyCodeEntryBinding.inflate(inflater, container, false)

    override fun inject() =
        getDaggerComponent().inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewBinding is nullable, so if no binding exists at this point the button gets no
        // listener.
        viewBinding?.apply {
            nextButton.setOnClickListener {
                // A null text becomes an empty string, so saveCode always receives a String; its
                // result is not used here.
                val code = codeEntryEditText.text?.toString() ?: ""
                viewModel.saveCode(code)
            }
        }
    }

    /**
     * Gives the base class the first chance: a true from super returns at once, while let turns
     * false into null so the elvis branch runs. For example, an Updating error that the base
     * leaves unhandled reaches the when, shows a dialog and yields true; any error that is not a
     * FlashingDbFamilyCodeEntryViewModel.ErrorEvent yields false.
     */
    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean =
        super.handleErrorEvent(event)
            .let { handled -> if (handled) true else null }
            ?: when (event) {
                is FlashingDbFamilyCodeEntryViewModel.ErrorEvent -> {
                    // Without an attached context no dialog can be built, so the event is reported
                    // as not handled.
                    val context = context ?: return false
                    when (event) {
                        is FlashingDbFamilyCodeEntryViewModel.ErrorEvent.Updating -> {
                            // Builds and shows a dialog with the generic try-again message and a
                            // default OK button, using the shared builder extensions.
                            val dialog = VoxxAlertDialog.Builder(context)
                                .validation()
                                .setMessage(R.string.generic_error_message_try_again)
                                .defaultOkButton()
                                .configure()
                                .show()
                            // Observe the view lifecycle while the dialog is shown; stop observing once it is dismissed
                            val owner = viewLifecycleOwner
                            val observer = VoxxAlertDialogLifecycleObserver(dialog)
                            dialog.setOnShowListener { }
                            dialog.setOnDismissListener { owner.lifecycle.removeObserver(observer) }
                            if (owner is Fragment) {
                                owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                            } else {
                                owner.lifecycle.addObserver(observer)
                            }
                        }
                    }

                    // Reached for every ErrorEvent subtype, so once the context check passes any
                    // such event counts as handled.
                    true
                }
                else -> false
            }

    override fun handleValidationEvent(event: FlashingDbFamilyCodeEntryViewModel.ValidationEvent): Boolean {
        // Uses the same guard as the error path: with no context, no dialog is shown and the
        // result is false.
        val context = context ?: return false
        return when (event) {
            is FlashingDbFamilyCodeEntryViewModel.ValidationEvent.InvalidCode -> {
                // InvalidCode shows the message specific to code entry rather than the generic one
                // used for update errors.
                val dialog = VoxxAlertDialog.Builder(context)
                    .validation()
                    .setMessage(R.string.invalid_fiat_code_entry_message)
                    .defaultOkButton()
                    .configure()
                    .show()
                // Observe the view lifecycle while the dialog is shown; stop observing once it is dismissed
                val owner = viewLifecycleOwner
                val observer = VoxxAlertDialogLifecycleObserver(dialog)
                dialog.setOnShowListener { }
                dialog.setOnDismissListener { owner.lifecycle.removeObserver(observer) }
                if (owner is Fragment) {
                    owner.viewLifecycleOwner.lifecycle.addObserver(observer)
                } else {
                    owner.lifecycle.addObserver(observer)
                }

                true
            }
        }
    }

    /**
     * Exhaustive over the shown NavigationEvent subtype; InstallationType navigates through the
     * generated action and reports true.
     */
    override fun handleNavigationEvent(event: FlashingDbFamilyCodeEntryViewModel.NavigationEvent) =
        when (event) {
            is FlashingDbFamilyCodeEntryViewModel.NavigationEvent.InstallationType -> {
                findNavController().navigate(
                    FlashingDbFamilyCodeEntryFragmentDirections
                        .actionFlashingDbFamilyCodeEntryFragmentToFlashingDbFamilyVehicleInstallationTypeFragment()
                )
                true
            }
        }

}
