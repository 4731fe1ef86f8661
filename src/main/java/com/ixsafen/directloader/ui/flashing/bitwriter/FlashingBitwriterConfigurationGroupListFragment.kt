/*
 * Shows the configuration groups sent by the view model as a vertical list of selectable rows,
 * with a Continue button below. The connected flashing base fragment delivers the view model's
 * events to the handlers here. An AllGroups data event fills the adapter. A tapped row hands its
 * group model to the view model. A GroupDetails navigation event opens the features screen for
 * that group. The Continue button skips the view model and goes straight to transmitter selection.
 * Views are wired in onViewCreated, after createViewBinding has built the binding.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.BitwriterConfigurationGroupModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupListViewModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupListViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class FlashingBitwriterConfigurationGroupListFragment :
    FlashingBaseConnectedFragment<
        FragmentSharedRecyclerViewWithButtonBinding,
        FlashingBitwriterConfigurationGroupListViewModel,
        NavigationEvent,
        FlashingBitwriterConfigurationGroupListViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent,
        FlashingBitwriterConfigurationGroupListViewModel.ValidationEvent,
        DefaultLoadingEvent,
        >() {
    /**
     * Created on first use and kept for the fragment's lifetime, so the same adapter instance is
     * attached again each time onViewCreated runs for a recreated view.
     */
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }

    @get:StringRes
    override val pageTitle: Int = R.string.configuration

    override fun inject() {
        getDaggerComponent(this).inject(this)
    }

    /**
     * Inflates the shared layout without attaching it to the container. It also makes the layout's
     * default button visible and labels it continue, since this screen relies on that button.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSharedRecyclerViewWithButtonBinding {
        return FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false).apply {
            defaultButton.isVisible = true
            defaultButton.setText(R.string.continue_)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, neither the list nor the button is set up.
        viewBinding?.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.configureDefaultSpacingItemDecoration()

            // Both click listeners reach the fragment only through this weak reference, so they
            // hold no strong reference to it and do nothing once it has been collected.
            val reference = WeakReference(this@FlashingBitwriterConfigurationGroupListFragment)

            adapter.setOnItemClickListener {
                val parent = reference.get() ?: return@setOnItemClickListener
                // Rows whose model is not a BitwriterConfigurationGroupModel are ignored, so only
                // group rows reach the view model.
                val item = it.model as? BitwriterConfigurationGroupModel ?: return@setOnItemClickListener

                parent.viewModel.navigateToCategory(item)
            }

            // Goes to transmitter selection without involving the view model, with
            // shouldDismissOnUpdate left at its default of false.
            defaultButton.setOnClickListener {
                val parent = reference.get() ?: return@setOnClickListener

                parent.findNavController()
                    .navigate(
                        FlashingBitwriterConfigurationGroupListFragmentDirections.actionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterTransmitterSelectionFragment(),
                    )
            }
        }
    }

    /**
     * Maps each group to an inline selection row titled by its name. The row keeps the group as
     * its model so the click listener can cast it back. An empty group list yields no rows.
     * Returns true for this event.
     */
    override fun handleDataEvent(event: FlashingBitwriterConfigurationGroupListViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingBitwriterConfigurationGroupListViewModel.DataEvent.AllGroups -> {
                adapter.submitList(
                    event.list
                        .map {
                            ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                                model = it,
                                title = it.name,
                            )
                        },
                )
                return true
            }
        }
    }

    /**
     * Opens the features screen for a single group by wrapping its id in a one-element array; for
     * example, group id 7 is sent as [7]. Returns true for this event.
     */
    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        when (event) {
            is NavigationEvent.GroupDetails -> {
                findNavController()
                    .navigate(
                        FlashingBitwriterConfigurationGroupListFragmentDirections.actionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterConfigurationGroupFeaturesFragment(
                            groupIds = intArrayOf(event.group.id),
                        ),
                    )
                return true
            }
        }
    }
}
