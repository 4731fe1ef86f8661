/*
 * Shows this family's feature configuration list with a visible Next button, reusing the shared
 * category features fragment. Tapping a feature opens the feature values screen with that
 * feature's id and public name. Next pops back to the previous screen when the screen was opened
 * with shouldDismissOnNext set to true. Otherwise Next continues to the installation overview.
 * Arguments are read lazily through navArgs when the click handler first needs them.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationViewModel

class FlashingDbFamilyFeatureConfigurationFragment :
  FlashingSharedFeatureConfigurationCategoryFeaturesFragment<FlashingDbFamilyFeatureConfigurationViewModel>() {
  private val args: FlashingDbFamilyFeatureConfigurationFragmentArgs by navArgs()
  override val shouldShowTitle: Boolean = true

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  override fun onInjectCompleted() {
    super.onInjectCompleted()
  }

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentSharedRecyclerViewWithButtonBinding = super.createViewBinding(inflater, container, savedInstanceState).apply {
    // Forces the button visible on the binding the base class creates, before onViewCreated sets
    // its text and click handler.
    defaultButton.visibility = View.VISIBLE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If there is no binding, the method returns without setting the label or the listener.
    val binding = viewBinding ?: return
    binding.defaultButton.setText(R.string.next)
    binding.defaultButton.setOnClickListener {
      // The type selection action passes false by default, so arriving from there makes Next move
      // forward instead of returning.
      if (args.shouldDismissOnNext) {
        popBackStack()
      } else {
        findNavController().navigate(FlashingDbFamilyFeatureConfigurationFragmentDirections
          .actionFlashingDbFamilyFeatureConfigurationCategoryFragmentToFlashingDbFamilyInstallationOverviewFragment())
      }
    }
  }

  /**
   * The feature's publicName becomes the values screen's required non-null featureName argument.
   */
  override fun navigateToFeatureValues(feature: FirmwareFeatureModel) {
    findNavController().navigate(FlashingDbFamilyFeatureConfigurationFragmentDirections
      .actionFlashingDbFamilyFeatureConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(
        featureId = feature.featureId,
        featureName = feature.publicName
      )
    )
  }
}
