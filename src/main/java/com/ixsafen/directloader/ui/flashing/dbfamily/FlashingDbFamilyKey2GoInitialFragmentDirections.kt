/*
 * Supplies the navigation actions that leave the Key 2 Go initial screen. One goes to manual log
 * validation and carries a flow; the other goes to finalize installation and carries a flow and a
 * hasChanges flag. Callers use the companion factories, which return the NavDirections interface,
 * and hand the result to a NavController, which reads actionId and arguments.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * With a private constructor, the companion functions are the only entry point, and the class
 * itself is never instantiated.
 */
class FlashingDbFamilyKey2GoInitialFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(
    val flow: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDbFamilyKey2GoInitialFragment_to_flashingDbFamilyKey2GoManualLogValidationFragment

    /**
     * Rebuilt on every read, and the "flow" key must match what the destination's args class looks
     * up.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        return result
      }
  }

  private data class ActionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyFinalizeInstallationFragment(
    val flow: String,
    val hasChanges: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDbFamilyKey2GoInitialFragment_to_flashingDbFamilyFinalizeInstallationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("flow", this.flow)
        result.putBoolean("hasChanges", this.hasChanges)
        return result
      }
  }

  public companion object {
    public fun actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(flow: String): NavDirections =
        ActionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyKey2GoManualLogValidationFragment(flow)

    public fun actionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow: String, hasChanges: Boolean):
        NavDirections =
        ActionFlashingDbFamilyKey2GoInitialFragmentToFlashingDbFamilyFinalizeInstallationFragment(flow,
        hasChanges)
  }
}
