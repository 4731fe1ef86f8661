/*
 * Lists the features of the categories passed in the navigation arguments, using the shared
 * features fragment. It hides both the title and the shared layout's default button. When a
 * feature is chosen, it navigates to the values screen with that feature's id and public name.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel

class FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment : FlashingSharedFeatureConfigurationCategoryFeaturesFragment<FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel>() {

    /**
     * navArgs reads the arguments lazily on first access, and it throws if the fragment has no
     * arguments bundle.
     */
    private val args by navArgs<FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentArgs>()

    override val shouldShowTitle: Boolean = false

    override fun inject() {
        daggerComponent.inject(fragment = this)
    }

    /**
     * The shared layout is inflated by the base class, and its default button is then hidden
     * because this screen does not use it.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSharedRecyclerViewWithButtonBinding = super.createViewBinding(inflater, container, savedInstanceState).also { it.defaultButton.visibility = View.GONE }

    override fun navigateToFeatureValues(feature: FirmwareFeatureModel) {
        findNavController().navigate(FlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentDirections.actionFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesFragment(feature.featureId, feature.publicName))
    }

    override fun loadViewModel() {
        // The category ids are turned into a List before they are passed to the view model's load,
        // which replaces the base class's loading step.
        viewModel.load(args.featureCategoryIds.toList())
    }
}
