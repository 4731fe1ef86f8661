/*
 * Debug screen that only inflates its layout and sets up nothing at runtime, so whatever it shows
 * comes entirely from the layout file.
 */
package com.ixsafen.directloader.ui.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.databinding.FragmentSettingsDebugStylesheetBinding
import com.ixsafen.voxxuishared.fragment.BaseFragment

class SettingsDebugStylesheetFragment : BaseFragment<FragmentSettingsDebugStylesheetBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsDebugStylesheetBinding {
        // The root is not attached here because the fragment framework adds the returned view to
        // the container itself.
        return FragmentSettingsDebugStylesheetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
