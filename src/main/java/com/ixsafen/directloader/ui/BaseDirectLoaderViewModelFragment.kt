/*
 * Base fragment over the Bluetooth view-model fragment that applies the default toolbar
 * configuration once the view is created. It also drives the host MainActivity's loading indicator
 * from loading events. The base handler sees each event first, and only
 * DefaultLoadingEvent.Loading events it leaves unhandled show or hide the indicator. Destroying
 * the fragment also hides the indicator.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseDirectLoaderViewModelFragment<
        VB: ViewBinding,
        VM: ViewModel<NE, DE, EE, VE, LE>,
        NE: ViewModelNavigationEvent,
        DE: ViewModelDataEvent,
        EE: ViewModelErrorEvent,
        VE: ViewModelValidationEvent,
        LE: ViewModelLoadingEvent
        > : BaseBluetoothViewModelFragment<VB, VM, NE, DE, EE, VE, LE>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultDirectloaderToolbarConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*------------------------- Event handlers ---------------------------*/

    override fun handleLoadingEvent(event: LE): Boolean {
        // Example: an unhandled Loading(true) shows the indicator and Loading(false) hides it, and
        // both return true. Other loading event types return false. A host that is not a
        // MainActivity leaves the indicator untouched, although Loading still returns true.
        return when {
            super.handleLoadingEvent(event) -> true
            event is DefaultLoadingEvent -> {
                when (event) {
                    is DefaultLoadingEvent.Loading -> {
                        if (event.value)
                            (activity as? MainActivity)?.showLoading()
                        else
                            (activity as? MainActivity)?.hideLoading()
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    override fun onDestroy() {
        // Hides the indicator so that a Loading(true) with no matching false does not outlive the
        // fragment.
        super.onDestroy()
        (activity as? MainActivity)?.hideLoading()
    }

}
