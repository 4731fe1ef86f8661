/*
 * A plain Fragment for DB-family installation notes that adds no behaviour of its own.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.fragment.app.Fragment

class FlashingDbFamilyInstallationNotesFragment : Fragment()
