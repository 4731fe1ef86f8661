/*
 * Offers the single navigation action from the DB-family installation notes screen to the flashing
 * screen. It carries only the action id and no arguments.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * The private constructor means the action is reached only through the companion.
 */
class FlashingDbFamilyInstallationNotesFragmentDirections private constructor() {
  public companion object {
    public
        fun
            actionFlashingDbFamilyInstallationNotesFragmentToFlashingDbFamilyFlashingFragment():
            NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDbFamilyInstallationNotesFragment_to_flashingDbFamilyFlashingFragment)
  }
}
