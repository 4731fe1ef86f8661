/*
 * Implements that lookup by asking the API for the kit's last flashing info and converting the
 * response to the domain model.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.LastFlashingInfoResModel
import com.ixsafen.directloaderrepository.model.LastInstallationInfoModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import io.reactivex.rxjava3.core.Maybe

class InstallationRepositoryImpl(private val directloaderApi: IDirectLoaderApi) : InstallationRepository {
    /**
     * Because this is a Maybe, an empty API result passes through map and stays empty rather than
     * becoming an error.
     */
    override fun getLastInstallationInfo(kitId: Int): Maybe<LastInstallationInfoModel> {
        return directloaderApi.getLastFlashingInfo(kitId).map(LastFlashingInfoResModel::toDomain)
    }
}
