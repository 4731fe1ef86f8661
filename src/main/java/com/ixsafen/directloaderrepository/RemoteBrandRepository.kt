/*
 * Contract for loading remote brands as an RxJava Single list, either for a whole device
 * installation or as one brand looked up by system type and id; both calls also take the device
 * info.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface RemoteBrandRepository {

    fun fetchAll(
        installation: DigitalDeviceInstallationDataModel,
        deviceInfo: DeviceInfoModel
    ): Single<List<RemoteBrandModel>>

    fun fetch(
        systemType: SystemType,
        brandId: Int,
        deviceInfo: DeviceInfoModel
    ): Maybe<RemoteBrandModel>
}
