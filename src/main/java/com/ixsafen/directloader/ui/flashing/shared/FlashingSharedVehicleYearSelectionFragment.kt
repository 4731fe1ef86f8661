/*
 * Lets the user pick a vehicle year from a grid as one step of a flashing flow. The view model
 * sends a Years data event, which becomes a list of items whose model is the year itself, and a
 * tap passes that year back through saveSelection. Each start after the view model has loaded
 * erases the vehicle info, so coming back to this step begins a fresh selection. Error events go
 * to the base class first, and only the two year-selection errors are shown here as dialogs.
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
import com.ixsafen.directloader.util.extension.getDefaultSmallItemSpanCount
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedVehicleYearSelectionFragment<VM : FlashingSharedVehicleYearSelectionViewModel<*, NE>, NE : ViewModelNavigationEvent> :
    FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, VM, NE, FlashingSharedVehicleYearSelectionViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingSharedVehicleYearSelectionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Created once per fragment instance rather than per view, so the same adapter is attached to
     * every recycler view that onViewCreated builds.
     */
    private val adapter by lazy {
        ItemSelectionAdapter()
    }

    override val pageTitle: Int
        get() = R.string.year

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        FragmentSharedRecyclerViewBinding.inflate(
            inflater,
            container,
            false
        )

    override fun onStart() {
        super.onStart()

        // Vehicle info is erased only once the view model has loaded, so a start that happens
        // before loading leaves the view model untouched.
        if (didLoadViewModel.get()) {
            viewModel.eraseVehicleInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            val layoutManager = GridLayoutManager(requireContext(), getDefaultSmallItemSpanCount(fragment = this@FlashingSharedVehicleYearSelectionFragment))

            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager

            recyclerView.configureDefaultSpacingItemDecoration()

            // Held weakly so the adapter's click listener does not keep the fragment alive
            val weakFragment = WeakReference(this@FlashingSharedVehicleYearSelectionFragment)

            adapter.setOnItemClickListener {
                val fragment = weakFragment.get() ?: return@setOnItemClickListener

                // The cast holds because handleDataEvent sets each item's model to a year from the
                // Years event. For example, the item titled "2019" carries model 2019, and tapping
                // it saves 2019.
                fragment.viewModel.saveSelection(it.model as Int)
            }
        }
    }

    override fun handleDataEvent(event: FlashingSharedVehicleYearSelectionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        // The base class's result is ignored. A Years event is always reported as handled once its
        // years have replaced the adapter's list.
        return when (event) {
            is FlashingSharedVehicleYearSelectionViewModel.DataEvent.Years -> true.also {
                adapter.submitList(
                    event.years.map {
                        ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                            model = it,
                            title = it.toString(),
                        )
                    }
                )
            }
        }
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // An error that the base class reports as handled gets no second dialog here.
        if (super.handleErrorEvent(event)) {
            return true
        }

        return when (event) {
            is FlashingSharedVehicleYearSelectionViewModel.ErrorEvent -> true.also {
                when (event) {
                    is FlashingSharedVehicleYearSelectionViewModel.ErrorEvent.Loading -> {
                        // Loading failed, so there are no years to pick, and pressing OK leaves
                        // this screen.
                        VoxxAlertDialog.Builder(requireContext()).error()
                            .setMessage(R.string.generic_error_message_try_again)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton { _, _ ->
                                popBackStack()
                            }.configure().show()
                    }
                    is FlashingSharedVehicleYearSelectionViewModel.ErrorEvent.UpdatingInstallation -> {
                        // A failed update keeps the user on this screen, so they can tap a year
                        // again.
                        VoxxAlertDialog.Builder(requireContext()).error()
                            .setMessage(R.string.generic_error_message_try_again)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton().configure().show()
                    }
                }
            }
            else -> false
        }
    }
}
