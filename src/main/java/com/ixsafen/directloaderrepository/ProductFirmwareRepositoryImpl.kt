package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.enumerator.DirectechsProduct
import com.ixsafen.directloaderrepository.exception.ProductNotSupportedException
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain

import io.reactivex.rxjava3.core.Single

class ProductFirmwareRepositoryImpl(private val api: IDirectLoaderApi) : ProductFirmwareRepository {


    override fun fetchAll(deviceInfoModel: DeviceInfoModel): Single<List<ProductFirmwareModel>> {

        // Peripheral and unknown devices map to an unsupported (negative) product id
        val productId = if (deviceInfoModel.isDirectLoader) DirectechsProduct.DIRECTLOADER.id
        else if (deviceInfoModel.isSystemDevice) DirectechsProduct.DS4_TH.id
        else if (deviceInfoModel.isPeripheralDevice) -1
        else -1

        // Peripheral and unrecognised devices both land on -1 here, so the overload below rejects
        // them without a network call.
        return fetchAll(productId)
    }

    override fun fetchAll(productId: Int): Single<List<ProductFirmwareModel>> {

        // Negative ids never reach the API; they fail immediately with
        // ProductNotSupportedException carrying the rejected id.
        if (productId < 0){
            return Single.error(ProductNotSupportedException(productId))
        }

        return api.getProductFirmware(productId)
            .map {
                // Converts each entry to the domain model and orders by version as a number, highest
                // first (a non-numeric version counting as 0, ties in text order), so the first
                // element is the newest firmware; an empty list stays empty.
                it
                    .map { fw -> fw.toDomain() }
                    .sortedWith(compareByDescending<ProductFirmwareModel> { fw -> fw.version.toIntOrNull() ?: 0 }
                        .thenByDescending { fw -> fw.version })

            }
    }
}
