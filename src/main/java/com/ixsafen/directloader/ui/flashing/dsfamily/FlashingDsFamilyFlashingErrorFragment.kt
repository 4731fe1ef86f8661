/*
 * Shows the DS family flashing error screen by giving the shared error screen the flow and message
 * taken from navigation arguments, and by setting up dependency injection.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingErrorFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFlashingErrorViewModel

class FlashingDsFamilyFlashingErrorFragment :
    FlashingSharedDigitalFlashingErrorFragment<FlashingDsFamilyFlashingErrorViewModel>() {
    private val args by navArgs<FlashingDsFamilyFlashingErrorFragmentArgs>()

    /**
     * As a getter, this converts the flow code string into a FlashingFlow through
     * fromCodeOrDefault on every access.
     */
    override val flow get() = FlashingFlow.fromCodeOrDefault(args.flow)

    override val message get() = args.message

    override fun inject() = getDaggerComponent().inject(this)
}
