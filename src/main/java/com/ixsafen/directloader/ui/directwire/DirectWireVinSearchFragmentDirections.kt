/*
 * Supplies the argument-free navigation action from the VIN search screen to the wire info screen;
 * the private constructor leaves only the companion factory.
 */
package com.ixsafen.directloader.ui.directwire

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class DirectWireVinSearchFragmentDirections private constructor() {
    companion object {
        fun actionDirectWireVinSearchFragmentToDirectWireVehicleWireInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_directWireVinSearchFragment_to_directWireVehicleWireInfoFragment)
    }
}
