/*
 * Hosts the DS-family device main screen on top of a shared digital-device main fragment, and
 * turns view model navigation events and the base class's navigation hooks into NavController
 * moves. handleNavigationEvent first hands each event to the base class, then maps every
 * NavigationEvent subtype to a destination and returns true for each. A Home event pops back to
 * the root, after an erase confirmation dialog when a hard reset happened. The Key2Go destinations
 * receive FlashingFlow.KEY_2_GO.code as their flow argument.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalDeviceMainFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyDigitalDeviceMainViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.success

class FlashingDsFamilyMainFragment : FlashingSharedDigitalDeviceMainFragment<FlashingDsFamilyDigitalDeviceMainViewModel, FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent>() {

    /**
     * Hands this fragment to the Dagger component so that its injected members get set.
     */
    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun handleNavigationEvent(event: FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent): Boolean {
        // The base class's return value is ignored, so the result comes only from the when below.
        super.handleNavigationEvent(event)

        // This when is an expression with no else branch, so it must cover every NavigationEvent
        // subtype; adding a subtype will not compile until it gets a branch here.
        return when (event) {
            is FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent.NewConfiguration -> {
                val directions =
                    FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyConfigurationTypeFragment()
                findNavController().navigate(directions)
                true
            }
            is FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent.Home -> {
                // When didHardReset is true, the pop waits until the user taps OK on the success
                // dialog; otherwise it happens at once.
                if (event.didHardReset) {
                    VoxxAlertDialog.Builder(requireContext())
                        .success()
                        .setMessage(R.string.your_device_has_been_erased)
                        .defaultOkButton { _, _ ->
                            popBackToRoot()
                        }
                        .configure()
                        .show()
                } else {
                    popBackToRoot()
                }
                true
            }
            is FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent.EditConfiguration -> {
                val directions =
                    FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyInstallationOverviewFragment()
                findNavController().navigate(directions)
                true
            }
            is FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent.Sensors -> {
                val directions =
                    FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyBusScannerFragment()
                findNavController().navigate(directions)
                true
            }
            is FlashingDsFamilyDigitalDeviceMainViewModel.NavigationEvent.DirectLoaderSwitchToMaintenancePort -> {
                val directions =
                    FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment()
                findNavController().navigate(directions)
                true
            }
        }
    }

    override fun navigateToStartKey2Go() {
        val directions =
            FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoInitialFragment(
                FlashingFlow.KEY_2_GO.code,
                true
            )
        findNavController().navigate(directions)
    }

    override fun navigateToWhitelistExplorer() {
        val directions =
            FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyWhitelistFragment()
        findNavController().navigate(directions)
    }

    override fun navigateToKey2GoProcessing() {
        val directions =
            FlashingDsFamilyMainFragmentDirections.actionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoProcessingFragment(
                FlashingFlow.KEY_2_GO.code,
            )
        findNavController().navigate(directions)
    }

    override fun navigateToAdvancedSensors() {
        // Does not navigate here; it delegates to the view model, while the Sensors branch above
        // is where navigation to the bus scanner happens.
        viewModel.navigateToSensors()
    }

    override fun navigateToFirmwareUpdateFragment() {
        // The safe call skips navigation entirely when flashingRootNavigationFragment is null.
        flashingRootNavigationFragment?.navigateToFirmwareUpdateFragment()
    }
}
