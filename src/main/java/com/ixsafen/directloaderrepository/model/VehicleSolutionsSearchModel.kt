package com.ixsafen.directloaderrepository.model

import java.time.Instant

/**
 * Result of a vehicle solutions search: the vehicle looked up, every solution category, and every
 * solution offered for it. Solutions name their category through solutionCategoryId.
 */
data class VehicleSolutionsSearchModel(
    val vehicle: VehicleModel,
    val allCategories: List<CategoryModel>,
    val allSolutions: List<SolutionModel>,
) {
    /**
     * Vehicle the search was made for. directWireVehicleId, trim, notes, analogOption and
     * batteryType may be null; every other field is always set.
     */
    data class VehicleModel(
        val vehicleId: Int,
        val vehicleMakeId: Int,
        val vehicleMakeName: String,
        val vehicleModel: String,
        val vehicleYear: Int,
        val oemStarter: Boolean,
        val directWireVehicleId: Int?,
        val rsFactoryInstalledOption: Boolean,
        val rsFactoryInstalled: Boolean,
        val rsDealerInstalledOptionOem: Boolean,
        val rsDealerInstalledOptionOemApproved: Boolean,
        val hasOemRemoteFunctionality: Boolean,
        val trim: String?,
        val state: Int,
        val dwStateUs: Int,
        val dwStateCa: Int,
        val dwStateInt: Int,
        val createdDate: Instant,
        val languageId: Int,
        val notes: String?,
        val popup: Boolean,
        val analogOption: Int?,
        val batteryType: Int?,
    )

    /**
     * One solution category; SolutionModel.solutionCategoryId holds an id of this kind.
     */
    data class CategoryModel(
        val id: Int,
        val name: String,
    )

    /**
     * One solution offered for the vehicle. availableFirmwares may be empty; each firmware carries
     * its own accessory lists.
     */
    data class SolutionModel(
        val productId: Int,
        val productSku: String,
        val solutionCategoryId: Int,
        val categoryName: String,
        val sortOrder: Int,
        val platformId: Int,
        val productImageUrl: String,
        val masterProduct: Boolean,
        val shortDescription: String,
        val accessory: Boolean,
        val flashRequired: Boolean,
        val universalKit: Boolean,
        val showCompatibilityChart: Boolean,
        val upgradeable: Boolean,
        val state: Int,
        val availableFirmwares: List<FirmwareModel>,
    ) {
        /**
         * One firmware of a solution. warning is null when there is none. requiredAccessories and
         * optionalAccessories are separate lists and either may be empty.
         */
        data class FirmwareModel(
            val compatibilityId: Int,
            val firmwareId: Int,
            val firmwareName: String,
            val firmwareState: String,
            val firmwarePrefix: String,
            val firmwareStateOrder: Int,
            val firmwareVersion: String,
            val firmwareFilename: String,
            val totalFunctionsSupported: Int,
            val warning: String?,
            val downloadable: Boolean,
            val firmwareCreationDate: Instant,
            val shouldShowPopup: Boolean,
            val isAnalogFirmware: Boolean,
            val keysToProgram: Int,
            val keysToOperate: Int,
            val isRsrCompatible: Boolean,
            val isRxtCompatible: Boolean,
            val isKey2GoCompatible: Boolean,
            val isThreeXLockStartCompatible: Boolean,
            val isThreeXLockStopCompatible: Boolean,
            val isSmartStartCompatible: Boolean,
            val isCodeEntryCompatible: Boolean,
            val hasOemRemoteFunctionality: Boolean,
            val isTakeOverCompatible: Boolean,
            val requiredAccessories: List<AccessoryModel>,
            val optionalAccessories: List<AccessoryModel>,
        )

        /**
         * Accessory product linked to a firmware through compatibilityId.
         */
        data class AccessoryModel(
            val compatibilityId: Int,
            val productId: Int,
            val productName: String,
        )
    }
}
