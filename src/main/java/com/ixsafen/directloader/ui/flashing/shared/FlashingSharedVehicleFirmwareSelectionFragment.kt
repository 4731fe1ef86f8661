/*
 * Lists a vehicle's firmwares in a grid, grouped under a digital title and an analog title, and
 * saves the tapped firmware in the view model. Subclasses fix the view model and navigation event
 * types. The view model pushes a Firmwares data event, and handleDataEvent turns it into titled
 * adapter rows and submits them. A tap on a firmware row calls saveSelection. The adapter is the
 * state the two methods share: onViewCreated attaches it and its listener, and handleDataEvent
 * fills it.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.adapter.firmware.FlashingFirmwareAdapter
import com.ixsafen.directloader.ui.flashing.adapter.firmware.FlashingFirmwareLayoutManager
import com.ixsafen.directloader.util.extension.defaultMediumItemSpanCount
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyVehicleFirmwareSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyVehicleFirmwareSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleFirmwareSelectionViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedVehicleFirmwareSelectionFragment<VM : FlashingSharedVehicleFirmwareSelectionViewModel<*, NE>, NE : ViewModelNavigationEvent>
    : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, VM, NE, FlashingSharedVehicleFirmwareSelectionViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent, FlashingSharedVehicleFirmwareSelectionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    
    override val pageTitle: Int = R.string.firmware
    
    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view gets the same
     * adapter and the list last submitted to it.
     */
    private val adapter: FlashingFirmwareAdapter by lazy {
        FlashingFirmwareAdapter()
    }
    
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // If the binding is already gone, nothing is attached: no layout manager, adapter or click
        // listener.
        val viewBinding = viewBinding ?: return
        
        viewBinding.recyclerView.apply {
            // The medium item span count is passed as calculatedMaxSpanCount, the layout manager's
            // column limit.
            layoutManager = FlashingFirmwareLayoutManager(requireContext(), calculatedMaxSpanCount = defaultMediumItemSpanCount)
            // Set after the layout manager, whose onAdapterChanged must see it for titles to span
            // the full row.
            adapter = this@FlashingSharedVehicleFirmwareSelectionFragment.adapter
            
            configureDefaultSpacingItemDecoration()
        }
        
        // The listener reaches the fragment only through this weak reference, so taps are dropped
        // once the fragment has been collected.
        val weakSelf = WeakReference(this)
        
        adapter.setOnFirmwareClickedListener {
            val self = weakSelf.get() ?: return@setOnFirmwareClickedListener
            self.viewModel.saveSelection(it)
        }
    }
    
    /**
     * Builds rows in a fixed order: digital title, digital firmwares, analog title, analog
     * firmwares. A section with no firmwares adds no title either. For example, 2 digital and 0
     * analog firmwares give 3 rows: one title and two firmware rows. The super call runs first for
     * every event.
     */
    override fun handleDataEvent(event: FlashingSharedVehicleFirmwareSelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        
        when (event) {
            is FlashingSharedVehicleFirmwareSelectionViewModel.DataEvent.Firmwares -> {
                val adapterItems = mutableListOf<FlashingFirmwareAdapter.AdapterItem>()
                
                if (event.digitalFirmwares.any()) {
                    adapterItems.add(FlashingFirmwareAdapter.AdapterItem.Title(getString(R.string.digital_firmwares)))
                    
                    adapterItems.addAll(event.digitalFirmwares
                        .map {
                            // The row type follows the view model's family, not the firmware
                            // itself. A view model of any other family throws here, but only when
                            // this list has entries.
                            when (viewModel) {
                                is FlashingDsFamilyVehicleFirmwareSelectionViewModel -> {
                                    FlashingFirmwareAdapter.AdapterItem.Firmware.DsFamily(it)
                                }
                                is FlashingDbFamilyVehicleFirmwareSelectionViewModel -> {
                                    FlashingFirmwareAdapter.AdapterItem.Firmware.DbFamily(it)
                                }
                                else -> {
                                    throw IllegalArgumentException("Family not yet supported")
                                }
                            }
                        })
                }
                
                // Works like the digital section, so an event with both lists empty submits an
                // empty list and clears the grid.
                if (event.analogFirmwares.any()) {
                    adapterItems.add(FlashingFirmwareAdapter.AdapterItem.Title(getString(R.string.analog_firmwares)))
                    
                    adapterItems.addAll(event.analogFirmwares
                        .map {
                            when (viewModel) {
                                is FlashingDsFamilyVehicleFirmwareSelectionViewModel -> {
                                    FlashingFirmwareAdapter.AdapterItem.Firmware.DsFamily(it)
                                }
                                is FlashingDbFamilyVehicleFirmwareSelectionViewModel -> {
                                    FlashingFirmwareAdapter.AdapterItem.Firmware.DbFamily(it)
                                }
                                else -> {
                                    throw IllegalArgumentException("Family not yet supported")
                                }
                            }
                        })
                }
                
                // Submitting replaces whatever rows the adapter held before.
                adapter.submitList(adapterItems)
                return true
            }
        }
    }
    
}
