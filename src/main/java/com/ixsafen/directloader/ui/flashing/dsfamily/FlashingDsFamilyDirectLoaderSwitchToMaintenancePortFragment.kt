/*
 * Shows the maintenance-port warning screen of the dsfamily flashing flow and moves on to the bus
 * scanner once the view model reports success. Before the view model loads, it copies the current
 * connection from the host fragment into the view model, and stops with an error dialog if there
 * is none. The proceed button calls updateAndContinue on the view model. The warning text is an
 * HTML string resource that a processor adjusts before it is shown in the WebView. The view
 * model's Updating error shows a generic error dialog, and its Next event triggers the navigation.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.webviewhtmlprocessor.DirectLoaderSwitchDs4ToMaintenancePortWarningWebViewHtmlProcessor
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.WebViewFactoryImpl
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment : FlashingBaseConnectedFragment<FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding, FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel, FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.NavigationEvent, FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override val pageTitle = R.string.sensors

    override fun inject() {
        daggerComponent.inject(fragment = this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentFlashingDsFamilyDirectLoaderSwitchToMaintenancePortBinding.inflate(inflater, container, false)

    override fun loadViewModel() {
        // Both the host fragment and its current connection may be absent, and either case gives
        // null here.
        val connection = flashingRootConnectionHostFragment?.currentConnection
        if (connection == null) {
            // Pressing OK pops this screen off the back stack, and the early return means
            // super.loadViewModel() never runs, so the view model is never loaded without a
            // connection.
            VoxxAlertDialog.Builder(requireContext()).error().setMessage(R.string.missing_connection_message).defaultOkButton { _, _ -> findNavController().popBackStack() }.configure().show()
            return
        }

        // The connection is assigned before super.loadViewModel(), so it is already in place when
        // the base class starts loading.
        viewModel.connection = connection

        super.loadViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, neither the button nor the WebView is wired.
        val binding = this.viewBinding ?: return
        // The click listener holds the fragment only weakly, so a click after the fragment is gone
        // does nothing.
        val reference = WeakReference(this)

        binding.proceedButton.setOnClickListener { reference.get()?.viewModel?.updateAndContinue() }

        val html = getString(R.string.directloader_update_port_maintenance_message_html)

        // The HTML from the string resource goes through the warning processor before the WebView
        // loads it.
        WebViewFactoryImpl().loadHtml(binding.webView, html, DirectLoaderSwitchDs4ToMaintenancePortWarningWebViewHtmlProcessor(requireContext()))
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class handles the shared error events first, and only events it declines reach
        // the checks below.
        if (super.handleErrorEvent(event)) {
            return true
        }

        return when (event) {
            is FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.ErrorEvent -> {
                // The Updating error shows the generic error message with an OK button that has no
                // callback attached.
                when (event) {
                    is FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.ErrorEvent.Updating -> VoxxAlertDialog.Builder(requireContext()).error().setMessage(R.string.generic_error_message).defaultOkButton().configure().show()
                }

                // Any subtype of this view model's ErrorEvent counts as handled, and other events
                // return false.
                true
            }
            else -> false
        }
    }

    /**
     * The when is exhaustive over NavigationEvent, and its only case, Next, opens the bus scanner
     * screen.
     */
    override fun handleNavigationEvent(event: FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.NavigationEvent): Boolean = when (event) {
        is FlashingDsFamilyDirectLoaderSwitchToMaintenancePortViewModel.NavigationEvent.Next -> {
            findNavController().navigate(FlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragmentDirections.actionFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragmentToFlashingDsFamilyBusScannerFragment())
            true
        }
    }
}
