package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.res.VehicleSolutionsSearchResModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A vehicle solutions reply from the API comes out of the repository as its model with every
 * field kept, nested firmwares and accessories included, and the ISO dates parsed.
 */
class VehicleSolutionsRepositoryImplTest {

    /**
     * Fields carry varied values, so a swapped or dropped field in the mapping shows up as an
     * inequality; both dates are ISO-8601 text.
     */
    private val reply = VehicleSolutionsSearchResModel(
        vehicle = VehicleSolutionsSearchResModel.VehicleResModel(
            vehicleId = 42, vehicleMakeId = 7, vehicleMakeName = "Make", vehicleModel = "Model",
            vehicleYear = 2020, oemStarter = true, directWireVehicleId = 4242,
            rsFactoryInstalledOption = true, rsFactoryInstalled = false,
            rsDealerInstalledOptionOem = true, rsDealerInstalledOptionOemApproved = false,
            hasOemRemoteFunctionality = true, trim = "LX", state = 1, dwStateUs = 2, dwStateCa = 3,
            dwStateInt = 4, createdDate = "2021-03-04T05:06:07Z", languageId = 1, notes = "note",
            popup = true, analogOption = 5, batteryType = null,
        ),
        allCategories = listOf(VehicleSolutionsSearchResModel.CategoryResModel(id = 3, name = "Remote start")),
        allSolutions = listOf(
            VehicleSolutionsSearchResModel.SolutionResModel(
                productSku = "SKU-1", productId = 11, solutionCategoryId = 3, categoryName = "Remote start",
                sortOrder = 2, platformId = 9, productImageUrl = "https://img.example/1.png",
                isMasterProduct = true, shortDescription = "Kit", isAccessory = false,
                isFlashRequired = true, universalKit = false, showCompatibilityChart = true,
                upgradeable = false, state = 1,
                availableFirmwares = listOf(
                    VehicleSolutionsSearchResModel.SolutionResModel.FirmwareResModel(
                        compatibilityId = 100, firmwareId = 200, firmwareName = "FW", firmwareState = "Released",
                        firmwarePrefix = "P", firmwareStateOrder = 1, firmwareVersion = "3.1",
                        firmwareFilename = "fw.bin", totalFunctionsSupported = 12, warning = null,
                        downloadable = true, firmwareCreationDate = "2022-01-02T03:04:05Z",
                        shouldShowPopup = false, isAnalogFirmware = false, keysToProgram = 2,
                        keysToOperate = 1, isRsrCompatible = true, isRxtCompatible = false,
                        isKey2GoCompatible = true, isThreeXLockStartCompatible = false,
                        isThreeXLockStopCompatible = true, isSmartStartCompatible = false,
                        isCodeEntryCompatible = true, hasOemRemoteFunctionality = false,
                        isTakeOverCompatible = true,
                        requiredAccessories = listOf(
                            VehicleSolutionsSearchResModel.SolutionResModel.AccessoryResModel(100, 12, "Harness")
                        ),
                        optionalAccessories = emptyList(),
                    )
                ),
            )
        ),
    )

    /**
     * A JDK dynamic proxy implements the API. Only getVehicleSolutions(42) answers, and any other
     * call throws, so the repository must make exactly that call.
     */
    private val api = Proxy.newProxyInstance(
        IDirectLoaderApi::class.java.classLoader,
        arrayOf(IDirectLoaderApi::class.java),
    ) { _, method, args ->
        if (method.name == "getVehicleSolutions" && args[0] == 42) Single.just(reply)
        else throw UnsupportedOperationException(method.name)
    } as IDirectLoaderApi

    @Test
    fun replyIsMappedFieldForField() {
        // fetch must pass the id through unchanged, or the proxy throws.
        val model = VehicleSolutionsRepositoryImpl(api).fetch(42).blockingGet()

        val vehicle = reply.vehicle
        // Built positionally from the reply, so the expected model follows the constructor order;
        // createdDate is the only field transformed, through Instant.parse.
        assertEquals(
            VehicleSolutionsSearchModel.VehicleModel(
                vehicle.vehicleId, vehicle.vehicleMakeId, vehicle.vehicleMakeName, vehicle.vehicleModel,
                vehicle.vehicleYear, vehicle.oemStarter, vehicle.directWireVehicleId,
                vehicle.rsFactoryInstalledOption, vehicle.rsFactoryInstalled,
                vehicle.rsDealerInstalledOptionOem, vehicle.rsDealerInstalledOptionOemApproved,
                vehicle.hasOemRemoteFunctionality, vehicle.trim, vehicle.state, vehicle.dwStateUs,
                vehicle.dwStateCa, vehicle.dwStateInt, Instant.parse("2021-03-04T05:06:07Z"),
                vehicle.languageId, vehicle.notes, vehicle.popup, vehicle.analogOption, vehicle.batteryType,
            ),
            model.vehicle,
        )
        // Categories map one for one to CategoryModel(id, name).
        assertEquals(listOf(VehicleSolutionsSearchModel.CategoryModel(3, "Remote start")), model.allCategories)

        // single() also asserts there is exactly one solution and one firmware, so the comparison
        // below covers every entry.
        val solution = reply.allSolutions.single()
        val firmware = solution.availableFirmwares.single()
        // productId comes before productSku here, the reverse of the reply's argument order;
        // firmwareCreationDate is parsed like createdDate.
        assertEquals(
            VehicleSolutionsSearchModel.SolutionModel(
                solution.productId, solution.productSku, solution.solutionCategoryId, solution.categoryName,
                solution.sortOrder, solution.platformId, solution.productImageUrl, solution.isMasterProduct,
                solution.shortDescription, solution.isAccessory, solution.isFlashRequired,
                solution.universalKit, solution.showCompatibilityChart, solution.upgradeable, solution.state,
                listOf(
                    VehicleSolutionsSearchModel.SolutionModel.FirmwareModel(
                        firmware.compatibilityId, firmware.firmwareId, firmware.firmwareName,
                        firmware.firmwareState, firmware.firmwarePrefix, firmware.firmwareStateOrder,
                        firmware.firmwareVersion, firmware.firmwareFilename, firmware.totalFunctionsSupported,
                        firmware.warning, firmware.downloadable, Instant.parse("2022-01-02T03:04:05Z"),
                        firmware.shouldShowPopup, firmware.isAnalogFirmware, firmware.keysToProgram,
                        firmware.keysToOperate, firmware.isRsrCompatible, firmware.isRxtCompatible,
                        firmware.isKey2GoCompatible, firmware.isThreeXLockStartCompatible,
                        firmware.isThreeXLockStopCompatible, firmware.isSmartStartCompatible,
                        firmware.isCodeEntryCompatible, firmware.hasOemRemoteFunctionality,
                        firmware.isTakeOverCompatible,
                        listOf(VehicleSolutionsSearchModel.SolutionModel.AccessoryModel(100, 12, "Harness")),
                        emptyList(),
                    )
                ),
            ),
            model.allSolutions.single(),
        )
    }

    @Test
    fun apiErrorPassesThrough() {
        // The same exception instance is expected, so the repository must pass the API's error on
        // without wrapping or replacing it.
        val failure = IllegalStateException("offline")
        // This proxy fails every call, so the id given to fetch does not matter here.
        val failingApi = Proxy.newProxyInstance(
            IDirectLoaderApi::class.java.classLoader,
            arrayOf(IDirectLoaderApi::class.java),
        ) { _, _, _ -> Single.error<VehicleSolutionsSearchResModel>(failure) } as IDirectLoaderApi

        VehicleSolutionsRepositoryImpl(failingApi).fetch(1).test().assertError(failure)
    }
}
