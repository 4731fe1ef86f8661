/*
 * Shows the available D2D types as a grid of selectable items and sends the user's pick to the
 * view model through saveSelection. A D2dTypes data event fills the grid and marks the current
 * value. Navigation events handled here either dismiss the screen or move on to options or feature
 * configuration. Saving and Loading error events show a dialog. The navigation argument
 * shouldDismissOnSelection is copied to the view model in loadViewModel, before the base class
 * loads it.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter.AdapterItem
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.defaultLargeItemSpanCount
import com.ixsafen.directloader.util.extension.localizedInstallActionStringId
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionViewModel.DataEvent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dTypeSelectionViewModel.ValidationEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class FlashingDbFamilyD2dTypeSelectionFragment : FlashingBaseConnectedFragment<
    FragmentSharedRecyclerViewBinding,
    FlashingDbFamilyD2dTypeSelectionViewModel,
    NavigationEvent,
    DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    ValidationEvent,
    DefaultLoadingEvent>() {

    /**
     * Read lazily from the fragment arguments;
     * FlashingDbFamilyD2dTypeSelectionFragmentArgs.fromBundle throws if shouldDismissOnSelection
     * was not passed when navigating here.
     */
    private val args: FlashingDbFamilyD2dTypeSelectionFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding =
        FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    /**
     * Created once per fragment instance and reused when the view is recreated, so the submitted
     * list lives as long as the fragment.
     */
    private val adapter: ItemSelectionAdapter by lazy { ItemSelectionAdapter() }

    override fun loadViewModel() {
        // Set before super.loadViewModel() so the flag is already in place when the base class
        // loads the view model.
        viewModel.shouldDismissOnSave = args.shouldDismissOnSelection
        super.loadViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view to set up, so the grid and the click listener are
        // both skipped.
        val binding = viewBinding ?: return
        val layoutManager = GridLayoutManager(requireContext(), defaultLargeItemSpanCount)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.configureDefaultSpacingItemDecoration()
        // The click listener only holds a weak reference to the fragment
        with(WeakReference(this)) {
            // Once the fragment has been collected, get() returns null and the click does nothing.
            // The cast assumes each item's model is a DbFamilyD2dType and throws
            // ClassCastException otherwise.
            adapter.setOnItemClickListener {
                get()?.viewModel?.saveSelection(it.model as DbFamilyD2dType)
            }
        }
    }

    override val pageTitle: Int = R.string.d2d_type

    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        when (event) {
            is NavigationEvent.Dismiss -> popBackStack()

            is NavigationEvent.D2dOptionsConfiguration -> {
                findNavController().navigate(
                    FlashingDbFamilyD2dTypeSelectionFragmentDirections.actionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(false)
                )
            }

            is NavigationEvent.FeatureConfiguration -> {
                // Navigates to FlashingDbFamilyFeatureConfigurationFragment
                findNavController().navigate(
                    FlashingDbFamilyD2dTypeSelectionFragmentDirections.actionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyFeatureConfigurationFragment()
                )
            }
        }
        // Every navigation event is reported as handled.
        return true
    }

    override fun handleDataEvent(event: DataEvent): Boolean {
        return when (event) {
            is DataEvent.D2dTypes -> {
                // Selection compares runtime classes, not values. When currentValue is of the same
                // subclass as an item, that item is marked selected. When currentValue is null its
                // javaClass is null, so no item is selected.
                val adapterItems = event.list.map { item ->
                    AdapterItem.SelectionItem.InlineItemSelection(
                        model = item,
                        title = getString(item.localizedInstallActionStringId),
                        isSelected = item::class.java == event.currentValue?.javaClass
                    )
                }
                adapter.submitList(adapterItems)
                true
            }
        }
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class gets the first chance; only events it leaves unhandled reach the dialogs
        // below.
        if (super.handleErrorEvent(event)) return true
        // Without an attached context no dialog can be built, so the event is returned as
        // unhandled.
        val ctx = context ?: return false

        when (event) {
            is FlashingDbFamilyD2dTypeSelectionViewModel.ErrorEvent.Saving -> {
                // Saving and Loading failures show the same generic try-again error dialog.
                VoxxAlertDialog.Builder(ctx).error()
                    .setMessage(R.string.generic_error_message_try_again)
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
            is FlashingDbFamilyD2dTypeSelectionViewModel.ErrorEvent.Loading -> {
                VoxxAlertDialog.Builder(ctx).error()
                    .setMessage(R.string.generic_error_message_try_again)
                    .defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(viewLifecycleOwner)
            }
            else -> {}
        }
        // Reached for every event the base class did not handle, including those falling into the
        // empty else branch.
        return true
    }
}
