/*
 * Builds firmware feature models from two direct loader API calls made one after the other. The
 * feature values are fetched and converted to domain models first, then the feature names are
 * fetched, and FirmwareFeatureModel.create combines the two. platformId and hasThirdPartyPort are
 * passed only to the names request. If either call fails, the whole Single fails.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import io.reactivex.rxjava3.core.Single

class FirmwareFeatureRepositoryImpl(private val directloaderApi: IDirectLoaderApi) : FirmwareFeatureRepository {
    override fun fetchFeatures(
        platformId: Int,
        systemType: SystemType,
        firmwareId: Int,
        vehicleId: Int,
        hasThirdPartyPort: Boolean
    ): Single<List<FirmwareFeatureModel>> = directloaderApi
        .getFeatureValues(systemType.value, firmwareId, vehicleId)
        .map { rsp -> rsp.map { it.toDomain() } }
        .flatMap { allValues ->
            directloaderApi.getFeatureNames(
                platformId,
                systemType.value,
                firmwareId,
                vehicleId,
                hasThirdPartyPort
            ).map { names ->
                FirmwareFeatureModel.create(names, allValues)
            }
        }
}
