/*
 * Wraps the one action leaving make selection as a companion function, so callers get
 * NavDirections without building the object themselves.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

public class FlashingDsFamilyVehicleMakeSelectionFragmentDirections private constructor() {
  public companion object {
    /**
     * A fresh object per call, holding just the action ID.
     */
    public fun actionFlashingDsFamilyMakeSelectionFragmentToFlashingDsFamilyVehicleSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyMakeSelectionFragment_to_flashingDsFamilyVehicleSelectionFragment)
  }
}
