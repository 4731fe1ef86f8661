/*
 * Contract for loading a product's firmware list asynchronously, either from a device description
 * or directly from a numeric product id.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel

import io.reactivex.rxjava3.core.Single

interface ProductFirmwareRepository {
    fun fetchAll(deviceInfoModel: DeviceInfoModel): Single<List<ProductFirmwareModel>>
    fun fetchAll(productId: Int): Single<List<ProductFirmwareModel>>
}
