/*
 * Debug settings screen with three actions: opening the stylesheet screen, erasing the device info
 * table, and erasing the selected DirectLoader. Opening the stylesheet navigates directly, while
 * the two erase actions only call the view model. The view model reports completion back through
 * handleDataEvent, where each outcome is shown as a success dialog. The fragment is injected
 * through the Dagger component before its view model is used, and createViewBinding inflates its
 * layout.
 */
package com.ixsafen.directloader.ui.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.databinding.FragmentSettingsDebugRootBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.SettingsDebugRootViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsDebugRootFragment : BaseDirectLoaderViewModelFragment<FragmentSettingsDebugRootBinding,
        SettingsDebugRootViewModel,
        SettingsDebugRootViewModel.NavigationEvent,
        SettingsDebugRootViewModel.DataEvent,
        SettingsDebugRootViewModel.ErrorEvent,
        SettingsDebugRootViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsDebugRootBinding {
        return FragmentSettingsDebugRootBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the binding is null, no click listeners are attached, so none of the three rows
        // responds to taps.
        val binding = viewBinding ?: return

        binding.stylesheetItemView.setOnClickListener {
            findNavController().navigate(
                SettingsDebugRootFragmentDirections.actionSettingsDebugRootFragmentToSettingsDebugStylesheetFragment()
            )
        }

        binding.deleteDeviceTableItemView.setOnClickListener {
            // Erasing happens in the view model; this call returns nothing, and the result arrives
            // later as a DeviceInfoTableDeleted data event.
            viewModel.eraseDeviceInfoTable()
        }

        binding.eraseSelectedDirectLoaderItemView.setOnClickListener {
            viewModel.eraseSelectedDirectloader()
        }
    }

    override fun handleDataEvent(event: SettingsDebugRootViewModel.DataEvent): Boolean {
        // The base handler runs first, and then each of the two data events maps to its own
        // success dialog.
        super.handleDataEvent(event)

        when (event) {
            is SettingsDebugRootViewModel.DataEvent.DeviceInfoTableDeleted -> {
                VoxxAlertDialog.Builder(requireContext()).success()
                    .setMessage("DeviceInfo table erased.")
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is SettingsDebugRootViewModel.DataEvent.SelectedDirectLoaderErased -> {
                VoxxAlertDialog.Builder(requireContext()).success()
                    .setMessage("Selected DirectLoader erased.")
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }
        // Reports true for every data event, after the base handler and the dialog step have both
        // run.
        return true
    }
}
