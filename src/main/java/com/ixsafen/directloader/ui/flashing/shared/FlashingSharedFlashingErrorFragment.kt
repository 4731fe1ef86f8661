/*
 * Shows the terminal error page after a failed flash and locks the user on it. When the fragment
 * is created, it clears the root connection host's BLE connect factory. On each start, it hides
 * the process-info area of the root navigation fragment and recolors its device area. Once the
 * view exists, it removes the back button and blocks back navigation.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFlashingErrorViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Handles an error occurred while flashing a firmware.
 */
abstract class FlashingSharedFlashingErrorFragment<VB: ViewBinding, VM: FlashingSharedFlashingErrorViewModel<*>>
    : FlashingBaseConnectedFragment<VB, VM,
    FlashingSharedFlashingErrorViewModel.NavigationEvent,
    FlashingSharedFlashingErrorViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingSharedFlashingErrorViewModel.ValidationEvent,
    DefaultLoadingEvent>() {

    override val pageTitle: Int = R.string.error

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists; if there is no host fragment or
        // factory, the safe calls make this a no-op.
        flashingRootConnectionHostFragment?.bleConnectFactory?.clear()
    }

    /**
     * Reapplied on every start because these changes go to the root navigation fragment's views,
     * which this fragment does not own.
     */
    override fun onStart() {
        super.onStart()

        val flashingRootNavigationFragment = this.flashingRootNavigationFragment
        flashingRootNavigationFragment?.processInfoVisibility = DeviceConnectedRootNavigationFragment.ProcessInfoVisibilityType.HIDDEN
        flashingRootNavigationFragment?.getViewBinding()?.apply {
            processInfoLayout.visibility = View.GONE
            val backgroundColor = ContextCompat.getColor(requireContext(), R.color.top_level_3_background)
            deviceLayout.setBackgroundColor(backgroundColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBackButton()
        preventBackNavigation()
    }

}
