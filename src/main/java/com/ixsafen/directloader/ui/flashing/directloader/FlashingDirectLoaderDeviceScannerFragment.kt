/*
 * Shows the shared BLE scanner screen set up for picking a DirectLoader device, with the footer
 * hidden, filtering off and selection on. When the view model reports a selected device, the
 * fragment passes the device's name and MAC address to the nearest connection host ancestor. It
 * then navigates to the connect screen, forwarding the connect factory it received as its own
 * navigation argument.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsBleScannerBinding
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.ui.tools.blescanner.BaseBleScannerFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.directloaderviewmodel.DirectLoaderDeviceScannerViewModel

class FlashingDirectLoaderDeviceScannerFragment : BaseBleScannerFragment<DirectLoaderDeviceScannerViewModel>() {

    private val args: FlashingDirectLoaderDeviceScannerFragmentArgs by navArgs()

    /**
     * If context is null on first access, the title becomes an empty string, and lazy keeps that
     * value for later reads.
     */
    override val pageTitle: String by lazy { context?.getString(R.string.directloader) ?: "" }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentToolsBleScannerBinding {
        val rootBinding = super.createViewBinding(inflater, container, savedInstanceState)
        with(rootBinding) {
            footerLayout.visibility = View.GONE
        }
        return rootBinding
    }

    override fun loadParameters() {
        allowFilter = false
        allowSelection = true
    }

    override fun loadFilterParams() {
    }

    override fun handleDataEvent(event: BaseBleScannerViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        // Every event yields true, whatever the superclass handler returned for it.
        return when (event) {
            is BaseBleScannerViewModel.DataEvent.DeviceSelected -> {
                // Walk up the fragment hierarchy to the nearest connection host
                var parent: Fragment? = parentFragment
                // The loop stops at the first ancestor of the host type; if there is none, it ends
                // with null and the update below is skipped, but navigation still happens.
                while (parent != null && parent !is BaseConnectionHostRootNavigationFragment<*>) {
                    parent = parent.parentFragment
                }
                (parent as? BaseConnectionHostRootNavigationFragment<*>)?.updateDeviceInfo(
                    event.device.name ?: "", event.device.macAddress)
                // This runs after the host update, so the host already holds this device's name
                // and address when the connect screen opens; a device with no name is passed as an
                // empty string.
                findNavController().navigate(
                    FlashingDirectLoaderDeviceScannerFragmentDirections.actionFlashingDirectLoaderDeviceScannerFragmentToFlashingDirectLoaderConnectFragment(
                        event.device.name ?: "", event.device.macAddress, args.connectFactory
                    )
                )
                true
            }
            else -> true
        }
    }
}
