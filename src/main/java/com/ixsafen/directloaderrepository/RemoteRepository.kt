/*
 * Contract for loading the remotes of one brand for a system type and device, either as a full
 * list or as one remote looked up by its id.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface RemoteRepository {

    fun fetchAll(
        brandId: Int,
        systemType: SystemType,
        deviceInfo: DeviceInfoModel,
    ): Single<List<RemoteModel>>

    fun fetch(
        brandId: Int,
        systemType: SystemType,
        remoteId: Int,
        deviceInfo: DeviceInfoModel,
    ): Maybe<RemoteModel>
}
