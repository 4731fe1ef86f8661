package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.View
import com.ixsafen.directloader.ui.directwire.DirectWireVehicleWireInfoFragment

/**
 * DirectWire screen opened from a flashing success page: it shows the wiring of the vehicle that
 * was just flashed. The success page copies that vehicle into a new DirectWire installation before
 * navigating here, so the wire list, empty layout and error dialogs all come from
 * [DirectWireVehicleWireInfoFragment].
 */
abstract class FlashingSharedDirectWireFragment : DirectWireVehicleWireInfoFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the back button and back navigation are set on top of what the base
        // fragment set up.
        super.onViewCreated(view, savedInstanceState)

        // The success page hides and blocks back navigation; from here the user may go back to it.
        showBackButton()
        allowBackNavigation()
    }
}
