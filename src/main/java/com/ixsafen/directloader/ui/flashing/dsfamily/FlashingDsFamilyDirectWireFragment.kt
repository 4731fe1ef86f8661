/*
 * Reuses the shared direct-wire fragment unchanged in the dsfamily flow.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDirectWireFragment

class FlashingDsFamilyDirectWireFragment : FlashingSharedDirectWireFragment()
