/*
 * Contract for looking up the last installation record of a kit, which may be absent.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.LastInstallationInfoModel
import io.reactivex.rxjava3.core.Maybe

interface InstallationRepository {
    fun getLastInstallationInfo(kitId: Int): Maybe<LastInstallationInfoModel>
}
