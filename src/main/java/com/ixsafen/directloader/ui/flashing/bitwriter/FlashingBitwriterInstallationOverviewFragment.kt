/*
 * Shows a summary of the pending Bitwriter installation and lets the user move on from it. The
 * view model's installation LiveData drives the screen: each emitted
 * BitwriterInstallationDataModel is written into the item views by handleInstallation, which also
 * decides whether the see-all-changes button appears. Click listeners set in onViewCreated lead to
 * the see-all-changes screen, the flashing progress screen or transmitter selection, using the
 * generated directions. Every binding access first checks that viewBinding is present and returns
 * quietly otherwise.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingBitwriterInstallationOverviewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.toString
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterInstallationOverviewViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingBitwriterInstallationOverviewFragment : FlashingBaseConnectedFragment<FragmentFlashingBitwriterInstallationOverviewBinding, FlashingBitwriterInstallationOverviewViewModel, FlashingBitwriterInstallationOverviewViewModel.NavigationEvent, FlashingBitwriterInstallationOverviewViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingBitwriterInstallationOverviewViewModel.ValidationEvent, DefaultLoadingEvent>() {

    //region Properties
    override val pageTitle: Int = R.string.installation_overview
    //endregion

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentFlashingBitwriterInstallationOverviewBinding {
        return FragmentFlashingBitwriterInstallationOverviewBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no view binding, nothing below runs and no click listeners are attached.
        val binding = viewBinding ?: return

        // Safe call, so nothing happens when there is no root navigation fragment.
        flashingRootNavigationFragment?.showDeviceInfoButton()

        binding.seeAllChangesButton.setOnClickListener {
            val action = FlashingBitwriterInstallationOverviewFragmentDirections.actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterSeeAllChangesFragment()
            findNavController().navigate(action)
        }

        binding.flashButton.setOnClickListener {
            val action = FlashingBitwriterInstallationOverviewFragmentDirections.actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterFlashingProgressFragment()
            findNavController().navigate(action)
        }

        binding.selectedTransmitterItemView.setOnClickListener {
            // Passes true so the transmitter selection screen receives shouldDismissOnUpdate set;
            // the flag travels in the action's argument bundle.
            val action = FlashingBitwriterInstallationOverviewFragmentDirections.actionFlashingBitwriterInstallationOverviewFragmentToFlashingBitwriterTransmitterSelectionFragment(true)
            findNavController().navigate(action)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so emissions are
        // not delivered to a destroyed view.
        viewModel.installation.observe(viewLifecycleOwner) { installation ->
            handleInstallation(installation)
        }
    }
    //endregion

    //region Event Handling
    private fun handleInstallation(installation: BitwriterInstallationDataModel) {
        val binding = viewBinding ?: return
        // A context is needed to turn the flashing transmitter into display text below, so without
        // one nothing is bound.
        val context = context ?: return

        binding.platformItemView.setValueText(installation.platformName)
        binding.systemTypeItemView.setValueText(installation.systemType)

        binding.versionItemView.setValueText(installation.bitwriterConfigurationModel.version)
        binding.selectedTransmitterItemView.setValueText(installation.flashingTransmitter.toString(context))
        // Shows the configured count over the configurable count; for example 3 and 10 render as
        // "3/(10)".
        binding.configurationItemView.setValueText("${installation.totalConfiguredFeatures}/(${installation.totalConfigurableFeatures})")
        // With zero configured features there is nothing to list, so the button is hidden; any
        // positive count shows it.
        binding.seeAllChangesButton.isVisible = installation.totalConfiguredFeatures > 0
        // The scroll view is made visible only here, after every field has been filled from the
        // installation.
        binding.scrollView.isVisible = true
    }
    //endregion
}
