/*
 * Reuses the shared see-all-changes screen for the Bitwriter view model, adding only dependency
 * injection through the Dagger component.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedSeeAllChangesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterSeeAllChangesViewModel

class FlashingBitwriterSeeAllChangesFragment : FlashingSharedSeeAllChangesFragment<FlashingBitwriterSeeAllChangesViewModel>() {
    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
