/*
 * Dashboard screen for home flashing that adds a connection dialog when the DirectLoader or
 * Bitwriter tile is long-pressed, and turns the view model's navigation events into Navigation
 * component moves. Choices in the dialog call back into HomeFlashingRootViewModel, which later
 * emits a NavigationEvent handled here. The connect and scan routes all open the same flashing
 * connection host. They differ only in start destination, device arguments and connect factory
 * name. Guides, smart start activation and vehicle applications share a web view host and choose
 * different start fragments.
 */
package com.ixsafen.directloader.ui.homeflashing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentHomeFlashingRootBinding
import com.ixsafen.directloader.ui.BaseDefaultDashboardFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderviewmodel.HomeFlashingRootViewModel
import com.ixsafen.directloaderviewmodel.HomeFlashingRootViewModel.NavigationEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton

class HomeFlashingRootFragment :
    BaseDefaultDashboardFragment<FragmentHomeFlashingRootBinding, HomeFlashingRootViewModel, HomeFlashingRootViewModel.NavigationEvent>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentHomeFlashingRootBinding =
        FragmentHomeFlashingRootBinding.inflate(inflater, container, false)

    override fun inject() = getDaggerComponent(this).inject(this)

    /**
     * The base class handles the long press first. Only the two tile types below add a dialog, and
     * every other item falls through with no extra action.
     */
    override fun onItemLongPressClick(item: DashboardItemModel) {
        super.onItemLongPressClick(item)

        if (item is HomeFlashingDashboardItemModel) {
            when (item) {
                is HomeFlashingDashboardItemModel.FlashDigital.DirectLoader,
                is HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter,
                -> handleDirectLoaderItemLongPress(item)
                else -> {
                    // Nothing
                }
            }
        }
    }

    /**
     * The dialog depends on whether a DirectLoader name is saved in app settings. With none, there
     * is one button to scan and connect. With a saved name, the positive button's label is
     * formatted with that name and a neutral button goes to the scanner instead. Cancel is added
     * in both cases.
     */
    private fun handleDirectLoaderItemLongPress(item: HomeFlashingDashboardItemModel) {
        // If the fragment is not attached to a context, no dialog is shown.
        val context = context ?: return

        val builder = VoxxAlertDialog.Builder(context).apply {
            setTitle(R.string.directloader)

            // Bitwriter tiles use the BITWRITER factory and DirectLoader tiles use DIGITAL. The
            // factory is only passed by the different-device button; both positive buttons hand
            // the tile item to the view model instead.
            val isBitwriter = item is HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter
            val connectFactory = if (isBitwriter) {
                ConnectAndIdentifyDeviceUseCaseFactory.BITWRITER
            } else {
                ConnectAndIdentifyDeviceUseCaseFactory.DIGITAL
            }

            // Missing app settings count as blank here, so the scan-first choice is offered.
            if (appSettings?.selectedDirectLoaderName.isNullOrBlank()) {
                setPositiveButton(getString(R.string.scan_and_connect_to_a_directloader_device)) { _, _ -> viewModel.navigateTo(item) }
            } else {
                setPositiveButton(String.format(getString(R.string.connect_to_fmt), appSettings?.selectedDirectLoaderName.orEmpty())) { _, _ ->
                    viewModel.navigateTo(item)
                }

                setNeutralButton(R.string.connect_to_a_different_device) { _, _ -> viewModel.navigateToDirectLoaderScan(connectFactory) }
            }
        }

        // Cancel is appended after the branch, so each variant of the dialog can be closed without
        // acting.
        builder.defaultCancelButton().show()
    }

    /**
     * Returns true for every event, including the ones with no action, so each event counts as
     * handled.
     */
    override fun handleNavigationEvent(event: NavigationEvent): Boolean {
        // A connect event passes the event's device name and MAC address and starts at the connect
        // fragment. A scan event passes empty device strings and starts at a scanner fragment. The
        // DS family scan alone passes no connect factory name.
        when (event) {
            is NavigationEvent.DirectLoaderConnect ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(
                        deviceName = event.deviceName,
                        deviceMacAddress = event.deviceMacAddress,
                        startDestinationResId = R.id.flashingDirectLoaderConnectFragment,
                        connectFactoryName = event.connectFactory.factoryName,
                    ),
                )

            is NavigationEvent.DirectLoaderScan ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(
                        deviceName = "",
                        deviceMacAddress = "",
                        startDestinationResId = R.id.flashingDirectLoaderDeviceScannerFragment,
                        connectFactoryName = event.connectFactory.factoryName,
                    ),
                )

            is NavigationEvent.DsFamilyScan ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToFlashingConnectionHostNavigationFragment(
                        deviceName = "",
                        deviceMacAddress = "",
                        startDestinationResId = R.id.flashingDsFamilyDeviceScannerFragment,
                        connectFactoryName = null,
                    ),
                )

            is NavigationEvent.PeripheralsScan,
            is NavigationEvent.CcmScan,
            -> {
                // Not implemented
            }

            is NavigationEvent.DirectWire ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToDirectWireMainFragment(),
                )

            is NavigationEvent.Guides ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToWebViewHostNavigationFragment(
                        startDestinationResId = R.id.guidesWebViewFragment,
                    ),
                )

            // This branch and the two after it are matched by equality rather than by type. The
            // first two reuse the web view host with different start fragments.
            NavigationEvent.SmartStartActivation ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToWebViewHostNavigationFragment(
                        startDestinationResId = R.id.smartStartActivationWebViewFragment,
                    ),
                )

            NavigationEvent.VehicleApplications ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToWebViewHostNavigationFragment(
                        startDestinationResId = R.id.vehicleApplicationsWebViewFragment,
                    ),
                )

            // Unlike the web routes, vehicle solutions goes to its own host and takes no
            // arguments.
            NavigationEvent.VehicleSolutions ->
                findNavController().navigate(
                    HomeFlashingRootFragmentDirections.actionHomeFlashingRootFragmentToVehicleSolutionsHostNavigationFragment(),
                )
        }

        return true
    }
}
