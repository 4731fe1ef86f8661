/*
 * Error screen for the db-family flashing flow. It reads its navigation arguments and passes the
 * flow code and the optional message to the shared digital flashing error base class through the
 * overridden members.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingErrorFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFlashingErrorViewModel

class FlashingDbFamilyFlashingErrorFragment :
    FlashingSharedDigitalFlashingErrorFragment<FlashingDbFamilyFlashingErrorViewModel>() {

    /**
     * navArgs() resolves this lazily on first access, so it must not be read before the fragment
     * has its arguments.
     */
    private val args: FlashingDbFamilyFlashingErrorFragmentArgs by navArgs()

    override fun inject() = getDaggerComponent().inject(this)

    override val flow: FlashingFlow get() = FlashingFlow.fromCodeOrDefault(args.flow)

    override val message: String? get() = args.message
}
