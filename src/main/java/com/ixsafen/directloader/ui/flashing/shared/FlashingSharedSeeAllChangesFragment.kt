/*
 * Lists modified features grouped by category in a vertical list, and shows an error dialog that
 * leaves the screen when loading them fails. onViewCreated attaches a lazily created
 * FlashingAllChangesAdapter with a linear layout. handleDataEvent flattens each ModifiedFeatures
 * map into a header row per category, followed by that category's feature rows. handleErrorEvent
 * lets the base class claim an error first and shows the dialog only if it did not.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.adapter.seeallchanges.FlashingAllChangesAdapter
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSeeAllChangesViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedSeeAllChangesFragment<
        VM : FlashingSharedSeeAllChangesViewModel<*>
        > : FlashingBaseConnectedFragment<
    FragmentSharedRecyclerViewBinding,
    VM,
    FlashingSharedSeeAllChangesViewModel.NavigationEvent,
    FlashingSharedSeeAllChangesViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingSharedSeeAllChangesViewModel.ValidationEvent,
    DefaultLoadingEvent
    >() {

    // Created on first use, so handleDataEvent always submits to the adapter that onViewCreated
    // attached.
    private val adapter by lazy {
        FlashingAllChangesAdapter()
    }

    override val pageTitle: Int = R.string.all_changes

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = viewBinding ?: return

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()
    }

    override fun handleDataEvent(
        event: FlashingSharedSeeAllChangesViewModel.DataEvent
    ): Boolean {
        // The base handleDataEvent is not called here, and every event is reported as handled.
        when (event) {
            is FlashingSharedSeeAllChangesViewModel.DataEvent.ModifiedFeatures -> {
                val list = mutableListOf<FlashingAllChangesAdapter.AdapterItem>()

                // Rows follow the map's iteration order. For example, {A: [f1, f2], B: [f3]}
                // becomes Category A, f1, f2, Category B, f3. A category whose list is empty still
                // gets its header row.
                event.allFeatures.forEach {
                    list.add(FlashingAllChangesAdapter.AdapterItem.Category(
                        category = it.key
                    ))

                    list.addAll(it.value.map { modifiedFeature ->
                        FlashingAllChangesAdapter.AdapterItem.ModifiedFeature(
                            modifiedFeature = modifiedFeature
                        )
                    })
                }

                // Each event replaces the whole list rather than adding to what is shown.
                adapter.submitList(list)
            }
        }

        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // An error the base class handles stops here and does not also produce the dialog below.
        if (super.handleErrorEvent(event)) {
            return true
        }

        when (event) {
            is FlashingSharedSeeAllChangesViewModel.ErrorEvent.LoadingModifiedFeatures -> {
                // Confirming with OK calls popBackStack, so the dialog also takes the user back
                // from this screen.
                val alertDialog = VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.generic_error_message)
                    .defaultOkButton { _, _ ->
                        popBackStack()
                    }
                    .configure()
                alertDialog.show()
            }
        }

        // Errors of other kinds that the base handler did not claim are still reported as handled,
        // with nothing shown.
        return true
    }
}
