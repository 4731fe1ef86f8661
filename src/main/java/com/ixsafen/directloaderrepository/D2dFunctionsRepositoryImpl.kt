package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.res.D2dFunctionGroupResModel
import com.ixsafen.directloaderapi.model.res.D2dFunctionResModel
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.D2dFunctionModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloaderrepository.util.ext.toApi

import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [D2dFunctionsRepository].
 */
internal class D2dFunctionsRepositoryImpl(
    private val directloaderApi: IDirectLoaderApi
) : D2dFunctionsRepository {
    /**
     * An empty response maps to an empty list, and an API error passes through unchanged.
     */
    override fun fetchD2dFunctionGroups(deviceInfo: DeviceInfoModel, firmwareId: Int): Single<List<D2dFunctionGroupModel>> {
        val deviceInfoRequest = deviceInfo.toApi()
        return directloaderApi.getD2dFunctionGroups(deviceInfoRequest, firmwareId)
            .map { it.map(D2dFunctionGroupResModel::toDomain) }
    }

    override fun fetchD2dFunctions(deviceInfo: DeviceInfoModel, firmwareId: Int): Single<List<D2dFunctionModel>> {
        val deviceInfoRequest = deviceInfo.toApi()
        return directloaderApi.getD2dFunctions(deviceInfoRequest, firmwareId)
            .map { it.map(D2dFunctionResModel::toDomain) }
    }
}
