/*
 * Shows a PDF through the shared viewer, taking the document location from the pdfUrl navigation
 * argument instead of a fixed value.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedPdfViewerFragment

class FlashingDsFamilyPdfViewerFragment : FlashingSharedPdfViewerFragment() {
	private val args by navArgs<FlashingDsFamilyPdfViewerFragmentArgs>()

	override val pdfUrl get() = args.pdfUrl
}
