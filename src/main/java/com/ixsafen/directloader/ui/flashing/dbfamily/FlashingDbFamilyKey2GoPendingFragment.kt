/*
 * Fills in the shared Key2Go pending fragment's hooks for the DB family: injection through the
 * Dagger component and the two screens it can navigate to.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoPendingFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoPendingViewModel

class FlashingDbFamilyKey2GoPendingFragment :
    FlashingSharedKey2GoPendingFragment<FlashingDbFamilyKey2GoPendingViewModel>() {

  override fun inject() {
    getDaggerComponent().inject(fragment = this)
  }

  /**
   * Always passes the KEY_2_GO flow code, so a skipToFinish on the processing screen finishes with
   * hasChanges false.
   */
  override fun navigateToComputeKey2Go() {
    findNavController().navigate(
        directions =
            FlashingDbFamilyKey2GoPendingFragmentDirections
                .actionFlashingKey2GoPendingFragmentToFlashingDbFamilyKey2GoProcessingFragment(
                    flow = FlashingFlow.KEY_2_GO.code))
  }

  /**
   * This action carries no arguments, so the main screen receives no flow value.
   */
  override fun navigateToInstallationMain() {
    findNavController().navigate(
        directions =
            FlashingDbFamilyKey2GoPendingFragmentDirections
                .actionFlashingKey2GoPendingFragmentToFlashingDbFamilyMainFragment())
  }
}
