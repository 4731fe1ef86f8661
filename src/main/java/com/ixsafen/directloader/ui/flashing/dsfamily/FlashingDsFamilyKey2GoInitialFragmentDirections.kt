/*
 * Creates the navigation actions that leave the DS-family Key2Go initial screen. Each private data
 * class pairs one action id from R with an arguments getter. Callers obtain them only through the
 * companion factories, which return the plain NavDirections type.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion object as the only entry point, and the class
 * itself holds no state.
 */
class FlashingDsFamilyKey2GoInitialFragmentDirections private constructor() {
  /**
   * Being a data class, two directions made with the same flow are equal and share a hash code.
   */
  private data class ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoProcedureSelectionFragment(
    val flow: String
  ) : NavDirections {
    /**
     * Fixed per class, so the action chosen depends only on which factory was called, not on the
     * flow value.
     */
    override val actionId: Int = R.id.action_flashingDsFamilyKey2GoInitialFragment_to_flashingDsFamilyKey2GoProcedureSelectionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDsFamilyKey2GoInitialFragment_to_flashingDsFamilyKey2GoAutomaticLogValidationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(
    val flow: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDsFamilyKey2GoInitialFragment_to_flashingDsFamilyKey2GoManualLogValidationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  /**
   * The only action with a second argument: hasChanges is stored in the bundle as a boolean next
   * to the flow string.
   */
  private data class ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyFinalizeInstallationFragment(
    val flow: String,
    val hasChanges: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_flashingDsFamilyKey2GoInitialFragment_to_flashingDsFamilyFinalizeInstallationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  companion object {
    fun actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoProcedureSelectionFragment(flow: String):
        NavDirections = ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoProcedureSelectionFragment(flow)

    fun actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(flow: String):
        NavDirections = ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(flow)

    fun actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(flow: String):
        NavDirections = ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(flow)

    /**
     * For example, a call with flow set to some code and hasChanges false yields a bundle holding
     * that string under flow and false under hasChanges.
     */
    fun actionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow: String, hasChanges: Boolean):
        NavDirections = ActionFlashingDsFamilyKey2GoInitialFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow, hasChanges)
  }
}
