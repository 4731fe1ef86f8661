package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateProductFirmwareListViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * Lists the firmwares published for the product given as "productId". A tapped firmware is handed
 * back to the previous screen as the "FIRMWARE_SELECTED" result, with its version as
 * "EXTRA_FIRMWARE_NAME" and its address as "EXTRA_FIRMWARE_URL", and the screen closes.
 */
class ToolsFirmwareUpdateProductFirmwareListFragment : BaseToolsFirmwareUpdateViewModelFragment<
    FragmentSharedRecyclerViewBinding,
    ToolsFirmwareUpdateProductFirmwareListViewModel,
    ToolsFirmwareUpdateProductFirmwareListViewModel.NavigationEvent,
    ToolsFirmwareUpdateProductFirmwareListViewModel.DataEvent,
    ToolsFirmwareUpdateProductFirmwareListViewModel.ErrorEvent,
    ToolsFirmwareUpdateProductFirmwareListViewModel.ValidationEvent,
    DefaultLoadingEvent
    >() {

    // Empty while detached, since no context is there to read the string.
    override val pageTitle: String
        get() = context?.getString(R.string.firmware) ?: ""

    private val adapter by lazy { ItemSelectionAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadViewModel() {
        // The product comes from the navigation action's "productId" argument.
        viewModel.load(requireArguments().getInt(ARG_PRODUCT_ID))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.configureDefaultSpacingItemDecoration()
        binding.recyclerView.adapter = adapter

        val weakFragment = WeakReference(this)
        adapter.setOnItemClickListener { item ->
            val fragment = weakFragment.get() ?: return@setOnItemClickListener
            // Items whose model is not a ProductFirmwareModel are ignored.
            val firmware = item.model as? ProductFirmwareModel ?: return@setOnItemClickListener

            // The result is set before popBackStack, so it is stored for the screen listening on
            // this key.
            fragment.setFragmentResult(
                REQUEST_KEY_FIRMWARE_SELECTED,
                bundleOf(
                    EXTRA_FIRMWARE_NAME to firmware.version,
                    EXTRA_FIRMWARE_URL to firmware.url
                )
            )
            fragment.popBackStack()
        }
    }

    override fun handleDataEvent(event: ToolsFirmwareUpdateProductFirmwareListViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        when (event) {
            is ToolsFirmwareUpdateProductFirmwareListViewModel.DataEvent.Firmwares -> {
                // An empty list is still submitted, so entries from an earlier load are cleared.
                adapter.submitList(event.list.map {
                    ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                        model = it,
                        title = it.version,
                        subTitle = it.state
                    )
                })
                // The empty layout shows only for an empty list and hides again when firmwares
                // arrive.
                viewBinding?.emptyLayout?.isVisible = event.list.isEmpty()
            }
        }
        return true
    }

    override fun handleErrorEvent(event: ToolsFirmwareUpdateProductFirmwareListViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        val context = context ?: return false

        when (event) {
            is ToolsFirmwareUpdateProductFirmwareListViewModel.ErrorEvent.Loading -> {
                // OK closes the screen, as there is no list left to pick from.
                VoxxAlertDialog.Builder(context).error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { _, _ -> popBackStack() }
                    .configure()
                    .show()
            }
        }
        return true
    }

    companion object {
        /**
         * This must match the argument key the DS4 Nordic directions put in the bundle.
         */
        private const val ARG_PRODUCT_ID = "productId"
        /**
         * The request key and both extras must match what the previous screen's result listener
         * reads.
         */
        private const val REQUEST_KEY_FIRMWARE_SELECTED = "FIRMWARE_SELECTED"
        private const val EXTRA_FIRMWARE_NAME = "EXTRA_FIRMWARE_NAME"
        private const val EXTRA_FIRMWARE_URL = "EXTRA_FIRMWARE_URL"
    }
}
