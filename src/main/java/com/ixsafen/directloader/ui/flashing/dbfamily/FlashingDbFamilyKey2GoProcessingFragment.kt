/*
 * Key2Go processing screen for the DB family; the shared base fragment calls these overrides, and
 * both exits lead to the finalize installation screen with the incoming flow passed through
 * unchanged. The flow argument is read lazily from the navigation arguments and decides whether a
 * skipped run still counts as a change.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoProcessingFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyKey2GoProcessingViewModel

class FlashingDbFamilyKey2GoProcessingFragment :
    FlashingSharedKey2GoProcessingFragment<FlashingDbFamilyKey2GoProcessingViewModel>() {

  private val args: FlashingDbFamilyKey2GoProcessingFragmentArgs by navArgs()

  override val pageTitle: Int = R.string.key_2_go

  override fun inject() {
    getDaggerComponent().inject(fragment = this)
  }

  override fun skipToFinish() {
    // For example, arriving from the pending screen with the KEY_2_GO code gives hasChanges false,
    // and any other flow code gives true.
    navigateToFinish(hasChanges = args.flow != FlashingFlow.KEY_2_GO.code)
  }

  override fun navigateToFinishSuccess() {
    navigateToFinish(hasChanges = true)
  }

  private fun navigateToFinish(hasChanges: Boolean) {
    findNavController().navigate(
        directions =
            FlashingDbFamilyKey2GoProcessingFragmentDirections
                .actionFlashingDbFamilyKey2GoProcessingFragmentToFlashingDbFamilyFinalizeInstallationFragment(
                    flow = args.flow, hasChanges = hasChanges))
  }
}
