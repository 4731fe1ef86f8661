package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultLargeItemSpanCount
import com.ixsafen.directloader.util.extension.getLocalizedInstallActionStringId
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyInstallationTypeViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * Screen that lists the DB family installation types and forwards the tapped one to the view
 * model, which then answers with a navigation event.
 */
class FlashingDbFamilyInstallationTypeFragment : FlashingBaseConnectedFragment<
        FragmentSharedRecyclerViewBinding,
        FlashingDbFamilyInstallationTypeViewModel,
        FlashingDbFamilyInstallationTypeViewModel.NavigationEvent,
        FlashingDbFamilyInstallationTypeViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent,
        FlashingDbFamilyInstallationTypeViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    override val pageTitle: Int = R.string.flashing

    // The adapter used for the recycler view
    private val adapter: ItemSelectionAdapter by lazy {
        ItemSelectionAdapter()
    }

    // Creates the view binding for the fragment
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    // Dependency injection
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    // What happens after creation of view
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding can be null here; in that case the list is never set up and no click
        // listener is attached.
        val viewBinding = viewBinding ?: return

        // Setup recycler view
        val layoutManager = GridLayoutManager(requireContext(), getDefaultLargeItemSpanCount())
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = layoutManager
        // Spacing is applied after the adapter and layout manager are assigned to the same
        // recycler view.
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // Create a weak reference of this fragment for the click listener
        val weakRef = WeakReference(this)

        // Set on item click listener in the adapter
        adapter.setOnItemClickListener { item ->

            // Get the fragment from weak reference
            val fragment = weakRef.get() ?: return@setOnItemClickListener

            // Item model is the install type
            val model = item.model as DbFamilyInstallType

            // Save selection
            fragment.viewModel.saveSelection(model)
        }
    }

    // Handles the data event triggered by the view model
    override fun handleDataEvent(event: FlashingDbFamilyInstallationTypeViewModel.DataEvent): Boolean =
        when (event) {
            is FlashingDbFamilyInstallationTypeViewModel.DataEvent.InstallationTypes -> {

                // Create the adapter item list from the event installation types
                val adapterItemList = event.list.map {
                    // Each install type becomes one row; only the row equal to the current install
                    // type is marked selected, so none is marked when it is absent from the list.
                    ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                        model = it,
                        title = getString(it.getLocalizedInstallActionStringId()),
                        isSelected = it == event.currentInstallType
                    )
                }

                // Update the adapter
                adapter.submitList(adapterItemList)

                // Returning true marks the data event as consumed.
                true
            }
        }

    // Handles the navigation event triggered by the view model
    override fun handleNavigationEvent(event: FlashingDbFamilyInstallationTypeViewModel.NavigationEvent): Boolean =
        when (event) {
            is FlashingDbFamilyInstallationTypeViewModel.NavigationEvent.D2dOptionsConfiguration -> {
                // Get the navigation directions and navigate
                val directions = FlashingDbFamilyInstallationTypeFragmentDirections
                    .actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
                        shouldDismissOnSelection = false
                    )
                // The D2D options screen is opened with shouldDismissOnSelection set to false.
                findNavController().navigate(directions)

                true
            }

            is FlashingDbFamilyInstallationTypeViewModel.NavigationEvent.D2dTypeSelection -> {
                // Get the navigation directions and navigate
                val directions = FlashingDbFamilyInstallationTypeFragmentDirections
                    .actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
                        shouldDismissOnSelection = false
                    )
                // The D2D type screen is opened with shouldDismissOnSelection set to false as
                // well.
                findNavController().navigate(directions)

                true
            }

            is FlashingDbFamilyInstallationTypeViewModel.NavigationEvent.ThreeXLockStart -> {
                // Get the navigation directions and navigate
                val directions = FlashingDbFamilyInstallationTypeFragmentDirections
                    .actionFlashingDbFamilyVehicleInstallationTypeFragmentToFlashingDbFamilyThreeLockStartFragment()
                // No argument is passed, so shouldDismissOnNext takes its default of false.
                findNavController().navigate(directions)

                true
            }
        }

    // Handles the error event triggered by the view model
    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // Errors known to the shared base are handled there first.
        if (super.handleErrorEvent(event)) {
            // If super returns true, the event was already handled
            return true
        }

        // Errors specific to this screen are matched but produce no visible reaction here.
        if (event is FlashingDbFamilyInstallationTypeViewModel.ErrorEvent) {
            when (event) {
                is FlashingDbFamilyInstallationTypeViewModel.ErrorEvent.UpdatingInstallation,
                is FlashingDbFamilyInstallationTypeViewModel.ErrorEvent.Loading,
                is FlashingDbFamilyInstallationTypeViewModel.ErrorEvent.InvalidPlatform -> {
                    // Do nothing
                }
            }
        }

        // Every error reaching this point is reported as handled, including ones of no known type.
        return true
    }

}
