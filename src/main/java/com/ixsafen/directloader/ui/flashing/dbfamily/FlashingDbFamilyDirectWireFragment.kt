/*
 * Adds nothing to FlashingSharedDirectWireFragment; all of its behaviour is inherited unchanged.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDirectWireFragment

class FlashingDbFamilyDirectWireFragment : FlashingSharedDirectWireFragment()
