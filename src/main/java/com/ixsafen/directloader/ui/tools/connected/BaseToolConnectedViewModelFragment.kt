/*
 * Base for tool fragments nested under a connected-device screen; it reaches fixed levels up the
 * parent-fragment chain to find both the host holding the shared device model and the navigation
 * fragment that shows the title and loading indicator. When the view is created it sets the
 * subclass's title there, and loading events the superclass leaves unhandled drive that indicator.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseToolConnectedViewModelFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent
        > : BaseDirectLoaderViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    abstract val pageTitle: String

    // Reads and writes go straight to the host fragment, so every fragment under that host sees
    // the same value.
    protected var connectedDeviceModel: ConnectedDeviceModel
        get() = connectionHostRootNavigationFragment.connectedDeviceModel
        set(value) {
            connectionHostRootNavigationFragment.connectedDeviceModel = value
        }

    // Expects this fragment exactly two levels below the navigation fragment; any other nesting
    // makes the cast throw.
    protected val connectedDeviceRootNavigationFragment : ToolsConnectedRootNavigationFragment
        get() = (parentFragment?.parentFragment as ToolsConnectedRootNavigationFragment)

    // The host must sit exactly four parent levels up, under the same cast rule.
    protected val connectionHostRootNavigationFragment : ToolsConnectionHostFragment
        get() = parentFragment?.parentFragment?.parentFragment?.parentFragment as ToolsConnectionHostFragment

    // The host fragment itself serves as the connection host.
    protected val connectionHost : ConnectionHost
        get() = connectionHostRootNavigationFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectedDeviceRootNavigationFragment.setTitle(pageTitle)
    }

    override fun handleLoadingEvent(event: LE) : Boolean {
        // The superclass gets the first chance, so only events it leaves unhandled reach the check
        // below.
        if (super.handleLoadingEvent(event)) return true

        return when (event) {
            is DefaultLoadingEvent.Loading -> {
                // A value of true shows the indicator and false hides it.
                if (event.value) {
                    connectedDeviceRootNavigationFragment.showLoading()
                }
                else {
                    connectedDeviceRootNavigationFragment.hideLoading()
                }
                // Returning true marks the loading event as handled.
                true
            }
            else -> { false }
        }
    }
}
