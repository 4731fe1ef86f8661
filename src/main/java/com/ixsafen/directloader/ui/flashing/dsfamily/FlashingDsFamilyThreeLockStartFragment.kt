/*
 * Presents the firmware's three-lock-start options as a grid of selectable items and sends the
 * user's pick back to the view model. The view model pushes Options data events, which are mapped
 * into adapter items, with the current value marked as selected. Taps return the chosen
 * FirmwareFeatureValueModel through saveSelection. Navigation events move on to temperature sensor
 * selection or pop the back stack. Error events that the base class leaves unhandled open dialogs
 * offering retry, cancel or skip. The lazily built adapter is shared between onViewCreated, which
 * attaches it, and handleDataEvent, which fills it.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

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
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyThreeLockStartViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultTryAgainButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

class FlashingDsFamilyThreeLockStartFragment :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewBinding,
            FlashingDsFamilyThreeLockStartViewModel,
            FlashingDsFamilyThreeLockStartViewModel.NavigationEvent,
            FlashingDsFamilyThreeLockStartViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingDsFamilyThreeLockStartViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    // Two items compare equal only when both wrap a FirmwareFeatureValueModel with the same
    // featureId. For example, two options with featureId 7 match whatever their optionIndex, while
    // an item with any other model type matches nothing, not even itself.
    private val adapter by lazy {
        ItemSelectionAdapter().apply {
            setOnAdapterItemEqualComparator { lhi, rhi ->
                val lhi = (lhi.model as? FirmwareFeatureValueModel)
                val rhi = (rhi.model as? FirmwareFeatureValueModel)
                lhi != null &&
                        rhi != null &&
                        lhi.featureId == rhi.featureId
            }
        }
    }

    override val pageTitle = R.string.three_x_lock_start

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding the method returns early, so the adapter is never attached and no
        // click listener is set.
        val viewBinding = viewBinding ?: return
        // The column count comes from getDefaultLargeItemSpanCount rather than a fixed number.
        val layoutManager = GridLayoutManager(requireContext(), getDefaultLargeItemSpanCount())

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The click listener reaches the fragment only through a weak reference, so a click
        // arriving after the fragment has been collected is dropped.
        val weakFragment = WeakReference(this)
        adapter.setOnItemClickListener { item ->
            val fragment = weakFragment.get() ?: return@setOnItemClickListener
            // This unchecked cast holds for every item built in handleDataEvent, since each one
            // wraps a FirmwareFeatureValueModel; any other model would throw ClassCastException
            // here.
            val newValue = item.model as FirmwareFeatureValueModel

            // Only the view model is told about the click; in this fragment the highlighted item
            // is recomputed solely when a new Options event is rendered.
            fragment.viewModel.saveSelection(newValue)
        }
    }

    override fun handleDataEvent(event: FlashingDsFamilyThreeLockStartViewModel.DataEvent): Boolean {
        return when (event) {
            is FlashingDsFamilyThreeLockStartViewModel.DataEvent.Options -> {
                // Each value becomes an inline selection labelled with its publicName, and an item
                // is selected when its optionIndex equals that of currentValue. For example, with
                // option indices 0, 1 and 2 and a current value at index 1, only the second item
                // is selected. When currentValue is null, the comparison is against null.
                val adapterItems = event.values
                    .map { item ->
                        ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                            item,
                            item.publicName,
                            isSelected = item.optionIndex == event.currentValue?.optionIndex
                        )
                    }
                // Every Options event replaces the whole displayed list.
                adapter.submitList(adapterItems)

                true
            }
        }
    }

    override fun handleNavigationEvent(event: FlashingDsFamilyThreeLockStartViewModel.NavigationEvent): Boolean {
        // The base handler runs first, but its result is ignored; both cases below return true.
        super.handleNavigationEvent(event)

        return when (event) {
            is FlashingDsFamilyThreeLockStartViewModel.NavigationEvent.TemperatureSensorSelection -> {
                val direction = FlashingDsFamilyThreeLockStartFragmentDirections
                    .actionFlashingDsFamilyThreeLockStartFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment()
                findNavController().navigate(direction)

                true
            }
            is FlashingDsFamilyThreeLockStartViewModel.NavigationEvent.Dismiss -> {
                popBackStack()

                true
            }
        }
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // Errors that the shared base handler claims are not shown a second time here.
        if (super.handleErrorEvent(event)) {
            return true
        }

        // Only this screen's ErrorEvent subtypes get a dialog; any other error falls through to
        // the false return.
        if (event is FlashingDsFamilyThreeLockStartViewModel.ErrorEvent) {
            when (event) {
                is FlashingDsFamilyThreeLockStartViewModel.ErrorEvent.Loading -> {
                    // After a failed load, Try again reruns viewModel.load(), while Cancel leaves
                    // the screen.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message_try_again)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultTryAgainButton { _, _ ->
                            viewModel.load()
                        }
                        .defaultCancelButton { _, _ ->
                            popBackStack()
                        }
                        .configure()
                        .show()
                }
                is FlashingDsFamilyThreeLockStartViewModel.ErrorEvent.Updating -> {
                    // A failed update shows the same dialog as a failed load, and Try again also
                    // calls load().
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message_try_again)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultTryAgainButton { _, _ ->
                            viewModel.load()
                        }
                        .defaultCancelButton { _, _ ->
                            popBackStack()
                        }
                        .configure()
                        .show()
                }
                is FlashingDsFamilyThreeLockStartViewModel.ErrorEvent.NoThreeXLockOption -> {
                    // When no three-lock-start option exists, the only button is Skip, which hands
                    // control to viewModel.skip(); no cancel path is offered.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.no_three_x_lock_start_configuration_found)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .setPositiveButton(R.string.skip) { _, _ ->
                            viewModel.skip()
                        }
                        .configure()
                        .show()
                }
            }
        }

        // This returns false even after a dialog has been shown, so callers see these errors as
        // not handled by this method.
        return false
    }
}
