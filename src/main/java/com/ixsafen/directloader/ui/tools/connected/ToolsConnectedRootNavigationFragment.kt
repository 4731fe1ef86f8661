/*
 * Shows the header for a device connected from the tools flow, inside a
 * ToolsConnectionHostFragment two fragment levels up. It fills the header from that host's
 * connected device model and builds the device-info navigation from the same model. The subclass
 * supplies the graph, the Dagger injection and a hidden process-info setting to the base root
 * fragment.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent

class ToolsConnectedRootNavigationFragment : DeviceConnectedRootNavigationFragment() {

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  override val graphId = R.navigation.tools_device_advanced_navigation

  override var processInfoVisibility = ProcessInfoVisibilityType.HIDDEN

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // If the binding is null, the header stays unfilled and the loading indicator is not hidden.
    viewBinding?.let { binding ->
      getToolsConnectionHostRootFragment().connectedDeviceModel.let { connectedDeviceModel ->
        binding.deviceAliasTextView.text = connectedDeviceModel.deviceName
        // The text view named for the device name shows the MAC address, and the alias view shows
        // the device name.
        binding.deviceNameTextView.text = connectedDeviceModel.deviceMacAddress
        binding.deviceNameTextView.visibility = View.VISIBLE
      }
      hideLoading()
    }
  }

  fun getToolsConnectionHostRootFragment(): ToolsConnectionHostFragment {
    // Requires the grandparent fragment to be a ToolsConnectionHostFragment; otherwise the cast
    // throws.
    return parentFragment?.parentFragment as ToolsConnectionHostFragment
  }

  override fun navigateToDeviceInfo() {
    getToolsConnectionHostRootFragment().connectedDeviceModel.let { connectedDeviceModel ->
      val actionDestination = ToolsConnectedRootNavigationFragmentDirections.actionToolsConnectedRootNavigationFragmentToDeviceInfoFragment(
        connectedDeviceModel.deviceName,
        connectedDeviceModel.deviceMacAddress
      )
      // Uses this fragment's own NavController, so the action has to be defined for the graph that
      // controller is showing.
      findNavController().navigate(actionDestination)
    }
  }
}
