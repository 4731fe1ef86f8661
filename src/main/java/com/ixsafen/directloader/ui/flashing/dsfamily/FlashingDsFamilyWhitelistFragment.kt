/*
 * Shows the trusted devices of the current connection's whitelist in a list and lets the user
 * rename or delete each one. After injection the fragment gives its view model the current
 * connection. In onViewCreated it wires the recycler view and routes the adapter's row callbacks
 * to a confirmation dialog or an edit popup, which call delete or rename on the view model.
 * Results come back as events: a TrustedDevices data event refills the adapter and switches
 * between the list and the empty layout, and the reading, renaming and deleting error events each
 * open an error dialog.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.popup.edittext.EditTextPopup
import com.ixsafen.directloader.ui.BaseConnectionHostConsumerViewModelFragment
import com.ixsafen.directloader.ui.flashing.dsfamily.adapter.DsFamilyWhitelistAdapter
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.BaseDs4WhitelistViewModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyDs4WhitelistViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class FlashingDsFamilyWhitelistFragment : BaseConnectionHostConsumerViewModelFragment<FragmentSharedRecyclerViewBinding, FlashingDsFamilyDs4WhitelistViewModel, BaseDs4WhitelistViewModel.NavigationEvent, BaseDs4WhitelistViewModel.DataEvent, BaseDs4WhitelistViewModel.ErrorEvent, BaseDs4WhitelistViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Created on first use and held by the fragment rather than by the view binding, so the same
     * instance and its listeners are attached to the recycler view again each time onViewCreated
     * runs.
     */
    private val adapter: DsFamilyWhitelistAdapter by lazy {
        DsFamilyWhitelistAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // The elvis throw makes a missing connection fail here, at injection time, so the view
        // model is never handed a null connection.
        viewModel.connection = currentConnection ?: throw Exception("No Connection")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBinding()?.run {
            recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
            emptyTextView.text = getString(R.string.no_paired_devices)
            // The adapter and the dialogs hold their callbacks beyond this call, so they capture
            // only this weak reference; each callback looks it up again and does nothing once the
            // fragment has been collected.
            val weakReference = WeakReference(this@FlashingDsFamilyWhitelistFragment)
            adapter.setOnDeleteItemClickListener { adapterItem ->
                weakReference.get()?.run {
                    context?.run {
                        // Inside context?.run the receiver is the Context, so the dialog is built
                        // only while the fragment still has one.
                        VoxxAlertDialog.Builder(this)
                            .confirmation()
                            .setMessage(R.string.delete_whitelist_trusted_device_confirmation_message)
                            .defaultYesButton { dialog, which ->
                                weakReference.get()?.run {
                                    // The deletion result arrives later as a fresh TrustedDevices
                                    // data event or as a Deleting error event, not as a return
                                    // value here.
                                    viewModel?.delete(adapterItem.trustedDevice)
                                }
                            }
                            .defaultCancelButton()
                            .configure()
                            .show()
                    }
                }
            }

            adapter.setOnEditNameItemClickListener { adapterItem ->
                weakReference.get()?.run {
                    context?.run {
                        // Read from the tapped row before the popup opens, so the rename targets
                        // that device even if a newer list is submitted while the popup is
                        // showing.
                        val trustedDevice = adapterItem.trustedDevice
                        EditTextPopup.Builder(this)
                            .setText(adapterItem.trustedDevice.name)
                            .setMaxLength(13)
                            .setTitle(R.string.new_name)
                            .setPositiveButtonText(R.string.update)
                            .setEditTextHint(R.string.name)
                            .setTextInputLayoutHint(R.string.name)
                            .setPositiveButtonClickListener { editTextInput ->
                                weakReference.get()?.run {
                                    // A null input is turned into an empty string, so rename
                                    // always receives non-null text; an empty name is passed on
                                    // unchanged.
                                    viewModel?.rename(trustedDevice, editTextInput ?: "")
                                }
                            }
                            .setCancelButtonClickListener {}
                            .show()
                    }
                }
            }
        }
    }

    override fun handleDataEvent(dataEvent: BaseDs4WhitelistViewModel.DataEvent): Boolean {
        super.handleDataEvent(dataEvent)

        // The event counts as handled only while the view binding exists; with no view, the method
        // falls through and returns false.
        getViewBinding()?.run {
            when (dataEvent) {
                is BaseDs4WhitelistViewModel.DataEvent.TrustedDevices -> {
                    val trustedDevices = dataEvent.trustedDevices
                    val items = trustedDevices.map {
                        DsFamilyWhitelistAdapter.AdapterItem.DefaultItem(it)
                    }
                    adapter.submitList(items)
                    // The list and the empty layout are always toggled together, so exactly one is
                    // visible: with 0 devices only emptyLayout shows, and with 3 devices only the
                    // recycler view shows.
                    recyclerView.isVisible = items.isNotEmpty()
                    emptyLayout.isVisible = items.isEmpty()
                }
            }
            // True is returned for any data event while the binding exists, including subtypes
            // that the when block does not match.
            return true
        }
        return false
    }

    override fun handleErrorEvent(errorEvent: BaseDs4WhitelistViewModel.ErrorEvent): Boolean {
        // Every branch calls requireContext, which throws if the fragment is not attached when an
        // error event arrives.
        super.handleErrorEvent(errorEvent)
        when (errorEvent) {
            is BaseDs4WhitelistViewModel.ErrorEvent.ReadingTrustedDevicesList -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(errorEvent.throwable)
                    .setMessage(R.string.error_loading_whitelist_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is BaseDs4WhitelistViewModel.ErrorEvent.Renaming -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(errorEvent.throwable)
                    .setMessage(R.string.error_renaming_whitelist_trusted_device_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is BaseDs4WhitelistViewModel.ErrorEvent.Deleting -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setDebugAdditionalMessageIfNeeded(errorEvent.throwable)
                    .setMessage(R.string.error_deleting_whitelist_trusted_device_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        // The result is true whether or not a branch matched, so the error event is always
        // reported as handled.
        return true
    }
}
