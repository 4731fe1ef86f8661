/*
 * Maps the DB family install type, standard or RSR, to a name string and to an install-action
 * string. The function form's JvmName keeps it distinct from the property getter on the JVM.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType

val DbFamilyInstallType.localizedStringId
    get() = when (this) {
        DbFamilyInstallType.STANDARD -> R.string.standard
        DbFamilyInstallType.RSR -> R.string.rsr
    }

val DbFamilyInstallType.localizedInstallActionStringId
    get() = when (this) {
        DbFamilyInstallType.STANDARD -> R.string.standard_install
        DbFamilyInstallType.RSR -> R.string.configure_for_rsr
    }

/**
 * Function form of [localizedInstallActionStringId].
 */
@JvmName("getLocalizedInstallActionStringIdOf")
fun DbFamilyInstallType.getLocalizedInstallActionStringId(): Int = localizedInstallActionStringId
