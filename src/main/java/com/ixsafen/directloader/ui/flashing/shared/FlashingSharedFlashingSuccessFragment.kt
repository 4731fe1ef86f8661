/*
 * Shows the terminal success page after flashing and hands the installation result to subclasses.
 * Like the error page, it clears the BLE connect factory on create, blocks back navigation once
 * the view exists, and restyles the root navigation fragment on every start. Here both the device
 * and process-info areas are hidden and the toolbar is recolored. The NE type parameter ties the
 * view model's navigation event type to the one the fragment handles.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFlashingSuccessViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

/**
 * Displays success after flashing process
 */
abstract class FlashingSharedFlashingSuccessFragment<VB: ViewBinding, VM: FlashingSharedFlashingSuccessViewModel<*, NE>, NE: ViewModelNavigationEvent>
    : FlashingBaseConnectedFragment<VB, VM,
    NE,
    FlashingSharedFlashingSuccessViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingSharedFlashingSuccessViewModel.ValidationEvent,
    DefaultLoadingEvent>() {

    override val pageTitle: Int = R.string.success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation; with no host fragment or no factory, nothing is
        // cleared.
        flashingRootConnectionHostFragment?.bleConnectFactory?.clear()
    }

    /**
     * Repeated on each start because the root navigation fragment's views are shared across pages
     * and may have been restyled by another page.
     */
    override fun onStart() {
        super.onStart()

        val flashingRootNavigationFragment = this.flashingRootNavigationFragment
        flashingRootNavigationFragment?.processInfoVisibility = DeviceConnectedRootNavigationFragment.ProcessInfoVisibilityType.HIDDEN
        flashingRootNavigationFragment?.getViewBinding()?.apply {
            deviceLayout.visibility = View.GONE
            processInfoLayout.visibility = View.GONE
            val backgroundColor = ContextCompat.getColor(requireContext(), R.color.top_level_3_background)
            toolbar.setBackgroundColor(backgroundColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBackButton()
        preventBackNavigation()
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed and begin again
     * for a new view. Each emitted installation is non-null asserted and passed to
     * handleInstallation.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.installation.observe(viewLifecycleOwner) { handleInstallation(it!!) }
    }

    abstract fun handleInstallation(installation: InstallationDataModel)

}
