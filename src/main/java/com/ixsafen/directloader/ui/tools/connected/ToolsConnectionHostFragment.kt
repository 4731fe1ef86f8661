/*
 * Hosts the tools connection navigation graph inside the shared navigation root layout and keeps a
 * list of cleanup callbacks. Assigning connectedDeviceModel passes its name and MAC address to
 * updateDeviceInfo. Other code registers lambdas through addOnDestroyAction, and onDestroy runs
 * them in registration order before the base class teardown.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.voxxuishared.databinding.FragmentSharedNavigationRootBinding

class ToolsConnectionHostFragment : BaseConnectionHostRootNavigationFragment<FragmentSharedNavigationRootBinding>() {
  override val graphId = R.navigation.tools_connection_host_navigation
  override val navHostId = R.id.root_nav_host

  /**
   * The initializer writes the backing field directly and does not run this setter, so
   * updateDeviceInfo is called only on later assignments.
   */
  var connectedDeviceModel: ConnectedDeviceModel = ConnectedDeviceModel.empty()
    set(value) {
      field = value
      updateDeviceInfo(value.deviceName, value.deviceMacAddress)
    }

  private val onDestroyActions = mutableListOf<() -> Unit>()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
  : FragmentSharedNavigationRootBinding {
    // Passing false for attachToParent leaves adding the view to the fragment machinery, while the
    // container still supplies layout parameters.
    return FragmentSharedNavigationRootBinding.inflate(inflater, container, false)
  }

  override fun inject() {
    getDaggerComponent().inject(this)
  }

  fun addOnDestroyAction(action: () -> Unit) {
    onDestroyActions += action
  }

  override fun onDestroy() {
    // The list is cleared after the actions run, so no action runs twice and the lambdas are no
    // longer held once the fragment is destroyed.
    onDestroyActions.forEach { action -> action() }
    onDestroyActions.clear()
    super.onDestroy()
  }
}
