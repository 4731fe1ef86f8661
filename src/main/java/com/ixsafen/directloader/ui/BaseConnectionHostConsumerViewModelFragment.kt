/*
 * Base fragment for screens nested under a BaseConnectionHostRootNavigationFragment, giving them
 * that host's BLE connect factory and current connection. Each access walks up the parent fragment
 * chain again, so nothing is cached, and the host found can change if the fragment is moved.
 */
package com.ixsafen.directloader.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseConnectionHostConsumerViewModelFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent
        > : BaseDirectLoaderViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    open val connectionHostFragment: BaseConnectionHostRootNavigationFragment<*>
        get() {
            var fragment: Fragment? = parentFragment
            // Stops at the nearest ancestor of the host type. For example, with the parents Pager
            // and then Host, the loop steps past Pager and ends on Host.
            while (fragment != null && fragment !is BaseConnectionHostRootNavigationFragment<*>) {
                fragment = fragment.parentFragment
            }
            // Throws when no ancestor is a host, including when the fragment has no parent. This
            // fragment must be attached inside a host before any member that uses this property is
            // read.
            if (fragment == null) throw RuntimeException("Connection Host Fragment not found in the stack")
            if (fragment is BaseConnectionHostRootNavigationFragment<*>) return fragment
            else throw RuntimeException("Last fragment in the stack is not a Connection Host Fragment")
        }

    open fun getBleConnectFactory(): BleConnectFactory = connectionHostFragment.bleConnectFactory

    // May be null while the host has no connection. It reads the host's field on each access
    // rather than keeping its own copy.
    open val currentConnection: VoxxDigitalBleConnection? get() = connectionHostFragment.currentConnection
}
