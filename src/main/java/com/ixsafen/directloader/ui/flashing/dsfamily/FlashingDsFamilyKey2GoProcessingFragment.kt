/*
 * Key2Go processing screen for the DS family, using the string key_2_go as its page title and
 * Dagger for injection. Both ways out, the success path and the skip path, go to finalize
 * installation with the received flow and differ only in the hasChanges flag.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.R
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedKey2GoProcessingFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyKey2GoProcessingViewModel

class FlashingDsFamilyKey2GoProcessingFragment : FlashingSharedKey2GoProcessingFragment<FlashingDsFamilyKey2GoProcessingViewModel>() {

    override val pageTitle: Int = R.string.key_2_go

    private val args: FlashingDsFamilyKey2GoProcessingFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun skipToFinish() {
        // Same rule as on the selection screen: flow equal to KEY_2_GO's code gives false, and any
        // other flow gives true.
        navigateToFinish(args.flow != FlashingFlow.KEY_2_GO.code)
    }

    override fun navigateToFinishSuccess() {
        // After a successful run hasChanges is always true, whatever the flow.
        navigateToFinish(true)
    }

    /**
     * Both finish paths use this helper, so the destination and the flow forwarding are set in one
     * place.
     */
    private fun navigateToFinish(hasChanges: Boolean) {
        val action = FlashingDsFamilyKey2GoProcessingFragmentDirections.actionFlashingDsFamilyKey2GoProcessingFragmentToFlashingDsFamilyFinalizeInstallationFragment(args.flow, hasChanges)
        findNavController().navigate(action)
    }
}
