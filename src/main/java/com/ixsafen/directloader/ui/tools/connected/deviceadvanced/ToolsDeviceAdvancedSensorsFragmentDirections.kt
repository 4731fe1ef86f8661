package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * Holds the action leading out of the sensors screen; only the companion factory builds it.
 */
class ToolsDeviceAdvancedSensorsFragmentDirections private constructor() {
  /**
   * Private, so callers build it only through the companion factory and see it only as
   * NavDirections.
   */
  private data class ActionToolsDeviceAdvancedSensorsFragmentToToolsDeviceAdvancedSensor8504dFragment(
    public val busPeripheralUuid: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_toolsDeviceAdvancedSensorsFragment_to_toolsDeviceAdvancedSensor8504dFragment

    /**
     * A new Bundle is built each time this property is read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the one ToolsDeviceAdvancedSensor8504dFragmentArgs reads.
        result.putString("busPeripheralUuid", this.busPeripheralUuid)
        return result
      }
  }

  public companion object {
    public fun actionToolsDeviceAdvancedSensorsFragmentToToolsDeviceAdvancedSensor8504dFragment(busPeripheralUuid: String): NavDirections =
        ActionToolsDeviceAdvancedSensorsFragmentToToolsDeviceAdvancedSensor8504dFragment(busPeripheralUuid)
  }
}
