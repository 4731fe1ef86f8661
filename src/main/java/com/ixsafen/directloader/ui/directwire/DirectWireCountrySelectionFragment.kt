/*
 * Shows the country regions as a selectable list and saves the region the user taps. The view
 * model sends a CountryRegions data event, and each region in it becomes a row labelled with its
 * localized name. A tap passes that row's region back to the view model through saveSelection.
 * When the view model then sends a navigation event, the fragment pops itself off the back stack.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderviewmodel.directwire.DirectWireCountrySelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class DirectWireCountrySelectionFragment :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewBinding,
            DirectWireCountrySelectionViewModel,
            DirectWireCountrySelectionViewModel.NavigationEvent,
            DirectWireCountrySelectionViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            DirectWireCountrySelectionViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    override val pageTitle: Int
        get() = R.string.country_region

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so the data
     * and click handlers all use one instance.
     */
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }

    override fun inject() {
        getDaggerComponent()
            .inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSharedRecyclerViewBinding =
        FragmentSharedRecyclerViewBinding
            .inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding the list is not set up at all, so later data events would fill an
        // adapter that no view shows.
        val viewBinding = viewBinding ?: return

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The click listener reaches the fragment only through a weak reference, so a click after
        // the fragment is collected does nothing.
        val weakReference = WeakReference(this)
        adapter.setOnItemClickListener { item ->
            val strongReference = weakReference.get() ?: return@setOnItemClickListener
            // This cast relies on every row's model being a CountryRegion, as built in
            // handleDataEvent; any other model type would throw here.
            val region = item.model as CountryRegion
            strongReference.viewModel.saveSelection(region)
        }
    }

    override fun handleDataEvent(dataEvent: DirectWireCountrySelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(dataEvent)

        // Without a context, localized labels can't be built, so the event is reported as not
        // handled and the current list stays shown.
        val context = context ?: return false

        // The when is exhaustive over the one DataEvent subtype, so adding a subtype forces a new
        // branch here.
        val items = when(dataEvent) {
            is DirectWireCountrySelectionViewModel.DataEvent.CountryRegions -> dataEvent.countryRegions
        }.map {
                // The region enum itself is stored as the row's model, which the click listener
                // reads back, and its localized string is the label.
                ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                    it,
                    context.getString(it.localizedStringId)
                )
            }


        adapter.submitList(items)
        return true
    }

    override fun handleNavigationEvent(navigationEvent: DirectWireCountrySelectionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(navigationEvent)

        // Whatever the event, the fragment leaves by popping the back stack, returning to the
        // previous screen.
        when (navigationEvent) {
            is DirectWireCountrySelectionViewModel.NavigationEvent.DirectWireMain -> {}
        }

        popBackStack()
        return true
    }
}
