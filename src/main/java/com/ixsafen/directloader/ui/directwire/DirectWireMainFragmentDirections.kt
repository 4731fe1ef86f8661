/*
 * Builds the navigation directions for the three actions that leave the DirectWire main screen.
 * The year and country actions carry only an action id, while the VIN search action also packs the
 * VIN into its arguments.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DirectWireMainFragmentDirections private constructor() {
  private data class ActionDirectWireMainFragmentToDirectWireVinSearchFragment(
    val vin: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_directWireMainFragment_to_directWireVinSearchFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and the destination must read the same "vin" key.
        val result = Bundle()
        result.putString("vin", this.vin)
        return result
      }
  }

  companion object {
    fun actionDirectWireMainFragmentToDirectWireVehicleYearSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_directWireMainFragment_to_directWireVehicleYearSelectionFragment)

    fun actionDirectWireMainFragmentToDirectWireVinSearchFragment(vin: String): NavDirections =
        ActionDirectWireMainFragmentToDirectWireVinSearchFragment(vin)

    fun actionDirectWireMainFragmentToDirectWireCountrySelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_directWireMainFragment_to_directWireCountrySelectionFragment)
  }
}
