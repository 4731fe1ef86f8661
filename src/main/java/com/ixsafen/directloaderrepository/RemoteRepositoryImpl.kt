/*
 * Loads a brand's remotes from the direct-loader API, sending the system type's value and the
 * device info in API form, and maps each entry to the domain model. The single-remote lookup
 * fetches the full list and searches it in memory.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class RemoteRepositoryImpl(private val api: IDirectLoaderApi) : RemoteRepository {

    override fun fetchAll(
        brandId: Int,
        systemType: SystemType,
        deviceInfo: DeviceInfoModel
    ): Single<List<RemoteModel>> {
        return api.getRemotes(brandId, systemType.value, deviceInfo.toApi())
            .map { list -> list.map { it.toDomain() } }
    }

    override fun fetch(
        brandId: Int,
        systemType: SystemType,
        remoteId: Int,
        deviceInfo: DeviceInfoModel
    ): Maybe<RemoteModel> {

        // The first remote with a matching id wins; if none matches, the Maybe completes empty,
        // and API errors still surface as errors.
        return fetchAll(brandId, systemType, deviceInfo)
            .flatMapMaybe { allRemotes ->
                allRemotes
                    .firstOrNull { it.id == remoteId }
                    .let {
                        if (it != null) Maybe.just(it)
                        else Maybe.empty()
                    }
            }
    }

}
