/*
 * Shows the trusted devices on a DS4 whitelist for the current connection and lets the user delete
 * or rename them. After injection the view model receives the current connection, and the fragment
 * throws if there is none. onViewCreated sets up the recycler view and the adapter click
 * listeners. Delete asks for confirmation before calling the view model, and rename opens a text
 * popup. Results come back as events: a TrustedDevices data event replaces the adapter list and
 * shows or hides the empty text, and each error event kind shows its own error dialog.
 */
package com.ixsafen.directloader.ui.tools.connected.ds4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.popup.edittext.EditTextPopup
import com.ixsafen.directloader.ui.BaseConnectionHostConsumerViewModelFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.adapter.DsFamilyWhitelistAdapter
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.BaseDs4WhitelistViewModel
import com.ixsafen.directloaderviewmodel.tools.connected.ds4.ToolsConnectedDs4WhitelistViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class ToolsDs4WhitelistFragment :
    BaseConnectionHostConsumerViewModelFragment<FragmentSharedRecyclerViewBinding, ToolsConnectedDs4WhitelistViewModel, BaseDs4WhitelistViewModel.NavigationEvent, BaseDs4WhitelistViewModel.DataEvent, BaseDs4WhitelistViewModel.ErrorEvent, BaseDs4WhitelistViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created once per fragment instance, so a recreated view reattaches the same adapter, and its
     * listeners are set again in onViewCreated.
     */
    private val adapter by lazy { DsFamilyWhitelistAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun inject() {
        daggerComponent
            .inject(this)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // Throwing here means the screen cannot start without a connection.
        viewModel.connection = currentConnection ?: throw Exception("No Connection")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is nothing to set up, so the method returns early.
        val viewBinding = viewBinding ?: return

        viewBinding.recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        viewBinding.recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
        // Only the text is set here; whether it is visible is decided in handleDataEvent.
        viewBinding.emptyTextView.text = getString(R.string.no_paired_devices)

        // Listeners hold the fragment weakly so a pending dialog doesn't leak it
        val weakThis = WeakReference(this)
        adapter.setOnDeleteItemClickListener {
            // If the fragment has been released or has no context, the click is ignored.
            val context = weakThis.get()?.context ?: return@setOnDeleteItemClickListener

            VoxxAlertDialog.Builder(context)
                .confirmation()
                .setMessage(R.string.delete_whitelist_trusted_device_confirmation_message)
                .defaultYesButton { _, _ -> weakThis.get()?.viewModel?.delete(it.trustedDevice) }
                .defaultCancelButton()
                .configure()
                .show()
        }

        // The rename callback below uses this reference, so it holds the fragment directly rather
        // than through weakThis.
        val fragment = this
        adapter.setOnEditNameItemClickListener { item ->
            val context = weakThis.get()?.context ?: return@setOnEditNameItemClickListener

            // The device is captured before the popup opens, so the rename targets the row that
            // was clicked.
            val trustedDevice = item.trustedDevice

            EditTextPopup.Builder(context)
                .setText(item.trustedDevice.name)
                .setMaxLength(13)
                .setTitle(R.string.new_name)
                .setPositiveButtonText(R.string.update)
                .setEditTextHint(R.string.name)
                .setTextInputLayoutHint(R.string.name)
                .setPositiveButtonClickListener { fragment.viewModel.rename(trustedDevice, it ?: "") }
                .setCancelButtonClickListener { }
                .show()
        }
    }

    override fun handleDataEvent(event: BaseDs4WhitelistViewModel.DataEvent): Boolean {
        // Base handling runs first, and this handler then reports the event as handled whatever
        // its kind.
        super.handleDataEvent(event)

        when (event) {
            is BaseDs4WhitelistViewModel.DataEvent.TrustedDevices -> {
                // Each trusted device becomes one DefaultItem row, in the order the event lists
                // them.
                val adapterItems = event.trustedDevices
                    .map { DsFamilyWhitelistAdapter.AdapterItem.DefaultItem(it) }

                adapter.submitList(adapterItems)

                // With 0 devices the "no paired devices" text is shown; with 1 or more it is
                // hidden.
                viewBinding?.emptyTextView?.visibility = adapterItems.isEmpty().viewVisibleOrGone()
            }
        }

        return true
    }

    override fun handleErrorEvent(event: BaseDs4WhitelistViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)

        // Each error kind maps to its own message, and the throwable is passed to the builder to
        // add as debug detail when it applies.
        when (event) {
            is BaseDs4WhitelistViewModel.ErrorEvent.ReadingTrustedDevicesList -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .setMessage(R.string.error_loading_whitelist_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is BaseDs4WhitelistViewModel.ErrorEvent.Deleting -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .setMessage(R.string.error_deleting_whitelist_trusted_device_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is BaseDs4WhitelistViewModel.ErrorEvent.Renaming -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .setMessage(R.string.error_renaming_whitelist_trusted_device_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        // Every error event is reported as handled, including kinds not matched above.
        return true
    }
}
