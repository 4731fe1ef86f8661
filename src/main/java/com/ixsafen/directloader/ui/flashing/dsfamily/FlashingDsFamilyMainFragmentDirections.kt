/*
 * Builds the navigation directions for each action that leaves the DS family main fragment,
 * pairing an action id from R.id with a Bundle of arguments. Actions with no arguments wrap only
 * the id in ActionOnlyNavDirections. The two Key2Go actions use private data classes that build a
 * new Bundle each time arguments is read. Because the constructor is private, callers get
 * directions only through the companion's factory functions and pass the result to a
 * NavController's navigate.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyMainFragmentDirections private constructor() {
    /**
     * Being a data class gives equality by flow and allowNavigateBack, so two directions built
     * from the same values compare equal.
     */
    private data class ActionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoInitialFragment(val flow:
            String, val allowNavigateBack: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyKey2GoInitialFragment

        /**
         * A fresh Bundle is built on every read, so changing the returned Bundle never affects
         * this object or later reads.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("flow", this.flow)
            result.putBoolean("allowNavigateBack", this.allowNavigateBack)
            return result
        }
    }

    /**
     * shouldDismissOnCompletion defaults to true, matching the default on the companion factory,
     * so callers who omit it still get a value written into the Bundle.
     */
    private data class ActionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoProcessingFragment(
        val flow: String,
        val shouldDismissOnCompletion: Boolean = true
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyKey2GoProcessingFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // Both values are always written, including the default, so the receiving side finds
            // "shouldDismissOnCompletion" present even when the caller never passed it.
            result.putBoolean("shouldDismissOnCompletion", this.shouldDismissOnCompletion)
            result.putString("flow", this.flow)
            return result
        }
    }

    /**
     * The factories return the NavDirections interface and keep the concrete classes private, so
     * callers depend only on actionId and arguments.
     */
    companion object {
        fun actionFlashingDsFamilyMainFragmentToToolsDs4BleCardFirmwareUpdateFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_toolsDs4BleCardFirmwareUpdateFragment)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoInitialFragment(flow: String,
                allowNavigateBack: Boolean): NavDirections = ActionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoInitialFragment(flow,
                allowNavigateBack)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoProcessingFragment(
            flow: String,
            shouldDismissOnCompletion: Boolean = true
        ): NavDirections =
            ActionFlashingDsFamilyMainFragmentToFlashingDsFamilyKey2GoProcessingFragment(
                flow,
                shouldDismissOnCompletion
            )

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyConfigurationTypeFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyConfigurationTypeFragment)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyInstallationOverviewFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyInstallationOverviewFragment)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyWhitelistFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyWhitelistFragment)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyBusScannerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyBusScannerFragment)

        fun actionFlashingDsFamilyMainFragmentToFlashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDsFamilyMainFragment_to_flashingDsFamilyDirectLoaderSwitchToMaintenancePortFragment)
    }
}
