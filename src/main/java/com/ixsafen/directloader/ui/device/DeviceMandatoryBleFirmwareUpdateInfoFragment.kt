/*
 * Supplies only this screen's layout binding and its injection through the Dagger component.
 * Loading, event handling and view model wiring are left to BaseDirectLoaderViewModelFragment,
 * typed with DeviceMandatoryBleFirmwareUpdateInfoViewModel and its event classes, since nothing
 * else is overridden.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixsafen.directloader.databinding.FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.DeviceMandatoryBleFirmwareUpdateInfoViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class DeviceMandatoryBleFirmwareUpdateInfoFragment :
    BaseDirectLoaderViewModelFragment<FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding, DeviceMandatoryBleFirmwareUpdateInfoViewModel, DeviceMandatoryBleFirmwareUpdateInfoViewModel.NavigationEvent, DeviceMandatoryBleFirmwareUpdateInfoViewModel.DataEvent, DeviceMandatoryBleFirmwareUpdateInfoViewModel.ErrorEvent, DeviceMandatoryBleFirmwareUpdateInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentDeviceMandatoryBleFirmwareUpdateInfoBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
