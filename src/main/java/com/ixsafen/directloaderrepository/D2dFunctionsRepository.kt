/*
 * Declares fetching of D2D function groups and functions for a device and firmware id, each
 * returned once as a list in an RxJava Single.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.D2dFunctionModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import io.reactivex.rxjava3.core.Single

interface D2dFunctionsRepository {

    fun fetchD2dFunctionGroups(
        deviceInfo: DeviceInfoModel,
        firmwareId: Int,
    ): Single<List<D2dFunctionGroupModel>>

    fun fetchD2dFunctions(
        deviceInfo: DeviceInfoModel,
        firmwareId: Int,
    ): Single<List<D2dFunctionModel>>
}
