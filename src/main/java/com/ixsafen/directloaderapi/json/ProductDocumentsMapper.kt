/*
 * Turns document records from the JSON layer into the public document model inside an RxJava map,
 * one output for each input and in the same order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonGetDocumentsByProductFirmwareVehicleUserResModel
import com.ixsafen.directloaderapi.model.res.GetProductDocumentsResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Converts [JsonGetDocumentsByProductFirmwareVehicleUserResModel] to [GetProductDocumentsResModel]
 */
internal object ProductDocumentsMapper : Function<List<JsonGetDocumentsByProductFirmwareVehicleUserResModel>, List<GetProductDocumentsResModel>> {
    override fun apply(list: List<JsonGetDocumentsByProductFirmwareVehicleUserResModel>): List<GetProductDocumentsResModel> {
        // Three fields are renamed here: documentDescription becomes description,
        // documentTypeDescription becomes documentType and documentLink becomes documentLinkUrl,
        // while documentId and orderNumber pass through unchanged.
        return list.map { element ->
            GetProductDocumentsResModel(
                documentId = element.documentId,
                description = element.documentDescription,
                documentType = element.documentTypeDescription,
                documentLinkUrl = element.documentLink,
                orderNumber = element.orderNumber
            )
        }
    }
}
