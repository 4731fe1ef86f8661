/*
 * This screen turns a form into a new NVFS variable and reacts to the outcome. On save it packs
 * the entry name, hex text, string text and legacy-string switch into NvfsVariableData and passes
 * it to the view model's save method. The view model answers through typed events: a dismiss
 * closes the screen, and validation and error events open dialogs. Injection runs first, and
 * onInjectCompleted then hands the view model the active connection and device model, so both are
 * set before any save can run.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsNvfsExplorerNewEntryBinding
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel.DataEvent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel.ErrorEvent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel.NvfsVariableData
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.ToolsNvfsExplorerNewEntryViewModel.ValidationEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ToolsNvfsExplorerNewEntryFragment :
    BaseToolConnectedViewModelFragment<
        FragmentToolsNvfsExplorerNewEntryBinding,
        ToolsNvfsExplorerNewEntryViewModel,
        NavigationEvent,
        DataEvent,
        ErrorEvent,
        ValidationEvent,
        DefaultLoadingEvent
        >() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsNvfsExplorerNewEntryBinding {
        return FragmentToolsNvfsExplorerNewEntryBinding.inflate(inflater, container, false)
    }

    override val pageTitle: String
        get() = getString(R.string.new_nvfs_entry)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // This requires a current connection, because `!!` throws NullPointerException when none
        // is open at injection time.
        viewModel.connection = connectionHost.currentConnection!!
        viewModel.connectedDeviceModel = connectedDeviceModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is already gone, no click listener is attached and the save button does
        // nothing.
        val viewBinding = viewBinding ?: return

        viewBinding.saveButton.setOnClickListener {
            // The keyboard is hidden before saving, so it does not cover a result dialog or linger
            // after the screen closes.
            hideKeyboard()

            // An empty field and a missing text both become "", so the name is never null, while
            // the two content fields below stay nullable.
            val variableNameVal = viewBinding.entryNameEditText.text?.toString() ?: ""
            val hexValueVal: String? = viewBinding.hexValueEditText.text?.toString()
            val stringValueVal: String? = viewBinding.stringValueEditText.text?.toString()
            val fromLegacyStringVal: Boolean = viewBinding.legacyStringSwitch.isChecked

            viewModel.save(
                data = NvfsVariableData(
                    variableName = variableNameVal,
                    contentHex = hexValueVal,
                    contentString = stringValueVal,
                    shouldUseLegacyString = fromLegacyStringVal
                )
            )
        }
    }

    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        when (event) {
            is NavigationEvent.Dismiss -> {
                // The application context is used so the toast can outlive this fragment, which is
                // popped two lines later.
                Toast.makeText(
                    requireContext().applicationContext,
                    R.string.success,
                    Toast.LENGTH_SHORT
                ).show()
                // The empty result under "EXTRA_RELOAD_DATA" is posted before navigating up, so a
                // listener registered on the previous screen for that key gets it once that screen
                // resumes.
                setFragmentResult("EXTRA_RELOAD_DATA", bundleOf())
                findNavController().navigateUp()
            }
        }
        return true
    }

    override fun handleValidationEvent(event: ValidationEvent): Boolean {
        when (event) {
            is ValidationEvent.VariableNameRequired -> {
                // The context is read only when the event arrives, and requireContext throws if
                // the fragment is no longer attached.
                val context = requireContext()
                VoxxAlertDialog.Builder(context)
                    .validation()
                    .setMessage(R.string.variable_name_is_required)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        return true
    }

    override fun handleErrorEvent(event: ErrorEvent): Boolean {
        when (event) {
            is ErrorEvent.WritingNvfs -> {
                // The generic message goes to the user, and the throwable is attached through
                // setDebugAdditionalMessage.
                val context = requireContext()
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.generic_error_message_try_again)
                    .setDebugAdditionalMessage(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }

            is ErrorEvent.DecodingHex -> {
                // This case covers hex text that could not be decoded, as opposed to a failed
                // write, so it shows a decoding-specific message.
                val context = requireContext()
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.error_decoding_data_please_try_again)
                    .setDebugAdditionalMessage(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        return true
    }
}
