/*
 * Shows a configuration screen as one flat list of feature rows grouped by category, with optional
 * category title rows. The view model sends a Data event with categories; handleDataEvent turns
 * them into adapter items and submits them. User edits go back through the adapter listeners: a
 * value change calls the view model's updateConfiguredFeature, and a row click goes to the
 * subclass's navigateToFeatureValues. Subclasses supply that navigation and may turn off titles or
 * change how a category's title is chosen.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.adapter.categoryfeature.CategoryFeatureAdapter
import com.ixsafen.directloader.util.extension.getLocalizedStringId
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import java.lang.ref.WeakReference

abstract class FlashingSharedFeatureConfigurationCategoryFeaturesFragment<VM : FlashingSharedFeatureConfigurationCategoryFeaturesViewModel<*, *>>
    : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewWithButtonBinding, VM,
        ViewModelNavigationEvent,
        ViewModelDataEvent,
        FlashingSharedBaseViewModelErrorEvent, ViewModelValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created lazily on first use in onViewCreated, then kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter and its current list.
     */
    private val adapter by lazy { CategoryFeatureAdapter() }

    override val pageTitle: Int = R.string.configuration

    // Optional override
    open val shouldShowTitle: Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewWithButtonBinding {
        return FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false)
    }

    /**
     * Refreshes only after the base class has marked the view model as loaded; before that,
     * starting the fragment asks for no reload.
     */
    override fun onStart() {
        super.onStart()
        if (didLoadViewModel.get()) {
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = getViewBinding() ?: return
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()
        // With no item animator, resubmitting the list after each value change updates rows
        // without change animations.
        viewBinding.recyclerView.itemAnimator = null

        // The listeners hold the fragment only weakly and drop the event if it has already been
        // collected.
        val weakSelf = WeakReference(this)
        adapter.setOnFeatureValueChangedListener { feature, value ->
            val self = weakSelf.get() ?: return@setOnFeatureValueChangedListener
            self.viewModel.updateConfiguredFeature(feature, value)
        }
        adapter.setOnFeatureClickListener { feature ->
            val self = weakSelf.get() ?: return@setOnFeatureClickListener
            self.navigateToFeatureValues(feature)
        }
    }

    /**
     * The super call runs first, then any event is reported as handled by returning true.
     */
    override fun handleDataEvent(event: ViewModelDataEvent): Boolean {
        super.handleDataEvent(event)

        if (event is FlashingSharedFeatureConfigurationCategoryFeaturesViewModel.DataEvent.Data) {
            // For each category, adds an optional title item and then one item per (feature,
            // configuredValue) pair. For example, two digital categories with 2 and 1 features
            // give 5 items with titles, or 3 items when shouldShowTitle is false.
            val newList = buildList {
                event.list.forEach { category ->
                    val title = if (shouldShowTitle) getTitle(category) else null
                    title?.let { CategoryFeatureAdapter.AdapterItem.Title.Resource(it) }?.let { add(it) }
                    addAll(category.features.map { (feature, configuredValue) ->
                        CategoryFeatureAdapter.AdapterItem.create(feature, configuredValue)
                    })
                }
            }
            adapter.submitList(newList)
        }

        return true
    }

    /**
     * Only DigitalDataModel categories get a title, from the category's localized string resource;
     * any other model returns null, so no title row is added for it.
     */
    open fun getTitle(dataModel: FlashingSharedFeatureConfigurationCategoryFeaturesViewModel.DataModel): Int? {
        val digitalDataModel = (dataModel as? FlashingSharedFeatureConfigurationCategoryFeaturesViewModel.DataModel.DigitalDataModel) ?: return null
        return digitalDataModel.category.getLocalizedStringId()
    }

    abstract fun navigateToFeatureValues(feature: FirmwareFeatureModel)
}
