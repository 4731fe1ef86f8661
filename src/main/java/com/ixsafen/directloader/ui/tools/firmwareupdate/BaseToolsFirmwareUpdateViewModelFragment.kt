/*
 * Base for the pages of the firmware update flow that come after a device is chosen. Each page
 * reaches up to the device-selected root fragment that hosts it and sets its own title there when
 * created. It also reads the chosen device's name and MAC address from that root, so pages need no
 * device arguments of their own. Subclasses supply pageTitle and the usual view-model event types.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseToolsFirmwareUpdateViewModelFragment<B: ViewBinding, VM: ViewModel<NE, DE, EE, VE, LE>, NE: ViewModelNavigationEvent, DE: ViewModelDataEvent, EE: ViewModelErrorEvent, VE: ViewModelValidationEvent, LE: ViewModelLoadingEvent> :
    BaseDirectLoaderViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, when the fragment is attached and parentFragment can be
        // resolved; a null pageTitle is passed through as is.
        rootNavigationFragment.setTitle(pageTitle)
    }

    /**
     * Read anew on each access through rootNavigationFragment. The cast there throws if this page
     * is not nested two levels under that root type.
     */
    val selectedDeviceName: String get() {
        return rootNavigationFragment.getDeviceName()
    }

    val selectedDeviceMacAddress: String get() {
        return rootNavigationFragment.getDeviceMacAddress()
    }

    // The device-selected root sits two levels up: nav host fragment, then the root itself
    val rootNavigationFragment: ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment
        get() = parentFragment?.parentFragment as ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment

    abstract val pageTitle: String?
}
