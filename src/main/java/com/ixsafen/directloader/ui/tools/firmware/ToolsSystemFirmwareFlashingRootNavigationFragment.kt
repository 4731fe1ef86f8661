/*
 * Hosts the system firmware flashing flow. The fragment names the navigation graph and the nav
 * host view id for its connection-host base class, inflates the shared navigation-root layout, and
 * requests injection through the Dagger component.
 */
package com.ixsafen.directloader.ui.tools.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding

class ToolsSystemFirmwareFlashingRootNavigationFragment: BaseConnectionHostRootNavigationFragment<FragmentSharedNavigationRootBinding>() {
    override val graphId: Int = R.navigation.tools_firmware_flashing_navigation
    override val navHostId: Int = R.id.root_nav_host

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedNavigationRootBinding {
        // Passing false leaves the inflated root detached: the container only supplies layout
        // parameters, and the fragment framework attaches the returned view.
        return FragmentSharedNavigationRootBinding.inflate(layoutInflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
