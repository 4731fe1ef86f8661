/*
 * DS-family Key2Go pending screen. The shared pending base decides when to move on, and this
 * subclass supplies the Dagger injection and the two destinations.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoPendingFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoPendingViewModel

class FlashingDsFamilyKey2GoPendingFragment : FlashingSharedKey2GoPendingFragment<FlashingDsFamilyKey2GoPendingViewModel>() {
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * The processing screen is always opened with the KEY_2_GO flow code, because nothing here
     * reads incoming arguments to forward.
     */
    override fun navigateToComputeKey2Go() {
        findNavController().navigate(FlashingDsFamilyKey2GoPendingFragmentDirections.actionFlashingKey2GoPendingFragmentToFlashingDsFamilyKey2GoProcessingFragment(FlashingFlow.KEY_2_GO.code))
    }

    override fun navigateToInstallationMain() {
        findNavController().navigate(FlashingDsFamilyKey2GoPendingFragmentDirections.actionFlashingKey2GoPendingFragmentToFlashingDsFamilyMainFragment())
    }
}
