/*
 * Lists the selectable options of one feature and lets the user pick one. The feature id and name
 * come from the fragment arguments: the id is passed to the view model's load, and the name
 * becomes the page title each time the fragment starts. A click on an option goes to the view
 * model, and the list is redrawn only when a Values data event arrives with the full value list
 * and the selected index. A Dismiss navigation event pops this screen off the back stack.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.adapter.featurecategoryoption.FeatureCategoryOptionAdapter
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel
import com.ixsafen.voxxuishared.util.GradientLineSeparatorDecoration
import com.ixsafen.voxxuishared.util.extension.configureDefaultHorizontalSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

abstract class FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment<VM : FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel<*>> :
    FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, VM, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.NavigationEvent, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.ValidationEvent, DefaultLoadingEvent>() {

    companion object {
        /**
         * Callers put these keys in the arguments bundle; without EXTRA_FEATURE_ID the load falls
         * back to id 0.
         */
        const val EXTRA_FEATURE_ID = "featureId"
        const val EXTRA_FEATURE_NAME = "featureName"
    }

    // Adapters
    protected val adapter = FeatureCategoryOptionAdapter()

    override val pageTitle: Int
        get() = R.string.options

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding =
        FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    /**
     * getInt already gives 0 for a missing key; the elvis covers missing arguments, so both cases
     * load feature 0.
     */
    override fun loadViewModel() = viewModel.load(arguments?.getInt(EXTRA_FEATURE_ID) ?: 0)

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the title is restored whenever the screen returns; a missing name
        // passes null.
        flashingRootNavigationFragment?.setTitle(arguments?.getString(EXTRA_FEATURE_NAME))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        // Initialize the RecyclerView and its adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GradientLineSeparatorDecoration(requireContext()))
        binding.recyclerView.configureDefaultHorizontalSpacingItemDecoration()
        // With no item animator, resubmitting the list after a selection change does not animate
        // the rows.
        binding.recyclerView.itemAnimator = null
        // The click listener holds only a weak reference, so clicks after the fragment is gone are
        // ignored.
        val weakThis = WeakReference(this)
        adapter.setOnItemClickListener { option ->
            weakThis.get()?.let {
                // The adapter is not changed here; the new selection shows up only when the view
                // model sends a Values event.
                it.viewModel.updateSelected(option)
            }
        }
    }

    /**
     * The base handling runs first; Dismiss then pops this fragment.
     */
    override fun handleNavigationEvent(event: FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.NavigationEvent.Dismiss -> popBackStack()
        }
        return true
    }

    override fun handleDataEvent(event: FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        when (event) {
            is FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.DataEvent.Values -> {
                val selectedOptionIndex = event.selectedOptionIndex
                // Each value is marked selected when its optionIndex equals the event's index:
                // with selectedOptionIndex 2 and values indexed 0, 1, 2, only the third row is
                // selected; if no index matches, none is.
                val options = event.allValues.map {
                    FeatureCategoryOptionAdapter.AdapterItem(
                        value = it,
                        isSelected = it.optionIndex == selectedOptionIndex
                    )
                }
                // The whole list is replaced on each Values event.
                adapter.submitList(options)
            }
        }
        return true
    }
}
