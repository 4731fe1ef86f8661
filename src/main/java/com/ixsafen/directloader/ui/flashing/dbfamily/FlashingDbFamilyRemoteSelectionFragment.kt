/*
 * Binds the shared remote selection screen to the db family view model and its NavigationEvent
 * type. Only the Dagger injection is overridden here, and all navigation is left to the base.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedRemoteSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyRemoteSelectionViewModel

class FlashingDbFamilyRemoteSelectionFragment :
    FlashingSharedRemoteSelectionFragment<FlashingDbFamilyRemoteSelectionViewModel, FlashingDbFamilyRemoteSelectionViewModel.NavigationEvent>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
