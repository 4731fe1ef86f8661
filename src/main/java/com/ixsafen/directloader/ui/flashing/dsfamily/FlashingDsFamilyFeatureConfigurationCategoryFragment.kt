/*
 * Lists feature configuration categories in the DS family flow. List handling is inherited from
 * the shared category fragment, and this class adds the flow's own navigation. A nav argument
 * decides whether the bottom button is shown with the Next label, and tapping the button opens the
 * installation overview. A Features navigation event opens the features screen for the single
 * category carried by the event.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryViewModel

class FlashingDsFamilyFeatureConfigurationCategoryFragment :
    FlashingSharedFeatureConfigurationCategoryFragment<FlashingDsFamilyFeatureConfigurationCategoryViewModel>() {

    /**
     * Resolved lazily from the fragment arguments, so a missing shouldDisplayNextButton throws on
     * first access, here during createViewBinding.
     */
    private val args: FlashingDsFamilyFeatureConfigurationCategoryFragmentArgs by navArgs()

    override fun inject() {
        // Hands this fragment to daggerComponent for injection.
        daggerComponent.inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewWithButtonBinding =
        super.createViewBinding(inflater, container, savedInstanceState).apply {
            // This branch only turns the button on, so when the flag is false the button keeps
            // whatever visibility and text the inflated binding already has.
            if (args.shouldDisplayNextButton) {
                defaultButton.visibility = View.VISIBLE
                defaultButton.setText(R.string.next)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When viewBinding is null, no click listener is attached. The listener is set whatever
        // the flag's value.
        viewBinding?.let { viewBinding ->
            viewBinding.defaultButton.setOnClickListener {
                val action =
                    FlashingDsFamilyFeatureConfigurationCategoryFragmentDirections.actionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyInstallationOverviewFragment()
                findNavController().navigate(action)
            }
        }
    }

    override fun handleNavigationEvent(event: FlashingSharedFeatureConfigurationCategoryViewModel.NavigationEvent): Boolean {
        // The base handler runs first and its result is discarded, so this method returns true for
        // every event, including those it does not match.
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingSharedFeatureConfigurationCategoryViewModel.NavigationEvent.Features -> {
                val action =
                    FlashingDsFamilyFeatureConfigurationCategoryFragmentDirections.actionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment(
                        intArrayOf(event.configurationCategory.id)
                    )
                findNavController().navigate(action)
            }
        }
        return true
    }

    /**
     * No observers are added here beyond the base class's.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
    }
}
