/*
 * Builds a product-documents query from an installation, sends it to the API and returns the
 * documents sorted by order number. The remote-start flag depends on the installation's concrete
 * type.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.res.GetProductDocumentsResModel
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.ProductDocumentModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import io.reactivex.rxjava3.core.Single

class ProductDocumentsRepositoryImpl(private val api: IDirectLoaderApi) :
    ProductDocumentsRepository {
    override fun fetch(installation: DigitalDeviceInstallationDataModel): Single<List<ProductDocumentModel>> {
        // A DB family install counts as remote start only for install type RSR, and a DS family
        // install only for system type REMOTE_START or REMOTE_START_SECURITY. For example, a DS
        // install with REMOTE_START_SECURITY gives true, and any other subtype gives false.
        val isRemoteStart = when (installation) {
            is DbFamilyInstallationDataModel -> installation.installType == DbFamilyInstallType.RSR
            is DsFamilyInstallationDataModel -> (installation.systemType == SystemType.REMOTE_START
                    || installation.systemType == SystemType.REMOTE_START_SECURITY)
            else -> false
        }
        // Null product, firmware, vehicle and remote ids are sent as 0. The results are sorted
        // ascending by orderNumber with a stable sort, so the orders 3, 1, 1 become 1, 1, 3, with
        // the two 1s kept in API order. The documents are converted to domain models after
        // sorting.
        return api.getProductDocuments(
            productId = installation.deviceInfoModel.productId ?: 0,
            firmwareId = installation.firmwareId ?: 0,
            vehicleId = installation.vehicleId ?: 0,
            isRsr = isRemoteStart,
            rfId = installation.remote?.id ?: 0,
            systemType = installation.systemType.value
        ).map { documentModels ->
            documentModels.sortedBy { it.orderNumber }.map(GetProductDocumentsResModel::toDomain)
        }
    }
}
