/*
 * Base fragment for navigation roots, which hosts navigation in R.id.root_nav_host and applies the
 * default toolbar configuration once the base view setup has run. Titles are written to a
 * DirectLoaderToolbar with id R.id.toolbar inside the current view binding.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.R
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.widget.DirectLoaderToolbar
import com.ixsafen.voxxuishared.fragment.BaseNavigationFragment
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BaseDirectLoaderNavigationRootFragment<
        B : ViewBinding,
        VM : ViewModel<NE, DE, EE, VE, LE>,
        NE : ViewModelNavigationEvent,
        DE : ViewModelDataEvent,
        EE : ViewModelErrorEvent,
        VE : ViewModelValidationEvent,
        LE : ViewModelLoadingEvent
        > : BaseNavigationFragment<B, VM, NE, DE, EE, VE, LE>() {

    override val navHostId: Int
        get() = R.id.root_nav_host

    // Toolbar

    fun setTitle(@StringRes resId: Int) = setTitle(getString(resId))

    // The resource overload resolves its string and calls this method, so an override here covers
    // both overloads. Nothing happens when the binding is null or the layout has no such toolbar.
    open fun setTitle(text: String?) {
        viewBinding?.let {
            val toolbar = it.root.findViewById<DirectLoaderToolbar>(R.id.toolbar)
            toolbar?.title = text
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, so the base setup has already run.
        defaultDirectloaderToolbarConfiguration()
    }
}
