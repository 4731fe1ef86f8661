/*
 * Binds the shared see-all-changes screen to the DS-family view model type and supplies the Dagger
 * injection hook. All other behaviour comes from the base class.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedSeeAllChangesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySeeAllChangesViewModel

class FlashingDsFamilySeeAllChangesFragment :
    FlashingSharedSeeAllChangesFragment<FlashingDsFamilySeeAllChangesViewModel>() {

    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
