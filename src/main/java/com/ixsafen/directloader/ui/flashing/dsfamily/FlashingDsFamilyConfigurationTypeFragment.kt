/*
 * DS-family version of the shared configuration-type screen. It supplies its own Dagger injection
 * and the navigation target that the shared base moves to next.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedConfigurationTypeFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyConfigurationTypeViewModel

class FlashingDsFamilyConfigurationTypeFragment :
    FlashingSharedConfigurationTypeFragment<FlashingDsFamilyConfigurationTypeViewModel>() {

    /**
     * Injects through the app's Dagger component so the view model type bound to this fragment is
     * supplied.
     */
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * NavController.navigate throws if this action is not defined from the current destination, so
     * this fragment must be on that destination when it is called.
     */
    override fun navigateNext() {
        findNavController().navigate(
            FlashingDsFamilyConfigurationTypeFragmentDirections.actionFlashingDsFamilyConfigurationTypeFragmentToFlashingDsFamilySystemTypeSelectionFragment()
        )
    }
}
