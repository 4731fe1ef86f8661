/*
 * Shows a read-only summary of the current DS-family installation and sends the user to the
 * changes list, the feature configuration or the flashing step. onViewCreated attaches the three
 * click listeners that navigate, and onBindViewModelLiveData refills every row each time the view
 * model's installation LiveData emits. The content container is made visible once an emission has
 * filled the rows, and the all-changes button is shown only while at least one feature is
 * configured. The view binding, injection and page title are supplied to the shared connected base
 * fragment through overrides.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyInstallationOverviewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyInstallationOverviewViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingDsFamilyInstallationOverviewFragment : FlashingBaseConnectedFragment<
        FragmentFlashingDsFamilyInstallationOverviewBinding,
        FlashingDsFamilyInstallationOverviewViewModel,
        FlashingDsFamilyInstallationOverviewViewModel.NavigationEvent,
        FlashingDsFamilyInstallationOverviewViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent,
        FlashingDsFamilyInstallationOverviewViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

  /**
   * Inflated with attachToParent set to false, because the fragment's container attaches the root
   * view itself.
   */
  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): FragmentFlashingDsFamilyInstallationOverviewBinding =
    FragmentFlashingDsFamilyInstallationOverviewBinding.inflate(inflater, container, false)

  override fun inject() = daggerComponent.inject(this)

  override val pageTitle: Int = R.string.installation_overview

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // viewBinding is nullable, so listeners are attached only when a binding exists.
    viewBinding?.run {
      seeAllChangesButton.setOnClickListener {
        val action = FlashingDsFamilyInstallationOverviewFragmentDirections
          .actionFlashingDsFamilyInstallationOverviewFragmentToFlashingSharedSeeAllChangesFragment()
        findNavController().navigate(action)
      }

      configurationItemView.setOnClickListener {
        // The single boolean argument of this action is always false for entries from this screen.
        val action = FlashingDsFamilyInstallationOverviewFragmentDirections
          .actionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFeatureConfigurationCategoryFragment(
            false)
        findNavController().navigate(action)
      }

      flashButton.setOnClickListener {
        val action = FlashingDsFamilyInstallationOverviewFragmentDirections
          .actionFlashingDsFamilyInstallationOverviewFragmentToFlashingDsFamilyFlashingFragment()
        findNavController().navigate(action)
      }
    }
  }

  override fun onBindViewModelLiveData() {
    super.onBindViewModelLiveData()

    // Observing with viewLifecycleOwner ties the observer to the view, so it stops with the view
    // and does not pile up when the view is recreated.
    viewModel.installation.observe(viewLifecycleOwner) { currentInstallation ->
      viewBinding?.run {
        firmwareItemView.setValueText(currentInstallation.firmwareName)

        // localizedStringId maps the transmission and the system type to string resource ids, and
        // getString turns those ids into the shown text.
        transmissionItemView.setValueText(getString(currentInstallation.transmission.localizedStringId))

        systemTypeItemView.setValueText(getString(currentInstallation.systemType.localizedStringId))

        // The 3x lock start row is hidden when the installation returns null for it. The row's
        // text is still set on the next line, with null in that case.
        threeXLockStartItemView.isVisible = currentInstallation.getThreeXLockStartValue() != null
        threeXLockStartItemView.setValueText(currentInstallation.getThreeXLockStartValue()?.publicName)

        // Ports are joined one per line, with a line break added before every port except the
        // first. For example, ports A, B and C give "A\nB\nC" with no trailing break, and an empty
        // port list gives an empty string.
        portConfigurationItemView.setValueText(buildString {
          currentInstallation.ports.allPorts.forEachIndexed { index, port ->
            if (index > 0) {
              appendLine()
            }
            val portName = getString(port.localizedStringId)
            append(portName)
          }
        })

        temperatureSensorItemView.setValueText(currentInstallation.tempSensor?.text)

        // Only the brand decides the branch. When no brand is set, the localized no-remote text
        // replaces the brand/remote pair.
        if (currentInstallation.remoteBrand != null) {
          brandAndRemoteItemView.setValueText("${currentInstallation.remoteBrand?.name} / ${currentInstallation.remote?.name}")
        } else {
          brandAndRemoteItemView.setValueText(getString(R.string.no_remote))
        }

        // Shows the configured count over the configurable count, with the second number in
        // parentheses. For example, 3 of 10 gives "3/(10)".
        configurationItemView.setValueText("${currentInstallation.totalConfiguredFeatures}/(${currentInstallation.totalConfigurableFeatures})")
        // With zero configured features there are no changes to list, so the button is hidden.
        seeAllChangesButton.isVisible = currentInstallation.totalConfiguredFeatures > 0

        // The container is revealed after the rows above are filled, so the content appears with
        // its values already in place.
        contentView.isVisible = true
      }
    }
  }
}
