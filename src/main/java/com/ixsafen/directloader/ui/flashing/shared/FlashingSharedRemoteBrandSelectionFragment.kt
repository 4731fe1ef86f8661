/*
 * Lists remote brands in a grid of square image items. The view model sends a Brands data event,
 * which handleDataEvent maps to adapter items, marking the one whose id matches the selected brand
 * id. Tapping an item passes its model to saveSelection. The brand-specific error events lead to
 * no reaction beyond the base handler, and both event handlers return true in every case.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteBrandSelectionViewModel
import com.ixsafen.voxxuishared.model.ImageSource
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import java.lang.ref.WeakReference

abstract class FlashingSharedRemoteBrandSelectionFragment<
        VM : FlashingSharedRemoteBrandSelectionViewModel<*, NE>,
        NE : ViewModelNavigationEvent
        > :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewBinding,
            VM,
            NE,
            FlashingSharedRemoteBrandSelectionViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedRemoteBrandSelectionViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    override val pageTitle: Int
        get() = R.string.remote_brand

    // Created lazily on first use in onViewCreated; it outlives the view because it is a fragment
    // field.
    private val adapter by lazy {
        ItemSelectionAdapter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = getViewBinding() ?: return

        // The grid's column count comes from getDefaultMediumItemSpanCount.
        val layoutManager = GridLayoutManager(requireContext(), getDefaultMediumItemSpanCount())
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The click callback holds the fragment only weakly, so the adapter does not keep it
        // reachable.
        val reference = WeakReference(this)

        adapter.setOnItemClickListener {
            // Every submitted item takes its model from event.brands in handleDataEvent, and the
            // model is cast to RemoteBrandModel here.
            reference.get()?.viewModel?.saveSelection(brand = it.model as RemoteBrandModel)
        }
    }

    override fun handleDataEvent(event: FlashingSharedRemoteBrandSelectionViewModel.DataEvent): Boolean {
        // The base handler runs first and its result is ignored; this override returns true for
        // every event.
        super.handleDataEvent(event)

        when (event) {
            is FlashingSharedRemoteBrandSelectionViewModel.DataEvent.Brands -> {
                // One item is created per brand, in the order received. Example: if
                // selectedBrandId is 3, only the brand with id 3 is selected; if it is null, none
                // is.
                val adapterItems = event.brands.map {
                    // A brand whose id is -1 is shown as the no-remote choice: a local string and
                    // icon replace its name and image.
                    if (it.id != -1) {
                        ItemSelectionAdapter.AdapterItem.SelectionItem.SquareItemSelectionImage(
                            model = it,
                            title = it.name,
                            isSelected = event.selectedBrandId?.let { selectedId ->
                                it.id == selectedId
                            } ?: false,
                            imageSource = ImageSource.Url(url = it.imageUrl ?: "")
                        )
                    } else {
                        // The no-remote item can still be selected, when selectedBrandId is -1.
                        ItemSelectionAdapter.AdapterItem.SelectionItem.SquareItemSelectionImage(
                            model = it,
                            title = getString(R.string.no_remote),
                            isSelected = event.selectedBrandId?.let { selectedId ->
                                it.id == selectedId
                            } ?: false,
                            imageSource = ImageSource.Resource(resId = R.drawable.ic_no_remote)
                        )
                    }
                }

                // The whole list is replaced on each Brands event.
                adapter.submitList(adapterItems)
            }
        }

        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        super.handleErrorEvent(event)

        // Only the brand-specific error subtypes are matched here; both Loading and Updating have
        // empty branches.
        if (event is FlashingSharedRemoteBrandSelectionViewModel.ErrorEvent) {
            when (event) {
                is FlashingSharedRemoteBrandSelectionViewModel.ErrorEvent.Loading -> {}
                is FlashingSharedRemoteBrandSelectionViewModel.ErrorEvent.Updating -> {}
            }
        }

        return true
    }

}
