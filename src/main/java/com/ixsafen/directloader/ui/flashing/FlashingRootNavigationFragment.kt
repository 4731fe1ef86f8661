/*
 * Provides a root navigation fragment with the same shared layout, nav host id and Dagger
 * injection as the connection host fragment. The difference is that graphId is 0 here instead of a
 * navigation resource id.
 */
package com.ixsafen.directloader.ui.flashing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding

class FlashingRootNavigationFragment :
    BaseConnectionHostRootNavigationFragment<FragmentSharedNavigationRootBinding>() {
    /**
     * Unlike the connection host fragment, no navigation resource is named here; the base class
     * receives 0 as the graph id.
     */
    override val graphId: Int = 0
    override val navHostId = R.id.root_nav_host

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedNavigationRootBinding {
        return FragmentSharedNavigationRootBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
