package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.VehicleSolutionsSearchResModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel
import com.ixsafen.voxxcore.util.extension.toInstantFromIso8601UtcString

/**
 * Entry point of the conversion. If the date helper throws on a nested date, the exception leaves
 * this call, so one bad firmware date fails the whole search result.
 */
fun VehicleSolutionsSearchResModel.toDomain() = VehicleSolutionsSearchModel(
    vehicle = vehicle.toDomain(),
    allCategories = allCategories.map { it.toDomain() },
    allSolutions = allSolutions.map { it.toDomain() }
)

/**
 * createdDate is the only field that is not copied as is. It goes through
 * toInstantFromIso8601UtcString, so the API must send it in the text form that helper accepts.
 */
fun VehicleSolutionsSearchResModel.VehicleResModel.toDomain() = VehicleSolutionsSearchModel.VehicleModel(
    vehicleId = vehicleId,
    vehicleMakeId = vehicleMakeId,
    vehicleMakeName = vehicleMakeName,
    vehicleModel = vehicleModel,
    vehicleYear = vehicleYear,
    oemStarter = oemStarter,
    directWireVehicleId = directWireVehicleId,
    rsFactoryInstalledOption = rsFactoryInstalledOption,
    rsFactoryInstalled = rsFactoryInstalled,
    rsDealerInstalledOptionOem = rsDealerInstalledOptionOem,
    rsDealerInstalledOptionOemApproved = rsDealerInstalledOptionOemApproved,
    hasOemRemoteFunctionality = hasOemRemoteFunctionality,
    trim = trim,
    state = state,
    dwStateUs = dwStateUs,
    dwStateCa = dwStateCa,
    dwStateInt = dwStateInt,
    createdDate = createdDate.toInstantFromIso8601UtcString(),
    languageId = languageId,
    notes = notes,
    popup = popup,
    analogOption = analogOption,
    batteryType = batteryType
)

/**
 * Ids and names are copied unchanged. Solutions refer to these categories through
 * solutionCategoryId and carry their own categoryName.
 */
fun VehicleSolutionsSearchResModel.CategoryResModel.toDomain() = VehicleSolutionsSearchModel.CategoryModel(
    id = id,
    name = name
)

/**
 * The response's isMasterProduct, isAccessory and isFlashRequired become masterProduct, accessory
 * and flashRequired here. A flag added on either side needs the same mapping written by hand.
 */
fun VehicleSolutionsSearchResModel.SolutionResModel.toDomain() = VehicleSolutionsSearchModel.SolutionModel(
    productId = productId,
    productSku = productSku,
    solutionCategoryId = solutionCategoryId,
    categoryName = categoryName,
    sortOrder = sortOrder,
    platformId = platformId,
    productImageUrl = productImageUrl,
    masterProduct = isMasterProduct,
    shortDescription = shortDescription,
    accessory = isAccessory,
    flashRequired = isFlashRequired,
    universalKit = universalKit,
    showCompatibilityChart = showCompatibilityChart,
    upgradeable = upgradeable,
    state = state,
    availableFirmwares = availableFirmwares.map { it.toDomain() }
)

/**
 * firmwareCreationDate is parsed the same way as the vehicle's createdDate. Required and optional
 * accessories are mapped into separate lists, so the distinction survives conversion.
 */
fun VehicleSolutionsSearchResModel.SolutionResModel.FirmwareResModel.toDomain() = VehicleSolutionsSearchModel.SolutionModel.FirmwareModel(
    compatibilityId = compatibilityId,
    firmwareId = firmwareId,
    firmwareName = firmwareName,
    firmwareState = firmwareState,
    firmwarePrefix = firmwarePrefix,
    firmwareStateOrder = firmwareStateOrder,
    firmwareVersion = firmwareVersion,
    firmwareFilename = firmwareFilename,
    totalFunctionsSupported = totalFunctionsSupported,
    warning = warning,
    downloadable = downloadable,
    firmwareCreationDate = firmwareCreationDate.toInstantFromIso8601UtcString(),
    shouldShowPopup = shouldShowPopup,
    isAnalogFirmware = isAnalogFirmware,
    keysToProgram = keysToProgram,
    keysToOperate = keysToOperate,
    isRsrCompatible = isRsrCompatible,
    isRxtCompatible = isRxtCompatible,
    isKey2GoCompatible = isKey2GoCompatible,
    isThreeXLockStartCompatible = isThreeXLockStartCompatible,
    isThreeXLockStopCompatible = isThreeXLockStopCompatible,
    isSmartStartCompatible = isSmartStartCompatible,
    isCodeEntryCompatible = isCodeEntryCompatible,
    hasOemRemoteFunctionality = hasOemRemoteFunctionality,
    isTakeOverCompatible = isTakeOverCompatible,
    requiredAccessories = requiredAccessories.map { it.toDomain() },
    optionalAccessories = optionalAccessories.map { it.toDomain() }
)

/**
 * Leaf of the tree, with plain copies of the three fields.
 */
fun VehicleSolutionsSearchResModel.SolutionResModel.AccessoryResModel.toDomain() = VehicleSolutionsSearchModel.SolutionModel.AccessoryModel(
    compatibilityId = compatibilityId,
    productId = productId,
    productName = productName
)
