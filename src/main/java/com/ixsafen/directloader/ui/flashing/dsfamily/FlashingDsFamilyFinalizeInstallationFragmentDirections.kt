/*
 * Builds the navigation request from the finalize-installation screen to the flashing success
 * screen, carrying flow, hasChanges and an optional warning message in a Bundle. Only the
 * companion function can create this request, because the class constructor and the request type
 * are both private.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class
FlashingDsFamilyFinalizeInstallationFragmentDirections private constructor() {
    private data class ActionFlashingDsFamilyFinalizeInstallationFragmentToFlashingDsFamilyFlashingSuccessFragment(
        val flow: String,
        val hasChanges: Boolean,
        val warningMessage: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_flashingDsFamilyFinalizeInstallationFragment_to_flashingDsFamilyFlashingSuccessFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("flow", this.flow)
            result.putBoolean("hasChanges", this.hasChanges)
            // A null warning is still written under "warningMessage", so the key is present even
            // on a plain success.
            result.putString("warningMessage", this.warningMessage)
            return result
        }
    }

    companion object {
        fun actionFlashingDsFamilyFinalizeInstallationFragmentToFlashingDsFamilyFlashingSuccessFragment(
            flow: String,
            hasChanges: Boolean,
            warningMessage: String?
        ): NavDirections =
            ActionFlashingDsFamilyFinalizeInstallationFragmentToFlashingDsFamilyFlashingSuccessFragment(flow = flow, hasChanges = hasChanges, warningMessage = warningMessage)
    }
}
