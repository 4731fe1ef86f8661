/*
 * Shows a PDF through GenericPdfViewerFragment, taking its address from the navigation arguments
 * that the Directions factories fill in.
 */
package com.ixsafen.directloader.ui.webview

import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.shared.GenericPdfViewerFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent

class PdfViewFragment() : GenericPdfViewerFragment() {
    /**
     * Parsed lazily on first access, so pdfUrl needs the fragment's arguments to be attached.
     */
    private val args: PdfViewFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override val pdfUrl: String get() = args.pdfUrl
}
