/*
 * Shows the details of one scanned device: its name, address, raw scan record bytes and
 * manufacturer-specific data entries. The device is not passed as an argument; it is read from the
 * shared companion field cachedDeviceScanModel, which must be set before the view is created and
 * is cleared in onDestroy. The screen uses EmptyViewModel, and its dependencies come from the
 * Dagger component in inject.
 */
package com.ixsafen.directloader.ui.tools.blescanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.databinding.FragmentToolsBleScannerDeviceDetailsBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

class ToolsBleScannerDeviceDetailsFragment : BaseDirectLoaderViewModelFragment<
        FragmentToolsBleScannerDeviceDetailsBinding, EmptyViewModel, EmptyViewModel.NavigationEvent, EmptyViewModel.DataEvent,
        EmptyViewModel.ErrorEvent, EmptyViewModel.ValidationEvent, DefaultLoadingEvent>() {

    companion object {
        /**
         * One shared slot for the whole process, so only one device can be staged for this screen
         * at a time.
         */
        var cachedDeviceScanModel: DeviceScanModel? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsBleScannerDeviceDetailsBinding =
        FragmentToolsBleScannerDeviceDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding ?: return
        // With no staged device the method returns here, leaving every field blank and the back
        // button not shown.
        val device = cachedDeviceScanModel ?: return


        viewBinding.deviceNameTextView.text = device.name
        viewBinding.deviceMacAddressTextView.text = device.macAddress
        viewBinding.scanDataAddressTextView.text = device.scanResult.scanRecord.bytes.printableString()

        val manufacturerData = device.scanResult.scanRecord.manufacturerSpecificData
        val manufacturerDataList = ArrayList<String>()
        // SparseArray entries are visited in ascending key order, and only their values are shown,
        // one printable string per line.
        for (i in 0 until manufacturerData.size()) {
            val key = manufacturerData.keyAt(i)
            val value = manufacturerData.valueAt(i) as ByteArray
            manufacturerDataList.add(value.printableString())
        }
        viewBinding.manufacturerDataAddressTextView.text = manufacturerDataList.joinToString("\n")

        showBackButton()
    }

    override fun inject() {
        this.getDaggerComponent().inject(this)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the next instance sees null until a caller stages a
        // device again.
        cachedDeviceScanModel = null
        super.onDestroy()
    }
}
