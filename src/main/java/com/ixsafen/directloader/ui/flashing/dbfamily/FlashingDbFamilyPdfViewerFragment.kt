/*
 * Points the shared PDF viewer at the pdfUrl taken from this destination's navigation arguments,
 * and changes nothing else.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedPdfViewerFragment

class FlashingDbFamilyPdfViewerFragment : FlashingSharedPdfViewerFragment() {

    private val args: FlashingDbFamilyPdfViewerFragmentArgs by navArgs()

    override val pdfUrl get() =
        args.pdfUrl
}
