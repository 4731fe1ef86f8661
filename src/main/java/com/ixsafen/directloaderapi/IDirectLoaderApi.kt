/*
 * Declares the remote calls as RxJava 3 sources, one method per request, with no state shared
 * between them. Lists and most records come back as Single, which emits one value or an error.
 * Lookups such as getProduct, getVehicle, getNews and getKey2GoKey use Maybe, which may also
 * complete empty. Calls with no payload use Completable. Many vehicle, key, remote and D2d calls
 * take a DeviceInfoReqModel alongside their own parameters.
 */
package com.ixsafen.directloaderapi

import com.ixsafen.directloaderapi.model.DeviceInfoReqModel
import com.ixsafen.directloaderapi.model.FeatureNameResModel
import com.ixsafen.directloaderapi.model.FeatureValueResModel
import com.ixsafen.directloaderapi.model.GetNvfsSignatureResModel
import com.ixsafen.directloaderapi.model.GetProductResModel
import com.ixsafen.directloaderapi.model.LastFlashingInfoResModel
import com.ixsafen.directloaderapi.model.NvfsVariableOptionResModel
import com.ixsafen.directloaderapi.model.ProductFirmwareResModel
import com.ixsafen.directloaderapi.model.RemoteBrandResModel
import com.ixsafen.directloaderapi.model.RemoteResModel
import com.ixsafen.directloaderapi.model.VehicleFirmwareResModel
import com.ixsafen.directloaderapi.model.VehicleMakeResModel
import com.ixsafen.directloaderapi.model.VehicleModelResModel
import com.ixsafen.directloaderapi.model.VehicleResModel
import com.ixsafen.directloaderapi.model.req.InsertStatisticsUserKitFlashingReqModel
import com.ixsafen.directloaderapi.model.res.BrandResModel
import com.ixsafen.directloaderapi.model.res.D2dFunctionGroupResModel
import com.ixsafen.directloaderapi.model.res.D2dFunctionResModel
import com.ixsafen.directloaderapi.model.res.DirectWireSearchResModel
import com.ixsafen.directloaderapi.model.res.GetProductDocumentsResModel
import com.ixsafen.directloaderapi.model.res.InterfaceGuideResModel
import com.ixsafen.directloaderapi.model.res.Key2GoAllowProceedResModel
import com.ixsafen.directloaderapi.model.res.Key2GoGenerationStatusResModel
import com.ixsafen.directloaderapi.model.res.Key2GoKeyResModel
import com.ixsafen.directloaderapi.model.res.Key2GoKeyTypeResModel
import com.ixsafen.directloaderapi.model.res.Key2GoStartGenerationResModel
import com.ixsafen.directloaderapi.model.res.NewsResModel
import com.ixsafen.directloaderapi.model.res.NonInterfaceGuideResModel
import com.ixsafen.directloaderapi.model.res.ProductResModel
import com.ixsafen.directloaderapi.model.res.VehicleSolutionsSearchResModel
import com.ixsafen.directloaderapi.model.res.devicefirmware.DeviceFirmwareResModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface IDirectLoaderApi {
    fun getProducts(): Single<List<ProductResModel>>

    fun getBrands(): Single<List<BrandResModel>>

    fun getNvfsVariableOptions(nvfsVariable: String): Single<List<NvfsVariableOptionResModel>>

    /**
     * All four strings are required, and the result is one GetNvfsSignatureResModel.
     */
    fun getSignature(
        moduleId: String,
        tag: String,
        variableName: String,
        variableValue: String
    ): Single<GetNvfsSignatureResModel>

    /**
     * Differs from getLatestDeviceFirmware only by the extra vcpEnv string and a nullable
     * vcpToken. lang may be null in both methods, and both return DeviceFirmwareResModel.
     */
    fun getVcpLatestDeviceFirmware(
        vcpEnv: String,
        product: String,
        firmwareName: String,
        lang: String?,
        vcpToken: String?,
        shouldIncludeFiles: Boolean
    ): Single<DeviceFirmwareResModel>

    fun getLatestDeviceFirmware(
        product: String,
        firmwareName: String,
        lang: String?,
        shouldIncludeFiles: Boolean
    ): Single<DeviceFirmwareResModel>

    /**
     * Returns a list, so one VIN may match no vehicle or several.
     */
    fun getVehicleByVin(vin: String): Single<List<VehicleResModel>>

    /**
     * Maybe: the lookup by kit id, platform name and UPC may complete with no product.
     */
    fun getProduct(kitId: Int, platformName: String, upc: String): Maybe<GetProductResModel>

    fun vehicleYearList(
        deviceInfoModel: DeviceInfoReqModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryId: Int?
    ): Single<List<Int>>

    fun vehicleMakeList(
        year: Int,
        deviceInfoModel: DeviceInfoReqModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryId: Int?
    ): Single<List<VehicleMakeResModel>>

    /**
     * Unlike vehicleMakeList, deviceInfoModel comes after the two include flags here, so
     * positional callers must keep this order.
     */
    fun vehicleModelList(
        year: Int,
        makeId: Int,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        deviceInfoModel: DeviceInfoReqModel,
        countryId: Int?
    ): Single<List<VehicleModelResModel>>

    /**
     * Takes no countryId, unlike the year, make and model lists.
     */
    fun vehicleFirmwareList(
        vehicleId: Int,
        deviceInfoModel: DeviceInfoReqModel,
        includeDigital: Boolean,
        includeAnalog: Boolean
    ): Single<List<VehicleFirmwareResModel>>

    fun getVehicle(vehicleId: Int, deviceInfoModel: DeviceInfoReqModel): Maybe<VehicleResModel>

    fun getFeatureNames(
        platformId: Int,
        systemType: Int,
        firmwareId: Int,
        vehicleId: Int,
        hasThirdPartyPort: Boolean
    ): Single<List<FeatureNameResModel>>

    fun getFeatureValues(
        systemType: Int,
        firmwareId: Int,
        vehicleId: Int
    ): Single<List<FeatureValueResModel>>

    fun getVehicleSolutions(vehicleId: Int): Single<VehicleSolutionsSearchResModel>

    fun getWires(vehicleId: Int): Single<List<DirectWireSearchResModel>>

    /**
     * Emits the firmware data as one String rather than as a model.
     */
    fun getFirmwareData(firmwareId: Int): Single<String>

    fun getVehicleFirmware(firmwareId: Int): Maybe<VehicleFirmwareResModel>

    /**
     * Has the same result type as getVehicleFirmware, but the key includes device info and vehicle
     * id as well as the firmware id.
     */
    fun getVehicleFirmwareTemp(
        deviceInfoModel: DeviceInfoReqModel,
        vehicleId: Int,
        firmwareId: Int
    ): Maybe<VehicleFirmwareResModel>

    fun searchInterfaceGuides(productId: Int): Single<List<InterfaceGuideResModel>>

    fun searchNonInterfaceGuides(
        modelNumber: String,
        brandId: String
    ): Single<List<NonInterfaceGuideResModel>>

    /**
     * All six arguments are required; isRsr and rfId are sent together with the firmware id,
     * vehicle id and system type.
     */
    fun getProductDocuments(
        productId: Int,
        firmwareId: Int,
        vehicleId: Int,
        isRsr: Boolean,
        rfId: Int,
        systemType: Int
    ): Single<List<GetProductDocumentsResModel>>

    /**
     * Emits a single Long in response to the insert.
     */
    fun insertStatisticsUserKitFlashing(reqModel: InsertStatisticsUserKitFlashingReqModel): Single<Long>

    fun getProductFirmware(productId: Int): Single<List<ProductFirmwareResModel>>

    fun getLastFlashingInfo(kitId: Int): Maybe<LastFlashingInfoResModel>

    /**
     * Completable signals only success or failure, with no payload; updateUserInfo and
     * updatePassword work the same way.
     */
    fun logout(): Completable

    fun updateUserInfo(firstName: String, lastName: String): Completable

    fun updatePassword(currentPassword: String, newPassword: String): Completable

    fun getLatestNews(): Single<List<NewsResModel>>

    /**
     * Looks up one news item by a Long id; Maybe allows an empty result.
     */
    fun getNews(newsId: Long): Maybe<NewsResModel>

    /**
     * getKey2GoKey and allowProceedKey2Go take the same arguments, with a nullable key2GoLog. The
     * first may complete empty, while the second emits a Key2GoAllowProceedResModel or an error.
     */
    fun getKey2GoKey(
        deviceInfoModel: DeviceInfoReqModel,
        keyTypeId: Int,
        key2GoLog: String?
    ): Maybe<Key2GoKeyResModel>

    fun allowProceedKey2Go(
        deviceInfoModel: DeviceInfoReqModel,
        keyTypeId: Int,
        key2GoLog: String?
    ): Single<Key2GoAllowProceedResModel>

    /**
     * input may be null; the response is one Key2GoStartGenerationResModel.
     */
    fun startKey2GoGeneration(
        deviceInfoModel: DeviceInfoReqModel,
        keyTypeId: Int,
        input: String?
    ): Single<Key2GoStartGenerationResModel>

    /**
     * Looks up a generation by its jobId string together with the key type and device info.
     */
    fun getKey2GoGenerationStatus(
        deviceInfoModel: DeviceInfoReqModel,
        jobId: String,
        keyTypeId: Int
    ): Single<Key2GoGenerationStatusResModel>

    fun getKeyToGoKeyTypes(): Single<List<Key2GoKeyTypeResModel>>

    fun getRemoteBrands(systemType: Int, deviceInfoModel: DeviceInfoReqModel): Single<List<RemoteBrandResModel>>

    /**
     * Takes the same systemType and device info as getRemoteBrands, plus a brandId.
     */
    fun getRemotes(
        brandId: Int,
        systemType: Int,
        deviceInfoModel: DeviceInfoReqModel
    ): Single<List<RemoteResModel>>

    /**
     * Both D2d calls take device info and a firmware id; this one returns the groups, and
     * getD2dFunctions returns the functions.
     */
    fun getD2dFunctionGroups(
        deviceInfoModel: DeviceInfoReqModel,
        firmwareId: Int
    ): Single<List<D2dFunctionGroupResModel>>

    fun getD2dFunctions(deviceInfoModel: DeviceInfoReqModel, firmwareId: Int): Single<List<D2dFunctionResModel>>
}
