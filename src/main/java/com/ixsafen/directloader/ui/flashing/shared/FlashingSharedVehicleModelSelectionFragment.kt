/*
 * Shows vehicles as a grid, marks the one already selected and saves the tapped vehicle in the
 * view model. The Vehicles data event becomes one row per vehicle. A tap first queues the
 * vehicle's image into the Picasso cache and then calls saveSelection. As on the make page,
 * onStart erases the stored vehicle once the view model has loaded.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.util.extension.defaultLargeItemSpanCount
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleModelSelectionViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.picasso.downloadToCache
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedVehicleModelSelectionFragment<VM : FlashingSharedVehicleModelSelectionViewModel<*, NE>, NE : ViewModelNavigationEvent>
    : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, VM, NE, FlashingSharedVehicleModelSelectionViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent, FlashingSharedVehicleModelSelectionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    
    override val pageTitle: Int = R.string.vehicle
    
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter().apply {
            // Two rows count as the same item when both wrap a SimplifiedVehicleModel with an
            // equal vehicleId, whatever their titles or selection flags. A row with any other
            // model type never matches, not even itself.
            setOnAdapterItemEqualComparator { lhi, rhi ->
                val lhm = lhi.model
                val rhm = rhi.model
                lhm is SimplifiedVehicleModel && rhm is SimplifiedVehicleModel && lhm.vehicleId == rhm.vehicleId
            }
        }
    }
    
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }
    
    override fun onStart() {
        super.onStart()
        // Erases the stored vehicle on every start after the view model has loaded; starts before
        // that skip it.
        if (didLoadViewModel.get()) {
            viewModel.eraseVehicleModel()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val viewBinding = viewBinding ?: return
        
        viewBinding.recyclerView.apply {
            adapter = this@FlashingSharedVehicleModelSelectionFragment.adapter
            // Uses the large item span count, unlike the medium count of the make grid.
            layoutManager = GridLayoutManager(requireContext(), defaultLargeItemSpanCount)
            
            configureDefaultSpacingItemDecoration()
        }
        
        val weakSelf = WeakReference(this)
        
        adapter.setOnItemClickListener {
            val self = weakSelf.get() ?: return@setOnItemClickListener
            // A tap on a fragment that has no context is ignored, and nothing is saved.
            val ctx = self.context ?: return@setOnItemClickListener
            
            val model = (it.model as SimplifiedVehicleModel)
            
            val imageUrl = model.imageUrl
            // A blank or missing URL skips the prefetch. The application context is passed rather
            // than the fragment's own context.
            if (!imageUrl.isNullOrBlank()) {
                Picasso.get().downloadToCache(ctx.applicationContext, imageUrl)
            }
            
            // The selection is saved whether or not an image was queued.
            self.viewModel.saveSelection(model)
        }
    }
    
    override fun handleDataEvent(event: FlashingSharedVehicleModelSelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        
        when (event) {
            is FlashingSharedVehicleModelSelectionViewModel.DataEvent.Vehicles -> {
                // Marks exactly the rows whose vehicleId equals event.selectedVehicleId. With
                // selectedVehicleId 12, only vehicle 12 shows as selected; with no match, none do.
                val adapterItems =
                    event.vehicles
                        .map {
                            ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                                model = it, title = it.model, isSelected = event.selectedVehicleId == it.vehicleId
                            )
                        }
                
                adapter.submitList(adapterItems)
                return true
            }
        }
    }
    
}
