/*
 * Shows vehicle makes as a grid of selectable items and saves the tapped make in the view model.
 * The view model's Makes data event is mapped to one unselected row per make and submitted to a
 * lazily built adapter. Meanwhile onStart clears any earlier make choice once the view model has
 * loaded.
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
import com.ixsafen.directloader.util.extension.defaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleMakeSelectionViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedVehicleMakeSelectionFragment<VM : FlashingSharedVehicleMakeSelectionViewModel<*, NE>, NE : ViewModelNavigationEvent>
    : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, VM, NE, FlashingSharedVehicleMakeSelectionViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent, FlashingSharedVehicleMakeSelectionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    
    override val pageTitle: Int = R.string.make
    
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }
    
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }
    
    override fun onStart() {
        super.onStart()
        // Only after the view model has loaded does each start erase the stored make; a start
        // before that leaves it alone.
        if (didLoadViewModel.get()) {
            viewModel.eraseMakeModel()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // With no binding, neither the grid nor the click listener is set up.
        val viewBinding = viewBinding ?: return
        
        viewBinding.recyclerView.apply {
            adapter = this@FlashingSharedVehicleMakeSelectionFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), defaultMediumItemSpanCount)
            
            configureDefaultSpacingItemDecoration()
        }
        
        // The tap listener reaches the fragment through a weak reference and ignores taps once the
        // fragment is gone.
        val weakSelf = WeakReference(this)
        
        adapter.setOnItemClickListener {
            val self = weakSelf.get() ?: return@setOnItemClickListener
            // Every row this fragment submits wraps an element of event.makes, which this cast
            // takes to be a VehicleMakeModel. A row holding another model type would throw
            // ClassCastException here.
            self.viewModel.saveSelection(it.model as VehicleMakeModel)
        }
    }
    
    override fun handleDataEvent(event: FlashingSharedVehicleMakeSelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        
        when (event) {
            is FlashingSharedVehicleMakeSelectionViewModel.DataEvent.Makes -> {
                // Gives one row per make, titled with its make field and never pre-selected, in
                // the order the event lists them. An empty list clears the grid.
                val adapterItems =
                    event.makes
                        .map {
                            ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(it, it.make, isSelected = false)
                        }
                
                adapter.submitList(adapterItems)
                return true
            }
        }
    }
    
}
