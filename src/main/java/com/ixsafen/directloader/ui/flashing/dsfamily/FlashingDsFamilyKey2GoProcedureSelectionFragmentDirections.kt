/*
 * Navigation actions out of the DS family Key2Go procedure-selection screen, leading to manual log
 * validation, automatic log validation or finalize installation. The class cannot be instantiated
 * and its action types are private, so callers get only a NavDirections from the companion
 * factories. Each action pairs a fixed action id from R with an arguments Bundle. The manual and
 * automatic actions send only "flow"; the finalize action also sends "hasChanges". Because the
 * actions are data classes, two actions with equal arguments compare equal.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

public class FlashingDsFamilyKey2GoProcedureSelectionFragmentDirections private constructor() {
  private data class ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoProcedureSelectionFragment_to_flashingDsFamilyKey2GoManualLogValidationFragment

    /**
     * A new Bundle is built on each read, holding flow under the key "flow", which the
     * destination's argument parsing looks up.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(
    public val flow: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoProcedureSelectionFragment_to_flashingDsFamilyKey2GoAutomaticLogValidationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyFinalizeInstallationFragment(
    public val flow: String,
    public val hasChanges: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDsFamilyKey2GoProcedureSelectionFragment_to_flashingDsFamilyFinalizeInstallationFragment

    /**
     * Adds hasChanges as a Boolean under "hasChanges" next to "flow"; the destination therefore
     * receives both values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  /**
   * These factories are the only way to create the actions, and they return them as plain
   * NavDirections.
   */
  public companion object {
    public fun actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(flow: String):
        NavDirections =
        ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoManualLogValidationFragment(flow)

    public fun actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(flow: String):
        NavDirections =
        ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyKey2GoAutomaticLogValidationFragment(flow)

    public fun
        actionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow: String,
        hasChanges: Boolean): NavDirections =
        ActionFlashingDsFamilyKey2GoProcedureSelectionFragmentToFlashingDsFamilyFinalizeInstallationFragment(flow,
        hasChanges)
  }
}
