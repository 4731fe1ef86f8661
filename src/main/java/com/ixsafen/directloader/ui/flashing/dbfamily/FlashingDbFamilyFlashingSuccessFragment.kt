/*
 * Supplies the DB-family parts of a shared digital-flashing success screen. It reads the change
 * flag and flow from its navigation arguments, and it provides two outgoing navigation actions and
 * Dagger injection for the typed base class.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingSuccessFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFlashingSuccessViewModel

class FlashingDbFamilyFlashingSuccessFragment : FlashingSharedDigitalFlashingSuccessFragment<FlashingDbFamilyFlashingSuccessViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments on first access, so hasChanges and flow must
     * not be read before the arguments are attached.
     */
    private val args: FlashingDbFamilyFlashingSuccessFragmentArgs by navArgs()

    override val hasChanges: Boolean
        get() = args.hasChanges
    override val flow: FlashingFlow
        get() = FlashingFlow.fromCodeOrDefault(args.flow)

    /**
     * The URL becomes the pdfUrl argument of the PDF viewer action.
     */
    override fun navigateToPdfViewer(url: String) {
        val action =
            FlashingDbFamilyFlashingSuccessFragmentDirections.actionFlashingDbFamilySuccessFragmentToFlashingDbFamilyPdfViewerFragment(
                url
            )
        findNavController().navigate(action)
    }

    override fun navigateToDirectWire() {
        val action =
            FlashingDbFamilyFlashingSuccessFragmentDirections.actionFlashingDbFamilySuccessFragmentToFlashingDbFamilyDirectWireFragment()
        findNavController().navigate(action)
    }

    override fun inject() {
        daggerComponent.inject(this)
    }

}
