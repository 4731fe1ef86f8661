/*
 * Opens a PDF viewer in the flashing flow. Once its view exists, it enables back navigation. If an
 * ancestor root navigation fragment is found, it also shows that fragment's toolbar back button
 * and sets its title to the guides string.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.View
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.shared.GenericPdfViewerFragment

abstract class FlashingSharedPdfViewerFragment : GenericPdfViewerFragment() {

    /**
     * Walks up the parentFragment chain and returns the nearest
     * FlashingBaseConnectedRootNavigationFragment, or null when no ancestor is one.
     */
    private fun getFlashingRootNavigationFragment(): FlashingBaseConnectedRootNavigationFragment? {
        var parent = parentFragment
        while (parent != null && parent !is FlashingBaseConnectedRootNavigationFragment) {
            parent = parent.parentFragment
        }

        return parent as? FlashingBaseConnectedRootNavigationFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        allowBackNavigation()

        // If there is no such ancestor or its binding is null, its toolbar and title are left
        // unchanged.
        getFlashingRootNavigationFragment()?.let { flashingRootNavigationFragment ->
            flashingRootNavigationFragment.getViewBinding()?.let { viewBinding ->
                viewBinding.toolbar.showBackButton = true
                flashingRootNavigationFragment.setTitle(R.string.guides)
            }
        }
    }
}
