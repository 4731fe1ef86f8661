/*
 * Hosts the flashing connection navigation graph inside the shared root layout. The base class
 * receives the graph and nav host ids, and this class inflates the shared binding and injects
 * itself through the Dagger component.
 */
package com.ixsafen.directloader.ui.flashing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding

class FlashingConnectionHostNavigationFragment :
    BaseConnectionHostRootNavigationFragment<FragmentSharedNavigationRootBinding>() {
    override val graphId = R.navigation.flashing_connection_host_navigation
    override val navHostId = R.id.root_nav_host

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedNavigationRootBinding {
        // The view is not attached to the container here, because the fragment framework adds the
        // returned root view itself.
        return FragmentSharedNavigationRootBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
