/*
 * Lists the features of one or more configuration groups through the shared features base
 * fragment, with the title and default button turned off. The group ids arrive as navigation
 * arguments and are handed to the view model's load call. Picking a feature builds a navigation
 * action carrying the feature's public name and id. The options screen then reads that action back
 * through its own Args class.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeaturesViewModel

class FlashingBitwriterConfigurationGroupFeaturesFragment :
    FlashingSharedFeatureConfigurationCategoryFeaturesFragment<FlashingBitwriterConfigurationGroupFeaturesViewModel>() {

    /**
     * Parsed lazily from the fragment's arguments on first access, so it is only usable once
     * arguments are attached.
     */
    private val args: FlashingBitwriterConfigurationGroupFeaturesFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent(this).inject(this)
    }

    override val shouldShowTitle = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewWithButtonBinding {
        val binding = super.createViewBinding(
            inflater,
            container,
            savedInstanceState
        )

        // The base layout is reused unchanged apart from this button. Setting GONE removes the
        // button from layout rather than just making it invisible.
        binding.defaultButton.visibility = View.GONE

        return binding
    }

    /**
     * The public name and id passed here become the "featureName" and "featureId" arguments of the
     * options screen.
     */
    override fun navigateToFeatureValues(feature: FirmwareFeatureModel) {
        val directions: NavDirections =
            FlashingBitwriterConfigurationGroupFeaturesFragmentDirections.actionFlashingBitwriterConfigurationGroupFeaturesFragmentToFlashingBitwriterConfigurationGroupFeatureOptionsFragment(
                feature.publicName,
                feature.featureId
            )

        findNavController().navigate(directions)
    }

    override fun loadViewModel() {
        // The IntArray is copied into a List because load takes a list. An empty array leads to a
        // load with an empty list.
        viewModel.load(
            args.groupIds.toList()
        )
    }
}
