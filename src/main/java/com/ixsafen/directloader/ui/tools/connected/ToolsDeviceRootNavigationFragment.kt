/*
 * Tools variant of the device-connected root navigation screen: it supplies its own navigation
 * graph and injection, fills the header from the connected device model held by the enclosing
 * ToolsConnectionHostFragment, hides the device-info button and the loading indicator, and turns
 * device-info navigation into a no-op.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedDeviceConnectedRootNavigationBinding
import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent

class ToolsDeviceRootNavigationFragment : DeviceConnectedRootNavigationFragment() {

  override val graphId = R.navigation.tools_device_navigation

  override fun inject() {
    this.getDaggerComponent()
      .inject(this)
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Set header
    getViewBinding()?.run {
      getToolsConnectionHostRootFragment().connectedDeviceModel.run {
        deviceAliasTextView.text = deviceName
        // The second header line shows deviceMacAddress, not a name.
        deviceNameTextView.text = deviceMacAddress
        deviceNameTextView.visibility = View.VISIBLE
      }
      hideDeviceInfoButton()
      hideLoading()
    }
  }

  override fun navigateToDeviceInfo() {
    // Do nothing
  }

  /**
   * Assumes this fragment sits two levels below a ToolsConnectionHostFragment; any other nesting
   * makes the cast throw, with a NullPointerException if a parent is null.
   */
  fun getToolsConnectionHostRootFragment(): ToolsConnectionHostFragment =
    parentFragment?.parentFragment as ToolsConnectionHostFragment
}
