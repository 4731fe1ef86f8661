/*
 * Binds the shared remote brand selection screen to the db family view model and its
 * NavigationEvent type. Injection goes through the Dagger component. Navigation events are first
 * passed to the shared base, and then every event is reported as handled.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedRemoteBrandSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyRemoteBrandSelectionViewModel

class FlashingDbFamilyRemoteBrandSelectionFragment :
    FlashingSharedRemoteBrandSelectionFragment<FlashingDbFamilyRemoteBrandSelectionViewModel, FlashingDbFamilyRemoteBrandSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun handleNavigationEvent(event: FlashingDbFamilyRemoteBrandSelectionViewModel.NavigationEvent): Boolean {
        // The base is called for its side effects, and its Boolean result is discarded.
        super.handleNavigationEvent(event)

        // Used as an expression with no else branch, this when must be exhaustive. Adding a new
        // NavigationEvent subtype breaks compilation here until it gets a branch.
        return when (event) {
            is FlashingDbFamilyRemoteBrandSelectionViewModel.NavigationEvent.RfSelection,
            is FlashingDbFamilyRemoteBrandSelectionViewModel.NavigationEvent.RemoteSelection -> {
                true
            }
        }
    }
}
