/*
 * A BLE scanner screen that turns filtering off and item selection on. Tapping a device stores it
 * in a static field on ToolsBleScannerDeviceDetailsFragment and then navigates to that details
 * screen. The field is reset to null each time this view is created, so it holds a device only
 * after a new tap.
 */
package com.ixsafen.directloader.ui.tools.blescanner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.directloaderviewmodel.ToolsBleScannerViewModel

class ToolsBleScannerFragment : BaseBleScannerFragment<ToolsBleScannerViewModel>() {

  /**
   * Resolved once, on first access; if no context is attached at that moment, the title stays an
   * empty string for the life of this fragment.
   */
  override val pageTitle: String by lazy { context?.getString(R.string.ble_scanner) ?: "" }

  override fun inject() {
    daggerComponent.inject(this)
  }

  override fun loadParameters() {
    allowFilter = false
    allowSelection = true
  }

  override fun loadFilterParams() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ToolsBleScannerDeviceDetailsFragment.cachedDeviceScanModel = null
  }

  override fun handleItemClick(device: DeviceScanModel) {
    if (!allowSelection) return

    // The device must be cached before navigating, because the action carries no arguments.
    ToolsBleScannerDeviceDetailsFragment.cachedDeviceScanModel = device
    val action = ToolsBleScannerFragmentDirections.actionToolsBleScannerFragmentToToolsBleScannerDeviceDetailsFragment()
    findNavController().navigate(action)
  }
}
