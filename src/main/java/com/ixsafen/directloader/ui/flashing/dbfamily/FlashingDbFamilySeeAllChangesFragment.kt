/*
 * Binds the shared "see all changes" screen to the db family view model. Dagger injection is its
 * only override.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedSeeAllChangesFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilySeeAllChangesViewModel

class FlashingDbFamilySeeAllChangesFragment : FlashingSharedSeeAllChangesFragment<FlashingDbFamilySeeAllChangesViewModel>() {

    /**
     * The call passes this as its concrete fragment type, which selects the component's matching
     * inject overload.
     */
    override fun inject() {
        getDaggerComponent().inject(this)
    }
}
