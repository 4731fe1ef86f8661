/*
 * Shows the vehicles found for a VIN in a selectable grid and turns the view model's events into
 * UI actions. The VIN comes from the navigation arguments and is passed to the view model's load
 * call. A Vehicles data event fills the adapter with one item per vehicle. Tapping an item warms
 * the image cache and passes the vehicle to saveSelection. Load, update and unsupported-vehicle
 * errors show a dialog that pops back, and a WireInfo navigation event opens the wire info screen.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.squareup.picasso.Picasso
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.defaultLargeItemSpanCount
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderviewmodel.directwire.DirectWireVinSearchViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.warning
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.picasso.downloadToCache
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference
import timber.log.Timber

class DirectWireVinSearchFragment : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, DirectWireVinSearchViewModel, DirectWireVinSearchViewModel.NavigationEvent, DirectWireVinSearchViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, DirectWireVinSearchViewModel.ValidationEvent, DefaultLoadingEvent>() {

    private val args: DirectWireVinSearchFragmentArgs by navArgs()

    /**
     * Two items count as equal only when both models are SimplifiedVehicleModel with the same
     * vehicleId; any other pair, including two non-simplified models, compares as different.
     */
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter().apply {
            setOnAdapterItemEqualComparator { lhi, rhi ->
                val lModel = lhi.model
                val rModel = rhi.model

                if (lModel is SimplifiedVehicleModel && rModel is SimplifiedVehicleModel) {
                    lModel.vehicleId == rModel.vehicleId
                } else {
                    false
                }
            }
        }
    }

    override val pageTitle: Int get() = R.string.model

    override fun inject() = daggerComponent.inject(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no list to set up, so the adapter and click handling stay
        // unconfigured.
        val binding = viewBinding ?: return

        val layoutManager = GridLayoutManager(requireContext(), defaultLargeItemSpanCount)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.configureDefaultSpacingItemDecoration()

        // The click lambda reaches the fragment only through this weak reference, so a click after
        // the fragment is gone is ignored instead of touching it.
        val fragmentWeakReference: WeakReference<DirectWireVinSearchFragment> = WeakReference(this)

        adapter.setOnItemClickListener { item ->
            val nonNullContext = context ?: return@setOnItemClickListener
            val innerFragment = fragmentWeakReference.get() ?: return@setOnItemClickListener

            // Assumes every item's model is a VehicleModel, as handleDataEvent builds them; any
            // other model would throw ClassCastException here.
            val clickedVehicle = item.model as VehicleModel
            // Warm the Picasso cache with the selected vehicle's image
            clickedVehicle.vehicleImageUrl?.also { vehicleImageUrl ->
                if (vehicleImageUrl.isNotBlank()) {
                    Picasso.get().downloadToCache(nonNullContext.applicationContext, vehicleImageUrl)
                }
            }

            // The selection is handed to the view model, which decides what happens next through
            // its own events.
            innerFragment.viewModel.saveSelection(clickedVehicle)
        }
    }

    override fun loadViewModel() {
        // Uses the VIN argument, which must be present because fromBundle throws when it is
        // missing or null.
        viewModel.load(args.vin)
    }

    override fun handleDataEvent(dataEvent: DirectWireVinSearchViewModel.DataEvent): Boolean {
        when (dataEvent) {
            is DirectWireVinSearchViewModel.DataEvent.Vehicles -> {
                Timber.d("Vehicles: ${dataEvent.vehicles}")
                // Each vehicle becomes an inline selection item holding the vehicle itself as the
                // model, paired with its model value; an empty list clears the grid.
                val items = dataEvent.vehicles.map { vehicle -> ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(vehicle, vehicle.model)  }
                adapter.submitList(items)
                return true
            }
        }
    }

    override fun handleErrorEvent(errorEvent: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class gets the first chance, so errors it handles never reach the cases below.
        if (super.handleErrorEvent(errorEvent)) {
            return true
        }

        when(errorEvent) {
            is DirectWireVinSearchViewModel.ErrorEvent.Loading -> {
                Timber.e(errorEvent.throwable)
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(errorEvent.throwable)
                    .defaultOkButton {
                        _, _ ->
                        popBackStack()
                    }
                    .configure()
                    .show()
            }
            is DirectWireVinSearchViewModel.ErrorEvent.UpdatingInstallation -> {
                Timber.e(errorEvent.throwable)
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(errorEvent.throwable)
                    .defaultOkButton {
                            _, _ ->
                        popBackStack()
                    }
                    .configure()
                    .show()
            }
            is DirectWireVinSearchViewModel.ErrorEvent.VehicleNotSupported -> {
                // An unsupported vehicle is expected, so it is not logged and shows a warning
                // instead of an error before popping back.
                VoxxAlertDialog.Builder(requireContext())
                    .warning()
                    .setMessage(R.string.not_supported)
                    .defaultOkButton {
                            _, _ -> popBackStack()
                    }
                    .configure()
                    .show()
            }
        }
        // Reports the event as handled even when it matched none of the cases above.
        return true
    }

    override fun handleNavigationEvent(navigationEvent: DirectWireVinSearchViewModel.NavigationEvent): Boolean {
        when (navigationEvent) {
            is DirectWireVinSearchViewModel.NavigationEvent.WireInfo -> {
                // The action takes no arguments; the next screen gets nothing from this one
                // through navigation.
                val action = DirectWireVinSearchFragmentDirections.actionDirectWireVinSearchFragmentToDirectWireVehicleWireInfoFragment()
                findNavController().navigate(action)
                return true
            }
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // Bound to the view's lifecycle so observation stops when the view is destroyed; here it
        // only logs the installation's vehicle.
        viewModel.installation.observe(viewLifecycleOwner) { installation ->

            Timber.d("Vehicle: ${installation.vehicle}")
        }
    }
}
