/*
 * Shows one NVFS variable, picked by the navigation argument variableName, as hex and as ASCII
 * text, and lets the user save edited hex or delete the variable when it is not read-only.
 * onViewCreated binds the views and listeners, loadViewModel passes the current connection and the
 * name to the view model, and the view model answers through data, error and validation events
 * handled by the overrides below. A successful update or delete posts the EXTRA_RELOAD_DATA
 * fragment result and pops back to the previous screen. The loading indicator is shown when the
 * view is created and hidden again in onDestroyView.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentNvfsEntryDetailBinding
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.connected.nvfs.NvfsEntryDetailViewModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.ClipboardUtils
import com.ixsafen.voxxuishared.util.extension.*
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import kotlin.text.Charsets

class NvfsEntryDetailFragment : BaseToolConnectedViewModelFragment<FragmentNvfsEntryDetailBinding,
        NvfsEntryDetailViewModel,
        NvfsEntryDetailViewModel.NavigationEvent,
        NvfsEntryDetailViewModel.DataEvent,
        NvfsEntryDetailViewModel.ErrorEvent,
        NvfsEntryDetailViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    // args
    private val args: NvfsEntryDetailFragmentArgs by navArgs()

    // Page title
    override val pageTitle: String
        get() = lazyPageTitle

    /**
     * Resolved once, on first read; if the fragment has no context at that moment, the empty
     * string is cached and kept.
     */
    private val lazyPageTitle: String by lazy {
        context?.getString(R.string.details) ?: ""
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentNvfsEntryDetailBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentNvfsEntryDetailBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    // region Fragment lifecycle methods #################################################
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Shown before anything is loaded; this class only hides it again in onDestroyView.
        connectedDeviceRootNavigationFragment.showLoading()

        // Without a binding none of the listeners below are set.
        val viewBinding = viewBinding ?: return

        // set the variable name
        viewBinding.nvfsVariableTextView.text = args.variableName

        // bind clipboard listeners
        viewBinding.hexValueEditText.setOnLongClickListener {
            // Copies the whole field, not a selection; returning true consumes the long press.
            ClipboardUtils.putString(viewBinding.hexValueEditText.text.toString())
            return@setOnLongClickListener true
        }

        viewBinding.stringValueEditText.setOnLongClickListener {
            ClipboardUtils.putString(viewBinding.stringValueEditText.text.toString())
            return@setOnLongClickListener true
        }

        // register save and delete button listeners
        viewBinding.saveButton.setOnClickListener {
            hideKeyboard()
            // The raw field text is passed on unparsed; turning it into bytes is the view model's
            // job.
            viewModel.updateHexData(viewBinding.hexValueEditText.text.toString())
        }

        viewBinding.deleteButton.setOnClickListener {
            hideKeyboard()

            // Deletion runs only after the user confirms; cancel just closes the dialog.
            VoxxAlertDialog.Builder(it.context)
                .confirmation()
                .setMessage(R.string.delete_nvfs_variable_confirmation_message)
                .defaultYesButton { _, _ -> viewModel.deleteVariable() }
                .defaultCancelButton()
                .configure()
                .show()
        }
    }
    // endregion

    // region Base Connected ViewModel Fragment overrides ################################
    override fun loadViewModel() {
        val connection = connectionHost.currentConnection
        // Set before load so the view model has a connection to use; a null connection throws here
        // at the !! operator.
        viewModel.currentConnection = connection!!
        viewModel.load(connectedDeviceModel, args.variableName)
    }

    override fun handleDataEvent(event: NvfsEntryDetailViewModel.DataEvent): Boolean {
        // The base result is ignored; once a binding exists this method always reports the event
        // as consumed.
        super.handleDataEvent(event)

        // Returns false, not consumed, when the view is gone.
        val viewBinding = viewBinding ?: return false

        when (event) {
            is NvfsEntryDetailViewModel.DataEvent.NvfsEntry -> {
                // Both fields show the same bytes: the hex field through printableString and the
                // string field decoded as US-ASCII, so bytes 0x41 0x42 read "AB" in the second
                // field.
                viewBinding.hexValueEditText.setText(event.value.value.printableString())
                viewBinding.stringValueEditText.setText(event.value.value.toString(Charsets.US_ASCII))

                // is the variable read-only?
                val variable = NvfsVariable.from(args.variableName)
                // A name that NvfsVariable.from does not recognise (null) is treated as writable.
                val isReadOnly = variable?.isReadOnly ?: false
                val isWritable = !isReadOnly

                // Only the hex field can become editable; TYPE_NULL blocks keyboard input, so the
                // string field is always view-only and edits go through hex alone.
                viewBinding.hexValueEditText.inputType = if (isWritable) { InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE } else InputType.TYPE_NULL
                viewBinding.stringValueEditText.inputType = InputType.TYPE_NULL

                // Both buttons are enabled and visible together, or disabled and gone together.
                viewBinding.saveButton.isEnabled = isWritable
                viewBinding.saveButton.visibility = isWritable.viewVisibleOrGone()
                viewBinding.deleteButton.isEnabled = isWritable
                viewBinding.deleteButton.visibility = isWritable.viewVisibleOrGone()
            }
            is NvfsEntryDetailViewModel.DataEvent.NvfsUpdated -> {
                // The application context is used so the toast does not depend on this fragment,
                // which is popped right after.
                Toast.makeText(requireContext().applicationContext, R.string.success, Toast.LENGTH_SHORT).show()

                // send result to last fragment
                setFragmentResult("EXTRA_RELOAD_DATA",
                    bundleOf()
                )

                // The empty EXTRA_RELOAD_DATA result is set before popping so the screen
                // underneath, if it listens for that key, can refresh its list.
                findNavController().popBackStack()
            }
            is NvfsEntryDetailViewModel.DataEvent.EntryDeleted -> {
                Toast.makeText(requireContext().applicationContext, R.string.success, Toast.LENGTH_SHORT).show()

                // send result to last fragment
                setFragmentResult("EXTRA_RELOAD_DATA",
                    bundleOf()
                )

                // Deletion ends the same way as an update: toast, reload result, back.
                findNavController().popBackStack()
            }
        }

        return true // consume
    }

    override fun handleErrorEvent(event: NvfsEntryDetailViewModel.ErrorEvent): Boolean {
        // The first three cases mean there is nothing to show, so OK closes the screen; the last
        // three are failed actions, so OK leaves the screen open for another try.
        super.handleErrorEvent(event)

        when (event) {
            is NvfsEntryDetailViewModel.ErrorEvent.NoDumpDataPresent -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.no_dump_data_present)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
            }
            is NvfsEntryDetailViewModel.ErrorEvent.NoConnectedDeviceData -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.no_device_data_for_connected_device)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
            }
            is NvfsEntryDetailViewModel.ErrorEvent.NvfsEntryNotFound -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.nvfs_entry_not_found)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
            }
            is NvfsEntryDetailViewModel.ErrorEvent.DeletingVariable -> {
                // The detail argument puts the exception's simple class name and its message on
                // separate lines; a null message is printed as the text "null".
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_deleting_nvfs_variable, "\n${event.throwable.javaClass.simpleName}\n${event.throwable.message}")
                    .defaultOkButton { _, _ -> }
                    .configure()
                    .show()
            }
            is NvfsEntryDetailViewModel.ErrorEvent.UpdatingVariable -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_deleting_nvfs_variable, "\n${event.throwable.javaClass.simpleName}\n${event.throwable.message}")
                    .defaultOkButton { _, _ -> }
                    .configure()
                    .show()
            }
            is NvfsEntryDetailViewModel.ErrorEvent.InvalidHexData -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.invalid_hex_data, "\n${event.throwable.javaClass.simpleName}\n${event.throwable.message}")
                    .defaultOkButton { _, _ -> }
                    .configure()
                    .show()
            }
        }

        return true // consume
    }

    override fun handleValidationEvent(event: NvfsEntryDetailViewModel.ValidationEvent): Boolean {
        super.handleValidationEvent(event)

        when (event) {
            is NvfsEntryDetailViewModel.ValidationEvent.EntryReadOnly -> {

                // A read-only entry ends the screen once the warning is dismissed; the entry name
                // fills the format string.
                VoxxAlertDialog.Builder(requireContext())
                    .warning()
                    .setMessage(R.string.the_fmt_nvfs_variable_is_readonly, event.entryName)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show()
            }
        }

        return true // consume
    }
    // endregion

    // region Fragment lifecycle methods #################################################
    override fun onDestroyView() {
        // hide loading
        connectedDeviceRootNavigationFragment.hideLoading()

        // Keyboard and loading are cleared before super.onDestroyView, while the host fragment is
        // still reachable.
        connectedDeviceRootNavigationFragment.hideKeyboard()

        super.onDestroyView()
    }
    // endregion
}
