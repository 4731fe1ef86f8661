/*
 * Implements IDirectLoaderApi over a Retrofit JSON service, turning each call into an RxJava
 * Single, Maybe or Completable. Most calls first take the app info Single from
 * ApiAppInfoModelFactory. They then build a Json request model, pass it through configure with
 * that app info and send it, then run handleApiError and mapResponse or mapResponseMaybe with the
 * JsonErrorModel converter before a mapper object shapes the result. The Key2Go, account,
 * solutions, device firmware and guide calls skip the app info step and use the
 * JsonDefaultErrorResModel converter instead. Both converters are built lazily from the shared
 * Retrofit instance, so the methods need no call order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi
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
import com.ixsafen.directloaderapi.model.json.JsonDefaultErrorResModel
import com.ixsafen.directloaderapi.model.json.JsonErrorModel
import com.ixsafen.directloaderapi.model.json.req.JsonFirmwareDataReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetD2dFunctionGroupsReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetD2dFunctionsReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetDocumentsByProductFirmwareVehicleUserReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetFirmwarePackageReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetKitFeatureOptionsByFirmwareSystemTypeVehicle2ReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetKitFeaturesByFirmwarePlatformSystemTypeVehicle2ReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetLastFlashingInfoByModuleIdReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetNewsListReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetNewsReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetNvfsVariableOptionsReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetProductByPlatformKitBrandSystemTypeUPCReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetRemoteBrandsReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetRemotesReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetSearchResultsByFirmwareReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetSearchResultsByProductVehicleReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetSignatureReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonGetVehicleByVinReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonInsertStatisticsUserKitFlashingReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonUpdatePasswordReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonUpdateUserInfoReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonVehicleByIdReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonVehicleMakeReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonVehicleModelReqModel
import com.ixsafen.directloaderapi.model.json.req.JsonVehicleYearReqModel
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
import com.ixsafen.directloaderapi.util.extension.configure
import com.ixsafen.directloaderapi.util.extension.handleApiError
import com.ixsafen.directloaderapi.util.extension.handleResponseRaw
import com.ixsafen.directloaderapi.util.extension.handleResponseTyped
import com.ixsafen.directloaderapi.util.extension.mapResponse
import com.ixsafen.directloaderapi.util.extension.mapResponseMaybe

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Stores only the Retrofit service interface used to send requests, the Retrofit instance (read
 * here only to build the two error body converters) and the factory that supplies app info for
 * each call; no other state is kept between calls.
 */
internal class DirectLoaderJsonApiImpl(
    private val api: DirectLoaderJsonRetrofitApi,
    private val retrofit: Retrofit,
    private val apiAppInfoModelFactory: ApiAppInfoModelFactory,
) : IDirectLoaderApi {

    // Error body converters are resolved from Retrofit on first use.
    private val jsonErrorModelConverter: Converter<ResponseBody, JsonErrorModel> by lazy {
        // Retrofit looks through its registered converter factories for one that handles
        // JsonErrorModel with no annotations; if none can, the call throws on first access, so
        // that failure shows up in the first request that reads this field rather than at
        // construction.
        retrofit.responseBodyConverter<JsonErrorModel>(
            JsonErrorModel::class.java,
            emptyArray()
        )
    }

    /**
     * Converter for the JsonDefaultErrorResModel error body; it is handed to every call that skips
     * the app info step, and also to handleResponseTyped in getWires.
     */
    private val jsonDefaultErrorModelConverter: Converter<ResponseBody, JsonDefaultErrorResModel> by lazy {
        // The lazy delegate is synchronized by default, so this is built once even if several
        // requests read it together; for the calls that skip app info it is read when the method
        // is called, because its argument is evaluated while the chain is assembled.
        retrofit.responseBodyConverter<JsonDefaultErrorResModel>(
            JsonDefaultErrorResModel::class.java,
            emptyArray()
        )
    }

    /**
     * Logout makes no network call and touches no state here; each subscriber gets an immediate
     * completion and there is no error path.
     */
    override fun logout(): Completable = Completable.complete()

    /**
     * A null platformId or productId in DeviceInfoReqModel is sent as 0, so device info with
     * platformId null and productId 12 queries platform 0, product 12. countryId goes to configure
     * along with the app info, and VehicleYearListMapper produces the List<Int>.
     */
    override fun vehicleYearList(
        deviceInfoModel: DeviceInfoReqModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryId: Int?
    ): Single<List<Int>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.fetchVehicleYears(
                    JsonVehicleYearReqModel(
                        platformId = deviceInfoModel.platformId ?: 0,
                        productId = deviceInfoModel.productId ?: 0,
                        includeAnalog = includeAnalog,
                        includeDigital = includeDigital,
                    ).configure(appInfo, countryId)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(VehicleYearListMapper)

    /**
     * Same request path as vehicleYearList with the year sent as vehicleYearId; both include flags
     * are forwarded unchanged, so passing false for both still sends a request.
     */
    override fun vehicleMakeList(year: Int, deviceInfoModel: DeviceInfoReqModel, includeDigital: Boolean, includeAnalog: Boolean, countryId: Int?): Single<List<VehicleMakeResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.fetchVehicleMakes(
                    JsonVehicleMakeReqModel(
                        vehicleYearId = year,
                        platformId = deviceInfoModel.platformId ?: 0,
                        productId = deviceInfoModel.productId ?: 0,
                        includeAnalog = includeAnalog,
                        includeDigital = includeDigital,
                    ).configure(appInfo, countryId)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(VehicleMakeListMapper)

    /**
     * Narrows by both year and make id; device ids default to 0 when null, as in the year and make
     * lists, and countryId is again handed to configure.
     */
    override fun vehicleModelList(year: Int, makeId: Int, includeDigital: Boolean, includeAnalog: Boolean, deviceInfoModel: DeviceInfoReqModel, countryId: Int?): Single<List<VehicleModelResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.fetchVehicleModels(
                    JsonVehicleModelReqModel(
                        vehicleYearId = year,
                        vehicleMakeId = makeId,
                        platformId = deviceInfoModel.platformId ?: 0,
                        productId = deviceInfoModel.productId ?: 0,
                        includeAnalog = includeAnalog,
                        includeDigital = includeDigital,
                    ).configure(appInfo, countryId)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(VehicleModelListMapper)

    /**
     * Lists firmware for a vehicle under the device's product, with 0 when productId is null.
     * Unlike the year, make and model lists, configure gets only the app info, with no country id,
     * and no firmwareId is given, so the request model's default for that field applies.
     */
    override fun vehicleFirmwareList(vehicleId: Int, deviceInfoModel: DeviceInfoReqModel, includeDigital: Boolean, includeAnalog: Boolean): Single<List<VehicleFirmwareResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getSearchResultsByProductVehicle(
                    JsonGetSearchResultsByProductVehicleReqModel(
                        productId = deviceInfoModel.productId ?: 0,
                        vehicleId = vehicleId,
                        includeAnalog = includeAnalog,
                        includeDigital = includeDigital,
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(VehicleFirmwareListMapper)

    /**
     * There is no mapResponse step here: the response after handleApiError goes straight to
     * FirmwareDataMapper, which yields the String result.
     */
    override fun getFirmwareData(firmwareId: Int): Single<String> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.firmwareData(
                    JsonFirmwareDataReqModel(firmwareId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
            }
            .map(FirmwareDataMapper)

    /**
     * All four strings go into JsonGetSignatureReqModel positionally, so their order must match
     * its constructor. As in getFirmwareData, no mapResponse step runs before SignatureMapper.
     */
    override fun getSignature(moduleId: String, tag: String, variableName: String, variableValue: String): Single<GetNvfsSignatureResModel> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getSignature(
                    JsonGetSignatureReqModel(moduleId, tag, variableName, variableValue)
                        .configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
            }
            .map(SignatureMapper)


    /**
     * mapResponseMaybe lets the result complete empty instead of failing; otherwise
     * FirstVehicleSelector runs first, then a VehicleMapper built with the requested vehicleId.
     */
    override fun getVehicle(vehicleId: Int, deviceInfoModel: DeviceInfoReqModel): Maybe<VehicleResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getVehicleById(
                    JsonVehicleByIdReqModel(vehicleId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            .map(FirstVehicleSelector)
            .map(VehicleMapper(vehicleId))

    /**
     * The request fields are named moduleId and brandName, so kitId is sent as moduleId and
     * platformName as brandName. The Maybe may complete empty; otherwise FirstProductSelector then
     * ProductModelMapper shape the value.
     */
    override fun getProduct(kitId: Int, platformName: String, upc: String): Maybe<GetProductResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getProductByPlatformKitBrandSystemTypeUPC(
                    JsonGetProductByPlatformKitBrandSystemTypeUPCReqModel(
                        moduleId = kitId,
                        brandName = platformName,
                        upc = upc
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            .map(FirstProductSelector)
            .map(ProductModelMapper)

    /**
     * systemType is sent as moduleId, and the device's platformId and productLineGroupId become 0
     * when null before the query is made; the list goes through RemoteBrandListMapper.
     */
    override fun getRemoteBrands(systemType: Int, deviceInfoModel: DeviceInfoReqModel): Single<List<RemoteBrandResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getRFProductLinesByModulePlatformProductLine(
                    JsonGetRemoteBrandsReqModel(
                        moduleId = systemType,
                        platformId = deviceInfoModel.platformId ?: 0,
                        productLineGroupId = deviceInfoModel.productLineGroupId ?: 0
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(RemoteBrandListMapper)

    /**
     * brandId is sent as productLineId and systemType as moduleId; only platformId is read from
     * the device info, with 0 used when it is null.
     */
    override fun getRemotes(brandId: Int, systemType: Int, deviceInfoModel: DeviceInfoReqModel): Single<List<RemoteResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getRemotesByProductLinePlatformSystemTypeUser(
                    JsonGetRemotesReqModel(
                        productLineId = brandId,
                        moduleId = systemType,
                        platformId = deviceInfoModel.platformId ?: 0
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(RemoteListMapper)

    /**
     * mapResponseMaybe allows an empty result; when a value arrives,
     * LastFlashingInfoListFirstMapper runs before LastFlashingInfoMapper, and this order must be
     * kept because the second mapper takes the first one's output.
     */
    override fun getLastFlashingInfo(kitId: Int): Maybe<LastFlashingInfoResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getLastFlashingInfoByModuleId(
                    JsonGetLastFlashingInfoByModuleIdReqModel(kitId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            .map(LastFlashingInfoListFirstMapper)
            .map(LastFlashingInfoMapper)

    /**
     * systemType is sent as moduleId and the other arguments keep their names, including
     * hasThirdPartyPort; configure receives only app info. getFeatureValues takes the same three
     * ids without platformId or the port flag.
     */
    override fun getFeatureNames(
        platformId: Int,
        systemType: Int,
        firmwareId: Int,
        vehicleId: Int,
        hasThirdPartyPort: Boolean,
    ): Single<List<FeatureNameResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getKitFeaturesByFirmwarePlatformSystemTypeVehicle2(
                    JsonGetKitFeaturesByFirmwarePlatformSystemTypeVehicle2ReqModel(
                        platformId = platformId,
                        moduleId = systemType,
                        firmwareId = firmwareId,
                        vehicleId = vehicleId,
                        hasThirdPartyPort = hasThirdPartyPort
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(FeatureNamesMapper)

    /**
     * Uses the same ids as getFeatureNames minus platformId and hasThirdPartyPort; systemType
     * again becomes moduleId, and the list goes through FeatureValuesMapper.
     */
    override fun getFeatureValues(systemType: Int, firmwareId: Int, vehicleId: Int): Single<List<FeatureValueResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getKitFeatureOptionsByFirmwareSystemTypeVehicle2(
                    JsonGetKitFeatureOptionsByFirmwareSystemTypeVehicle2ReqModel(
                        moduleId = systemType,
                        firmwareId = firmwareId,
                        vehicleId = vehicleId
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(FeatureValuesMapper)

    /**
     * The variable name is the only field given to the request model before configure adds the app
     * info.
     */
    override fun getNvfsVariableOptions(nvfsVariable: String): Single<List<NvfsVariableOptionResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getNvfsVariableOptions(
                    JsonGetNvfsVariableOptionsReqModel(nvfsVariable).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(NvfsVariableOptionsMapper)

    /**
     * Searches by firmware id alone; the Maybe completes empty when mapResponseMaybe yields
     * nothing, otherwise FirstVehicleFirmwareSelector then VehicleFirmwareMapper build the single
     * result.
     */
    override fun getVehicleFirmware(firmwareId: Int): Maybe<VehicleFirmwareResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getSearchResultsByFirmware(
                    JsonGetSearchResultsByFirmwareReqModel(firmwareId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            .map(FirstVehicleFirmwareSelector)
            .map(VehicleFirmwareMapper)

    /**
     * Reuses the product-and-vehicle search of vehicleFirmwareList, adding firmwareId but leaving
     * includeAnalog and includeDigital at the request model's defaults, then filters locally.
     * Example: results with firmware ids 5, 7 and 7 for firmwareId 7 keep both 7s and map only the
     * first; for firmwareId 9 the filter leaves an empty list and the Maybe completes empty.
     * VehicleFirmwareMapper.apply is called directly because it runs inside flatMap rather than
     * map.
     */
    override fun getVehicleFirmwareTemp(
        deviceInfoModel: DeviceInfoReqModel,
        vehicleId: Int,
        firmwareId: Int
    ): Maybe<VehicleFirmwareResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getSearchResultsByProductVehicle(
                    JsonGetSearchResultsByProductVehicleReqModel(
                        productId = deviceInfoModel.productId ?: 0,
                        vehicleId = vehicleId,
                        firmwareId = firmwareId
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            // Keep only the search result for the requested firmware; empty if none matches.
            .map { firmwares -> firmwares.filter { it.firmwareId == firmwareId } }
            .flatMap { matches ->
                matches.firstOrNull()?.let { Maybe.just(VehicleFirmwareMapper.apply(it)) } ?: Maybe.empty()
            }


    /**
     * The key type list needs no app info or request body; errors go through the default error
     * converter and the reply through Key2GoKeyTypesMapper.
     */
    override fun getKeyToGoKeyTypes(): Single<List<Key2GoKeyTypeResModel>> =
        api.key2GoKeyTypes()
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(Key2GoKeyTypesMapper)

    /**
     * kitId on the device info is a String; toIntOrNull turns "42" into 42 and a non-numeric value
     * such as "4a" into null, which is then sent as 0. keyTypeId and the nullable key2GoLog pass
     * through as given. The other three kit-based Key2Go calls convert the kit id the same way.
     */
    override fun allowProceedKey2Go(deviceInfoModel: DeviceInfoReqModel, keyTypeId: Int, key2GoLog: String?): Single<Key2GoAllowProceedResModel> =
        deviceInfoModel.kitId.toIntOrNull()
            .let { kitId ->
                api.key2GoAllowProceed(keyTypeId, key2GoLog, kitId ?: 0)
            }
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(Key2GoAllowProceedMapper)

    /**
     * Starts generation for the key type with the optional input string, converting the kit id as
     * in allowProceedKey2Go; getKey2GoGenerationStatus then takes a job id as a String.
     */
    override fun startKey2GoGeneration(deviceInfoModel: DeviceInfoReqModel, keyTypeId: Int, input: String?): Single<Key2GoStartGenerationResModel> =
        deviceInfoModel.kitId.toIntOrNull()
            .let { kitId ->
                api.key2GoCompute(keyTypeId, input, kitId ?: 0)
            }
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(Key2GoStartGenerationMapper)

    /**
     * The Retrofit call takes keyTypeId before jobId, while this method's parameters put jobId
     * first; the kit id is converted as in allowProceedKey2Go.
     */
    override fun getKey2GoGenerationStatus(deviceInfoModel: DeviceInfoReqModel, jobId: String, keyTypeId: Int): Single<Key2GoGenerationStatusResModel> =
        deviceInfoModel.kitId.toIntOrNull()
            .let { kitId ->
                api.key2GoComputeStatus(keyTypeId, jobId, kitId ?: 0)
            }
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(Key2GoGenerationStatusMapper)

    /**
     * Unlike the other Key2Go calls this returns a Maybe: Key2GoKeyResponseMapper is applied with
     * flatMapMaybe, so it decides for each response whether a value is emitted or the stream
     * completes empty, and only an emitted value reaches Key2GoKeyMapper.
     */
    override fun getKey2GoKey(deviceInfoModel: DeviceInfoReqModel, keyTypeId: Int, key2GoLog: String?): Maybe<Key2GoKeyResModel> =
        deviceInfoModel.kitId.toIntOrNull()
            .let { kitId ->
                api.key2GoComputedKey(keyTypeId, key2GoLog, kitId ?: 0)
            }
            .handleApiError(jsonDefaultErrorModelConverter)
            .flatMapMaybe(Key2GoKeyResponseMapper)
            .map(Key2GoKeyMapper)

    /**
     * Only firmwareId goes into the request model, which is then passed through configure with the
     * app info before the function groups are requested.
     */
    override fun getD2dFunctionGroups(deviceInfoModel: DeviceInfoReqModel, firmwareId: Int): Single<List<D2dFunctionGroupResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getD2dFunctionGroups(
                    JsonGetD2dFunctionGroupsReqModel(firmwareId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(D2dFunctionGroupsMapper)

    /**
     * Same request path as getD2dFunctionGroups but with the functions endpoint and
     * D2dFunctionsMapper; the two lists come from separate requests, so nothing here links a
     * function to its group.
     */
    override fun getD2dFunctions(deviceInfoModel: DeviceInfoReqModel, firmwareId: Int): Single<List<D2dFunctionResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getD2dFunctions(
                    JsonGetD2dFunctionsReqModel(firmwareId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(D2dFunctionsMapper)

    /**
     * The product id is the only request field for the firmware package call; the package list is
     * mapped by ProductFirmwareListMapper.
     */
    override fun getProductFirmware(productId: Int): Single<List<ProductFirmwareResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getFirmwarePackage(
                    JsonGetFirmwarePackageReqModel(productId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(ProductFirmwareListMapper)

    /**
     * The news list request has no parameters of its own: JsonGetNewsListReqModel is built with
     * its defaults and only configure adds the app info.
     */
    override fun getLatestNews(): Single<List<NewsResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getLatestNews(
                    JsonGetNewsListReqModel().configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(LatestNewsMapper)

    /**
     * An empty response from mapResponseMaybe ends the Maybe without a value; otherwise
     * NewsListFirstMapper runs, then a NewsMapper built with the requested newsId.
     */
    override fun getNews(newsId: Long): Maybe<NewsResModel> =
        apiAppInfoModelFactory.get()
            .flatMapMaybe { appInfo ->
                api.getNews(
                    JsonGetNewsReqModel(newsId).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponseMaybe(jsonErrorModelConverter)
            }
            .map(NewsListFirstMapper)
            .map(NewsMapper(newsId))

    /**
     * Builds the statistics row from the request model and the app info: customerId is
     * appInfo.userId, kitId is sent as moduleId, and flashResult, installType, systemType and
     * d2dType are sent through their value properties. Null writeFailDetails,
     * flashFirmwareFailDetails and tag become "", while flashFirmwareFailDetailsShort, code,
     * adaptFailReason and vatFailReason are sent as the fixed values written here.
     * StatisticsFirstSelector and UserKitFlashingAutoNumMapper run inside the flatMap, and the
     * resulting id is then converted with toLong, so 123 becomes 123L.
     */
    override fun insertStatisticsUserKitFlashing(reqModel: InsertStatisticsUserKitFlashingReqModel): Single<Long> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.insertStatisticsUserKitFlashing(
                    JsonInsertStatisticsUserKitFlashingReqModel(
                            customerId = appInfo.userId,
                            vehicleId = reqModel.vehicleId,
                            platformId = reqModel.platformId,
                            firmwareId = reqModel.firmwareId,
                            flashResult = reqModel.flashResult.value,
                            moduleId = reqModel.kitId,
                            rfId = reqModel.rfId,
                            usedSmartStart = reqModel.usedSmartStart,
                            usedRsr = reqModel.usedRsr,
                            used3XLockStart = reqModel.used3XLockStart,
                            usedStandard = reqModel.usedStandard,
                            rfFirmwareId = reqModel.rfFirmwareId,
                            rfProductLine = reqModel.rfProductLineId,
                            kitDump = reqModel.kitDump,
                            usedManual = reqModel.usedManual,
                            usedRf = reqModel.usedRf,
                            productId = reqModel.productId,
                            isWriteSuccess = reqModel.isWriteSuccess,
                            writeFailDetails = reqModel.writeFailDetails ?: "",
                            installType = reqModel.installType.value,
                            usedThirdParty = reqModel.usedThirdParty,
                            usedBpThirdParty = reqModel.usedBpThirdParty,
                            usedD2di = reqModel.usedD2di,
                            flashFirmwareFailDetails = reqModel.flashFirmwareFailDetails ?: "",
                            tag = reqModel.tag ?: "",
                            flashFirmwareFailDetailsShort = "",
                            adaptFailReason = null,
                            systemType = reqModel.systemType.value,
                            code = "",
                            usedFactoryReset = reqModel.usedFactoryReset,
                            d2dType = reqModel.d2dType.value,
                            vatFailReason = -1
                        )
                        .configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
                    .map(StatisticsFirstSelector)
                    .map(UserKitFlashingAutoNumMapper)
            }
            .map { id -> id.toLong() }

    /**
     * The wire search is sent only after the app info Single succeeds; if that Single fails, no
     * wire request is made and the error reaches the caller.
     */
    override fun getWires(vehicleId: Int): Single<List<DirectWireSearchResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap {
                // handleApiError here uses the JsonErrorModel converter, while handleResponseTyped
                // uses the default one, so the two checks decode error bodies as different types;
                // the typed result is returned with no mapper.
                api.directWireSearch(vehicleId)
                    .handleApiError(jsonErrorModelConverter)
                    .handleResponseTyped(jsonDefaultErrorModelConverter)
            }

    /**
     * The VIN is the only request field, and the result is a list mapped by
     * VehicleByVinListMapper, unlike getVehicle, which yields at most one vehicle.
     */
    override fun getVehicleByVin(vin: String): Single<List<VehicleResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getVehicleByVin(
                    JsonGetVehicleByVinReqModel(vin).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(VehicleByVinListMapper)

    /**
     * Sends no app info; the current password is sent as oldPassword. handleResponseRaw checks the
     * raw reply with the default error converter and ignoreElement drops the value, so the
     * Completable completes when the Single succeeds and errors when it fails.
     */
    override fun updatePassword(currentPassword: String, newPassword: String): Completable =
        api.updatePassword(
            JsonUpdatePasswordReqModel(
                newPassword = newPassword,
                oldPassword = currentPassword,
            )
        )
            .handleApiError(jsonDefaultErrorModelConverter)
            .handleResponseRaw(jsonDefaultErrorModelConverter)
            .ignoreElement()

    /**
     * Follows the same path as updatePassword: the names are sent as given, the raw reply is
     * checked, and the value is dropped so that only success or error reaches the caller.
     */
    override fun updateUserInfo(firstName: String, lastName: String): Completable =
        api.updateUserInfo(
            JsonUpdateUserInfoReqModel(
                firstName = firstName,
                lastName = lastName,
            )
        )
            .handleApiError(jsonDefaultErrorModelConverter)
            .handleResponseRaw(jsonDefaultErrorModelConverter)
            .ignoreElement()

    /**
     * All six arguments map one to one onto the request model, and systemType keeps its own name
     * here, unlike the calls that send it as moduleId.
     */
    override fun getProductDocuments(productId: Int, firmwareId: Int, vehicleId: Int, isRsr: Boolean, rfId: Int, systemType: Int): Single<List<GetProductDocumentsResModel>> =
        apiAppInfoModelFactory.get()
            .flatMap { appInfo ->
                api.getDocumentsByProductFirmwareVehicleUser(
                    JsonGetDocumentsByProductFirmwareVehicleUserReqModel(
                        productId = productId,
                        firmwareId = firmwareId,
                        vehicleId = vehicleId,
                        isRsr = isRsr,
                        rfId = rfId,
                        systemType = systemType
                    ).configure(appInfo)
                ).handleApiError(jsonErrorModelConverter)
                    .mapResponse(jsonErrorModelConverter)
            }
            .map(ProductDocumentsMapper)

    /**
     * Only handleApiError runs, with the default error converter; there is no mapper or response
     * check, so the Single emits the service's VehicleSolutionsSearchResModel as returned.
     */
    override fun getVehicleSolutions(vehicleId: Int): Single<VehicleSolutionsSearchResModel> =
        api.getVehicleSolutions(vehicleId)
            .handleApiError(jsonDefaultErrorModelConverter)

    /**
     * Looks up device firmware by product and firmware name without app info; lang is sent as
     * language and may be null, and shouldIncludeFiles passes through. handleResponseTyped with
     * the default converter yields the DeviceFirmwareResModel.
     */
    override fun getLatestDeviceFirmware(
        product: String,
        firmwareName: String,
        lang: String?,
        shouldIncludeFiles: Boolean
    ): Single<DeviceFirmwareResModel> =
        api.getDeviceFirmwareLatestByProductAndFirmwareName(
            product = product,
            firmwareName = firmwareName,
            language = lang,
            shouldIncludeFiles = shouldIncludeFiles
        ).handleApiError(jsonDefaultErrorModelConverter)
            .handleResponseTyped(jsonDefaultErrorModelConverter)

    /**
     * Like getLatestDeviceFirmware, but also sends vcpEnv as env and the optional vcpToken; the
     * other arguments and the error handling match that call.
     */
    override fun getVcpLatestDeviceFirmware(
        vcpEnv: String,
        product: String,
        firmwareName: String,
        lang: String?,
        vcpToken: String?,
        shouldIncludeFiles: Boolean
    ): Single<DeviceFirmwareResModel> =
        api.getVcpDeviceFirmwareLatestByProductAndFirmwareName(
            env = vcpEnv,
            product = product,
            firmwareName = firmwareName,
            language = lang,
            vcpToken = vcpToken,
            shouldIncludeFiles = shouldIncludeFiles
        ).handleApiError(jsonDefaultErrorModelConverter)
            .handleResponseTyped(jsonDefaultErrorModelConverter)

    /**
     * The guide brand list takes no request parameters, is checked with the default error
     * converter and is mapped by BrandsMapper.
     */
    override fun getBrands(): Single<List<BrandResModel>> =
        api.guidesGetBrands()
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(BrandsMapper)

    /**
     * The guide product list follows the same path as getBrands, mapped by ProductListMapper.
     */
    override fun getProducts(): Single<List<ProductResModel>> =
        api.guidesGetProducts()
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(ProductListMapper)

    /**
     * The parameter order differs from the Retrofit call: modelNumber is sent as searchTerm and
     * brandId as brandId, both as strings.
     */
    override fun searchNonInterfaceGuides(modelNumber: String, brandId: String): Single<List<NonInterfaceGuideResModel>> =
        api.guidesNonInterfaceSearch(brandId = brandId, searchTerm = modelNumber)
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(NonInterfaceGuidesMapper)

    /**
     * Interface guides are searched by the integer product id alone; the results pass through
     * InterfaceGuidesMapper after the default error check.
     */
    override fun searchInterfaceGuides(productId: Int): Single<List<InterfaceGuideResModel>> =
        api.guidesInterfaceSearch(productId)
            .handleApiError(jsonDefaultErrorModelConverter)
            .map(InterfaceGuidesMapper)
}
