/*
 * Supplies the shared firmware-update fragment base with this screen's view binding, Dagger
 * injection and page title. The view model and its navigation, data, error, validation and loading
 * event types are fixed by the type arguments, not by code here. None of the overrides keeps
 * state.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsFirmwareUpdateDirectLoaderNpxBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderNpxViewModel

class ToolsFirmwareUpdateDirectLoaderNpxFragment : BaseToolsFirmwareUpdateViewModelFragment<FragmentToolsFirmwareUpdateDirectLoaderNpxBinding, ToolsFirmwareUpdateDirectLoaderNpxViewModel, ToolsFirmwareUpdateDirectLoaderNpxViewModel.NavigationEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.DataEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.ErrorEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.ValidationEvent, ToolsFirmwareUpdateDirectLoaderNpxViewModel.LoadingEvent>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentToolsFirmwareUpdateDirectLoaderNpxBinding {
        // Passing false keeps the inflated root out of container, which only lends its layout
        // parameters.
        return FragmentToolsFirmwareUpdateDirectLoaderNpxBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override val pageTitle: String
        get() = context?.getString(R.string.npx_firmware_update) ?: ""
}
