/*
 * Gives each DB family D2D type two string resources: one naming the type and one labelling its
 * install action. Both whens cover every case without an else, so a new type fails to compile
 * until it is mapped in both.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType

val DbFamilyD2dType.localizedStringId
    get() = when (this) {
        DbFamilyD2dType.Rsr.DigitalRfKit -> R.string.digital_rf_kit_d2d_2_0
        DbFamilyD2dType.Rsr.None -> R.string.none
        DbFamilyD2dType.Rsr.Oem -> R.string.none_oem_fob_only
        DbFamilyD2dType.Rsr.SmartStartPro -> R.string.smartstart_pro_d2d_1_0
        DbFamilyD2dType.Standard.D2d -> R.string.d2d_voxxdei_systems
        DbFamilyD2dType.Standard.D2di -> R.string.d2di_non_voxxdei_systems
    }

val DbFamilyD2dType.localizedInstallActionStringId
    get() = when (this) {
        DbFamilyD2dType.Rsr.DigitalRfKit -> R.string.digital_rf_kit_d2d_2_0
        // Unlike localizedStringId, Rsr.None maps here to the digital RF kit label rather than to
        // none; all other cases match.
        DbFamilyD2dType.Rsr.None -> R.string.digital_rf_kit_d2d_2_0
        DbFamilyD2dType.Rsr.Oem -> R.string.none_oem_fob_only
        DbFamilyD2dType.Rsr.SmartStartPro -> R.string.smartstart_pro_d2d_1_0
        DbFamilyD2dType.Standard.D2d -> R.string.d2d_voxxdei_systems
        DbFamilyD2dType.Standard.D2di -> R.string.d2di_non_voxxdei_systems
    }
