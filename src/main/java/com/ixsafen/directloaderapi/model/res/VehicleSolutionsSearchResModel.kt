/*
 * Models the JSON response of a vehicle solutions search as Moshi-bound Kotlin types, with each
 * @Json name matching a wire key. A parsed response holds one vehicle record and two flat lists,
 * one of categories and one of solutions. Each solution nests its firmwares, and each firmware
 * nests a list of required accessories and a list of optional ones. The types only hold values and
 * contain no logic of their own.
 */
package com.ixsafen.directloaderapi.model.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class at compile time. All three properties
 * are non-null, so a response without vehicle, allCategories or allSolutions fails to parse rather
 * than producing a partial object. This is a plain class, not a data class, so two parsed results
 * compare by identity, not by content.
 */
@JsonClass(generateAdapter = true)
class VehicleSolutionsSearchResModel(
    @Json(name = "vehicle") val vehicle: VehicleResModel,
    @Json(name = "allCategories") val allCategories: List<CategoryResModel>,
    @Json(name = "allSolutions") val allSolutions: List<SolutionResModel>,
) {
    /**
     * Only directWireVehicleId, trim, notes, analogOption and batteryType are declared nullable,
     * and every other field must hold a value. createdDate stays a raw String, so any date parsing
     * is left to the caller.
     */
    data class VehicleResModel(
        @Json(name = "vehicleId") val vehicleId: Int,
        @Json(name = "vehicleMakeId") val vehicleMakeId: Int,
        @Json(name = "vehicleMakeName") val vehicleMakeName: String,
        @Json(name = "vehicleModel") val vehicleModel: String,
        @Json(name = "vehicleYear") val vehicleYear: Int,
        @Json(name = "oemStarter") val oemStarter: Boolean,
        @Json(name = "directWireVehicleId") val directWireVehicleId: Int?,
        @Json(name = "rsFactoryInstalledOption") val rsFactoryInstalledOption: Boolean,
        @Json(name = "rsFactoryInstalled") val rsFactoryInstalled: Boolean,
        @Json(name = "rsDealerInstalledOptionOem") val rsDealerInstalledOptionOem: Boolean,
        @Json(name = "rsDealerInstalledOptionOemApproved") val rsDealerInstalledOptionOemApproved: Boolean,
        @Json(name = "hasOemRemoteFunctionality") val hasOemRemoteFunctionality: Boolean,
        @Json(name = "trim") val trim: String?,
        @Json(name = "state") val state: Int,
        @Json(name = "dwStateUs") val dwStateUs: Int,
        @Json(name = "dwStateCa") val dwStateCa: Int,
        @Json(name = "dwStateInt") val dwStateInt: Int,
        @Json(name = "createdDate") val createdDate: String,
        @Json(name = "languageId") val languageId: Int,
        @Json(name = "notes") val notes: String?,
        @Json(name = "popup") val popup: Boolean,
        @Json(name = "analogOption") val analogOption: Int?,
        @Json(name = "batteryType") val batteryType: Int?
    )

    /**
     * The category list appears once for the whole response and is kept separate from the
     * solutions.
     */
    data class CategoryResModel(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String,
    )

    /**
     * availableFirmwares is a non-null list, so a solution with no firmware is given as an empty
     * list, not null.
     */
    data class SolutionResModel(
        @Json(name = "productSku") val productSku: String,
        @Json(name = "productId") val productId: Int,
        @Json(name = "solutionCategoryId") val solutionCategoryId: Int,
        @Json(name = "categoryName") val categoryName: String,
        @Json(name = "sortOrder") val sortOrder: Int,
        @Json(name = "platformId") val platformId: Int,
        @Json(name = "productImageUrl") val productImageUrl: String,
        @Json(name = "isMasterProduct") val isMasterProduct: Boolean,
        @Json(name = "shortDescription") val shortDescription: String,
        @Json(name = "isAccessory") val isAccessory: Boolean,
        @Json(name = "isFlashRequired") val isFlashRequired: Boolean,
        @Json(name = "universalKit") val universalKit: Boolean,
        @Json(name = "showCompatibilityChart") val showCompatibilityChart: Boolean,
        @Json(name = "upgradeable") val upgradeable: Boolean,
        @Json(name = "state") val state: Int,
        @Json(name = "availableFirmwares") val availableFirmwares: List<FirmwareResModel>,
    ) {
        // firmwareState is a String, unlike the Int state fields elsewhere, and
        // firmwareCreationDate is kept unparsed. warning is the only nullable field here. Both
        // accessory lists are non-null, like availableFirmwares, and are empty when there is
        // nothing to list.
        data class FirmwareResModel(
            @Json(name = "compatibilityId") val compatibilityId: Int,
            @Json(name = "firmwareId") val firmwareId: Int,
            @Json(name = "firmwareName") val firmwareName: String,
            @Json(name = "firmwareState") val firmwareState: String,
            @Json(name = "firmwarePrefix") val firmwarePrefix: String,
            @Json(name = "firmwareStateOrder") val firmwareStateOrder: Int,
            @Json(name = "firmwareVersion") val firmwareVersion: String,
            @Json(name = "firmwareFilename") val firmwareFilename: String,
            @Json(name = "totalFunctionsSupported") val totalFunctionsSupported: Int,
            @Json(name = "warning") val warning: String?,
            @Json(name = "downloadable") val downloadable: Boolean,
            @Json(name = "firmwareCreationDate") val firmwareCreationDate: String,
            @Json(name = "shouldShowPopup") val shouldShowPopup: Boolean,
            @Json(name = "isAnalogFirmware") val isAnalogFirmware: Boolean,
            @Json(name = "keysToProgram") val keysToProgram: Int,
            @Json(name = "keysToOperate") val keysToOperate: Int,
            @Json(name = "isRsrCompatible") val isRsrCompatible: Boolean,
            @Json(name = "isRxtCompatible") val isRxtCompatible: Boolean,
            @Json(name = "isKey2GoCompatible") val isKey2GoCompatible: Boolean,
            @Json(name = "isThreeXLockStartCompatible") val isThreeXLockStartCompatible: Boolean,
            @Json(name = "isThreeXLockStopCompatible") val isThreeXLockStopCompatible: Boolean,
            @Json(name = "isSmartStartCompatible") val isSmartStartCompatible: Boolean,
            @Json(name = "isCodeEntryCompatible") val isCodeEntryCompatible: Boolean,
            @Json(name = "hasOemRemoteFunctionality") val hasOemRemoteFunctionality: Boolean,
            @Json(name = "isTakeOverCompatible") val isTakeOverCompatible: Boolean,
            @Json(name = "requiredAccessories") val requiredAccessories: List<AccessoryResModel>,
            @Json(name = "optionalAccessories") val optionalAccessories: List<AccessoryResModel>,
        )

        // The same shape is used for both requiredAccessories and optionalAccessories. The list an
        // entry sits in is what marks it as required or optional.
        data class AccessoryResModel(
            @Json(name = "compatibilityId") val compatibilityId: Int,
            @Json(name = "productId") val productId: Int,
            @Json(name = "productName") val productName: String,
        )
    }
}
