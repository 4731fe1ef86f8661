/*
 * Declares how firmware feature models are obtained for a platform, system type, firmware, vehicle
 * and third-party port setting.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import io.reactivex.rxjava3.core.Single

interface FirmwareFeatureRepository {
    fun fetchFeatures(platformId: Int, systemType: SystemType, firmwareId: Int, vehicleId: Int, hasThirdPartyPort: Boolean): Single<List<FirmwareFeatureModel>>
}
