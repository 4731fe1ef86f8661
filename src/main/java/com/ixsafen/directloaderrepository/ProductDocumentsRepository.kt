/*
 * Contract for the product documents that apply to a given digital device installation.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.ProductDocumentModel
import io.reactivex.rxjava3.core.Single

interface ProductDocumentsRepository {
    fun fetch(installation: DigitalDeviceInstallationDataModel): Single<List<ProductDocumentModel>>
}
