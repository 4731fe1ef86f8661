/*
 * Turns the DB Family main screen's navigation events into fragment navigation, and supplies the
 * Key2Go and firmware-update destinations required by the shared digital-device base class. Year
 * selection and edit configuration go straight to their screens through
 * FlashingDbFamilyMainFragmentDirections. Home returns to the root, first showing a success dialog
 * when the device was hard reset. Dependencies come from the Dagger component through inject().
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalDeviceMainFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyDigitalDeviceMainViewModel
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent.EditConfiguration
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent.Home
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent.YearSelection
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.success

/**
 * Extension of [FlashingSharedDigitalDeviceMainFragment] for the DB Family
 * type of digital devices.
 */
class FlashingDbFamilyMainFragment :
  FlashingSharedDigitalDeviceMainFragment<FlashingDbFamilyDigitalDeviceMainViewModel,
      FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent>() {

  override fun inject() = getDaggerComponent().inject(this)

  /**
   * Every event type is handled in the when, so the method returns true for all of them.
   */
  override fun handleNavigationEvent(
      event: FlashingDbFamilyDigitalDeviceMainViewModel.NavigationEvent): Boolean {
    when (event) {
      is YearSelection ->
        findNavController().navigate(
            FlashingDbFamilyMainFragmentDirections.actionFlashingDbFamilyMainFragmentToFlashingDbFamilyVehicleYearSelectionFragment())
      is Home -> {
        // After a hard reset, the pop to root is deferred until the user taps OK, so the erase
        // confirmation is seen before the screen leaves.
        if (event.didHardReset) {
          VoxxAlertDialog
              .Builder(requireContext())
              .success()
              .setMessage(R.string.your_device_has_been_erased)
              .defaultOkButton { _, _ ->
                popBackToRoot()
              }.configure()
              .show()
        } else {
          // Without a reset there is nothing to confirm, so the fragment returns to the root at
          // once.
          popBackToRoot()
        }
      }
      is EditConfiguration -> findNavController().navigate(
          FlashingDbFamilyMainFragmentDirections
              .actionFlashingDbFamilyMainFragmentToFlashingDbFamilyInstallationOverviewFragment()
      )
    }
    return true
  }

  /**
   * Starting Key2Go from here allows back navigation and tags the flow with the KEY_2_GO code.
   */
  override fun navigateToStartKey2Go() = findNavController().navigate(
      FlashingDbFamilyMainFragmentDirections
          .actionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoInitialFragment(
              allowNavigateBack = true,
              flow = FlashingFlow.KEY_2_GO.code))

  /**
   * Only the flow code is passed, since the processing screen takes no back-navigation flag.
   */
  override fun navigateToKey2GoProcessing() = findNavController().navigate(
      FlashingDbFamilyMainFragmentDirections
          .actionFlashingDbFamilyMainFragmentToFlashingDbFamilyKey2GoProcessingFragment(
              flow = FlashingFlow.KEY_2_GO.code))

  /**
   * The safe call makes this a no-op when flashingRootNavigationFragment is null.
   */
  override fun navigateToFirmwareUpdateFragment() {
    flashingRootNavigationFragment
        ?.navigateToFirmwareUpdateFragment()
  }
}
