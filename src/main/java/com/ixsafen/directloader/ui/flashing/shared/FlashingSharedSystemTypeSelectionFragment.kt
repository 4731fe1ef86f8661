/*
 * Lists the available system types as single-line selection rows titled with their localized
 * names, and forwards a tapped type to the view model. onViewCreated connects a lazily created
 * ItemSelectionAdapter to the RecyclerView and installs a click listener. handleDataEvent resolves
 * each type's name through the fragment's context and submits the rows, none marked selected.
 * handleErrorEvent defers to the base handler first.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.util.extension.getDefaultLargeItemSpanCount
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSystemTypeSelectionViewModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import java.lang.ref.WeakReference

abstract class FlashingSharedSystemTypeSelectionFragment<
        VM : FlashingSharedSystemTypeSelectionViewModel<*, NE>,
        NE : ViewModelNavigationEvent
        > : FlashingBaseConnectedFragment<
    FragmentSharedRecyclerViewBinding,
    VM,
    NE,
    FlashingSharedSystemTypeSelectionViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingSharedSystemTypeSelectionViewModel.ValidationEvent,
    DefaultLoadingEvent
    >() {

    // Created on first use, so the listener and the lists from handleDataEvent share one adapter
    // instance.
    private val adapter by lazy {
        ItemSelectionAdapter()
    }

    override val pageTitle = R.string.system_type

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, the list is not configured and taps are never forwarded.
        val viewBinding = viewBinding ?: return

        val layoutManager = GridLayoutManager(
            requireContext(), getDefaultLargeItemSpanCount()
        )

        viewBinding.recyclerView.adapter = adapter
        // The one-argument LinearLayoutManager stacks the rows vertically.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The weak reference keeps the listener from holding the fragment alive, and a tap that
        // arrives after the fragment has been collected is ignored.
        val self = WeakReference(this)

        adapter.setOnItemClickListener {
            val fragmentSelf = self.get() ?: return@setOnItemClickListener
            // Each row submitted in handleDataEvent uses a SystemType as its model, which is what
            // makes this cast hold.
            fragmentSelf.viewModel.saveSelection(
                systemType = (it.model as SystemType)
            )
        }
    }

    override fun handleDataEvent(event: FlashingSharedSystemTypeSelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        // Without an attached context, no names can be resolved. The event is then reported as
        // unhandled (false) after the base has already seen it; this is the only path that returns
        // false.
        val context = context ?: return false

        when (event) {
            is FlashingSharedSystemTypeSelectionViewModel.DataEvent.SystemTypes -> {
                adapter.submitList(
                    event.systemTypes.map { systemType ->
                        val systemTypeName = context
                            .getString(systemType.localizedStringId)

                        // isSelected is always false here, so no row is shown as selected.
                        ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                            model = systemType,
                            title = systemTypeName,
                            isSelected = false
                        )
                    }
                )
            }
        }

        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // An error claimed by the base stops here. The two system-type errors below are consumed
        // with no UI, and the method still returns true.
        if (super.handleErrorEvent(event)) return true

        when (event) {
            is FlashingSharedSystemTypeSelectionViewModel.ErrorEvent.LoadingSystemTypes -> {
                // no-op
            }
            is FlashingSharedSystemTypeSelectionViewModel.ErrorEvent.Updating -> {
                // no-op
            }
        }

        return true
    }
}
