/*
 * Loads remote brands from the direct-loader API and maps each API entry to the domain model. Both
 * public calls funnel into the private fetchAll, which sends the system type's value and the
 * device info in its API form. The installation overload takes the system type from the
 * installation, and the single-brand lookup reuses the full list rather than making a separate
 * request.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class RemoteBrandRepositoryImpl(private val api: IDirectLoaderApi) : RemoteBrandRepository {

    private fun fetchAll(digitalLoaderSystemType: SystemType, deviceInfo: DeviceInfoModel): Single<List<RemoteBrandModel>> {
        return api.getRemoteBrands(digitalLoaderSystemType.value, deviceInfo.toApi())
            .map { list -> list.map { it.toDomain() } }
    }

    override fun fetchAll(
        installation: DigitalDeviceInstallationDataModel,
        deviceInfo: DeviceInfoModel
    ): Single<List<RemoteBrandModel>> {

        // Only DS-family installations supply a system type here; any other installation yields an
        // error Single naming its class, and the API is not called.
        return when (installation){
            is DsFamilyInstallationDataModel -> fetchAll(installation.systemType, deviceInfo)
            else -> Single.error(Exception("Installation not supported yet (${installation::class.java.simpleName})"))
        }
    }

    override fun fetch(
        systemType: SystemType,
        brandId: Int,
        deviceInfo: DeviceInfoModel
    ): Maybe<RemoteBrandModel> {
        // If several brands share the id, the first one wins; no match completes the Maybe empty,
        // while API errors pass through as errors.
        return fetchAll(systemType, deviceInfo)
            .flatMapMaybe { allRemoteBrands ->
                allRemoteBrands
                    .firstOrNull { remoteBrand -> remoteBrand.id == brandId }
                    .let {
                        if (it != null) Maybe.just(it)
                        else Maybe.empty()
                    }
            }
    }
}
