/*
 * Gives the shared firmware-update fragment base this screen's binding, Dagger injection and
 * title, with the view model and event types set by the type arguments.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsFirmwareUpdateDs4ekBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDs4EkViewModel

class ToolsFirmwareUpdateDs4EkFragment : BaseToolsFirmwareUpdateViewModelFragment<FragmentToolsFirmwareUpdateDs4ekBinding, ToolsFirmwareUpdateDs4EkViewModel, ToolsFirmwareUpdateDs4EkViewModel.NavigationEvent, ToolsFirmwareUpdateDs4EkViewModel.DataEvent, ToolsFirmwareUpdateDs4EkViewModel.ErrorEvent, ToolsFirmwareUpdateDs4EkViewModel.ValidationEvent, ToolsFirmwareUpdateDs4EkViewModel.LoadingEvent>() {
    /**
     * Unlike a plain getter, lazy keeps its first result. If the title is first read before the
     * fragment has a context, the empty string stays for the life of the instance.
     */
    override val pageTitle: String by lazy {
        context?.getString(R.string.ds4ek_nordic) ?: ""
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentToolsFirmwareUpdateDs4ekBinding {
        // The container only lends layout parameters, and false leaves attaching the root to the
        // caller.
        return FragmentToolsFirmwareUpdateDs4ekBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
