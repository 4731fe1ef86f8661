/*
 * Lists the feature categories of a configuration as selectable rows and passes the user's choice
 * to the view model. An AllCategories data event is mapped to inline selection items with
 * localized labels and submitted to a shared ItemSelectionAdapter. A click on a row is turned back
 * into its FeatureCategoryConfigurationModel and sent to the view model's navigateToCategory,
 * which triggers any navigation. Subclasses only bind the concrete view model type.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.util.extension.getLocalizedStringId
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedFeatureConfigurationCategoryFragment<VM : FlashingSharedFeatureConfigurationCategoryViewModel<*>>
    : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewWithButtonBinding, VM,
        FlashingSharedFeatureConfigurationCategoryViewModel.NavigationEvent,
        FlashingSharedFeatureConfigurationCategoryViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent,
        FlashingSharedFeatureConfigurationCategoryViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * Lazily created and reused for the fragment's lifetime, so the click listener set in
     * onViewCreated and the list submitted in handleDataEvent act on the same instance.
     */
    private val adapter by lazy { ItemSelectionAdapter() }

    override val pageTitle: Int = R.string.configuration

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewWithButtonBinding {
        return FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = getViewBinding() ?: return
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The listener keeps only a weak reference to the fragment and ignores clicks once it is
        // gone.
        val weakSelf = WeakReference(this)
        adapter.setOnItemClickListener { adapterItem ->
            val self = weakSelf.get() ?: return@setOnItemClickListener
            // Items whose model is not a FeatureCategoryConfigurationModel are ignored.
            val category = (adapterItem.model as? FeatureCategoryConfigurationModel) ?: return@setOnItemClickListener
            self.viewModel.navigateToCategory(category)
        }
    }

    /**
     * Each event is reported as handled by returning true, including any event type that the when
     * does not match.
     */
    override fun handleDataEvent(event: FlashingSharedFeatureConfigurationCategoryViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingSharedFeatureConfigurationCategoryViewModel.DataEvent.AllCategories -> {
                val newList = event.allCategoryConfigurations.map {
                    // Each category model is the item's model, and its label comes from getString,
                    // which needs the fragment to be attached to a context.
                    ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(it, getString(it.getLocalizedStringId()))
                }
                adapter.submitList(newList)
            }
        }
        return true
    }
}
