/*
 * Declares the Retrofit endpoints of the direct loader service, each returning an RxJava Single.
 * Most operations POST a different request model to the same /api/App/RunSP2 path, so only the
 * body type tells those calls apart. Most of those replies come back as
 * Response<JsonResponse<List<...>>>, and the caller must check the HTTP status before unwrapping
 * the envelope. The remaining calls are REST-style GET or POST requests keyed by path segments and
 * query parameters. Where the declared type is a bare model rather than a Response, the RxJava
 * call adapter turns a non-2xx status into an HttpException error. Where it is a Response, the
 * status and error body reach the caller as a success value.
 */
package com.ixsafen.directloaderapi.json.retrofit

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
import com.ixsafen.directloaderapi.model.json.res.JsonD2dFunctionGroupsResModel
import com.ixsafen.directloaderapi.model.json.res.JsonD2dFunctionResModel
import com.ixsafen.directloaderapi.model.json.res.JsonFirmwareENCResModel
import com.ixsafen.directloaderapi.model.json.res.JsonFirmwarePackageResModel
import com.ixsafen.directloaderapi.model.json.res.JsonGetDocumentsByProductFirmwareVehicleUserResModel
import com.ixsafen.directloaderapi.model.json.res.JsonGuidesBrandResModel
import com.ixsafen.directloaderapi.model.json.res.JsonGuidesInterfaceSearchResModel
import com.ixsafen.directloaderapi.model.json.res.JsonGuidesNonInterfaceSearchResModel
import com.ixsafen.directloaderapi.model.json.res.JsonGuidesProductResModel
import com.ixsafen.directloaderapi.model.json.res.JsonInsertStatisticsUserKitFlashingResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoAllowProceedResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputeResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputeStatusResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputedKeyResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoKeyGetTypesResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel
import com.ixsafen.directloaderapi.model.json.res.JsonLastFlashingInfoByModuleIdResModel
import com.ixsafen.directloaderapi.model.json.res.JsonNewsListResModel
import com.ixsafen.directloaderapi.model.json.res.JsonNewsResModel
import com.ixsafen.directloaderapi.model.json.res.JsonNvfsVariableOptionsResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductByPlatformKitBrandSystemTypeUPCResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel
import com.ixsafen.directloaderapi.model.json.res.JsonRemoteBrandsResModel
import com.ixsafen.directloaderapi.model.json.res.JsonRemotesResModel
import com.ixsafen.directloaderapi.model.json.res.JsonResponse
import com.ixsafen.directloaderapi.model.json.res.JsonSignatureResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleByIdResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleByVinResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleMakeResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleModelResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleYearResModel
import com.ixsafen.directloaderapi.model.res.DirectWireSearchResModel
import com.ixsafen.directloaderapi.model.res.VehicleSolutionsSearchResModel
import com.ixsafen.directloaderapi.model.res.devicefirmware.DeviceFirmwareResModel
import com.ixsafen.voxxcoreapi.util.annotation.Anonymous

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface used for transforming direct loader api requests.
 */
interface DirectLoaderJsonRetrofitApi {

    /**
     * The reply stays an unparsed ResponseBody inside Response, so the caller decides how to treat
     * the status and any error body.
     */
    @PUT("/api/Account/UserInfo")
    fun updateUserInfo(@Body body: JsonUpdateUserInfoReqModel): Single<Response<ResponseBody>>

    /**
     * Like updateUserInfo, this is a PUT whose raw body is returned unparsed. A failing status
     * arrives as a Response value, not as an error of the Single.
     */
    @PUT("/api/Account/UpdatePassword")
    fun updatePassword(@Body body: JsonUpdatePasswordReqModel): Single<Response<ResponseBody>>

    /**
     * Get D2D functions
     */
    @POST("/api/App/RunSP2")
    fun getD2dFunctions(@Body body: JsonGetD2dFunctionsReqModel): Single<Response<JsonResponse<List<JsonD2dFunctionResModel>>>>

    /**
     * Get D2D function groups
     */
    @POST("/api/App/RunSP2")
    fun getD2dFunctionGroups(@Body body: JsonGetD2dFunctionGroupsReqModel): Single<Response<JsonResponse<List<JsonD2dFunctionGroupsResModel>>>>

    /**
     * Get vehicle by vin
     */
    @POST("/api/App/RunSP2")
    fun getVehicleByVin(@Body body: JsonGetVehicleByVinReqModel): Single<Response<JsonResponse<List<JsonVehicleByVinResModel>>>>

    /**
     * Get vehicle by id
     */
    @POST("/api/App/RunSP2")
    fun getVehicleById(@Body body: JsonVehicleByIdReqModel): Single<Response<JsonResponse<List<JsonVehicleByIdResModel>>>>

    /**
     * Get vehicle makes
     */
    @POST("/api/App/RunSP2")
    fun fetchVehicleMakes(@Body body: JsonVehicleMakeReqModel): Single<Response<JsonResponse<List<JsonVehicleMakeResModel>>>>

    /**
     * Get vehicle models
     */
    @POST("/api/App/RunSP2")
    fun fetchVehicleModels(@Body body: JsonVehicleModelReqModel): Single<Response<JsonResponse<List<JsonVehicleModelResModel>>>>

    /**
     * Get vehicle years
     */
    @POST("/api/App/RunSP2")
    fun fetchVehicleYears(@Body body: JsonVehicleYearReqModel): Single<Response<JsonResponse<List<JsonVehicleYearResModel>>>>

    /**
     * Get news data
     */
    @POST("/api/App/RunSP2")
    fun getNews(@Body body: JsonGetNewsReqModel): Single<Response<JsonResponse<List<JsonNewsResModel>>>>

    /**
     * Get latest news data
     */
    @POST("/api/App/RunSP2")
    fun getLatestNews(@Body body: JsonGetNewsListReqModel): Single<Response<JsonResponse<List<JsonNewsListResModel>>>>

    /**
     * Get firmware package
     */
    @POST("/api/App/RunSP2")
    fun getFirmwarePackage(@Body body: JsonGetFirmwarePackageReqModel): Single<Response<JsonResponse<List<JsonFirmwarePackageResModel>>>>

    /**
     * Get Firmware ENC file data
     */
    @POST("/api/App/RunSP2")
    fun firmwareData(@Body body: JsonFirmwareDataReqModel): Single<Response<JsonFirmwareENCResModel>>

    /**
     * Get signature string
     */
    @POST("/api/App/RunSP2")
    fun getSignature(@Body body: JsonGetSignatureReqModel): Single<Response<JsonSignatureResModel>>

    /**
     * Get search results by product and vehicle
     */
    @POST("/api/App/RunSP2")
    fun getSearchResultsByProductVehicle(@Body body: JsonGetSearchResultsByProductVehicleReqModel): Single<Response<JsonResponse<List<JsonProductVehicleResModel>>>>

    /**
     * Get remote brands data
     */
    @POST("/api/App/RunSP2")
    fun getRFProductLinesByModulePlatformProductLine(@Body body: JsonGetRemoteBrandsReqModel): Single<Response<JsonResponse<List<JsonRemoteBrandsResModel>>>>

    /**
     * Get remotes data
     */
    @POST("/api/App/RunSP2")
    fun getRemotesByProductLinePlatformSystemTypeUser(@Body body: JsonGetRemotesReqModel): Single<Response<JsonResponse<List<JsonRemotesResModel>>>>

    /**
     * Get documents
     */
    @POST("/api/App/RunSP2")
    fun getDocumentsByProductFirmwareVehicleUser(@Body body: JsonGetDocumentsByProductFirmwareVehicleUserReqModel): Single<Response<JsonResponse<List<JsonGetDocumentsByProductFirmwareVehicleUserResModel>>>>

    /**
     * Insert flashing statistics
     */
    @POST("/api/App/RunSP2")
    fun insertStatisticsUserKitFlashing(@Body body: JsonInsertStatisticsUserKitFlashingReqModel): Single<Response<JsonResponse<List<JsonInsertStatisticsUserKitFlashingResModel>>>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the full base URL including
     * any path segments. The RunSP2 paths start with a slash and resolve from the host root. A
     * null language drops the lang parameter. shouldIncludeFiles is always sent, as true or false.
     */
    @GET("api/DeviceFirmware/product/{product}/latest/{firmwareName}")
    fun getDeviceFirmwareLatestByProductAndFirmwareName(
        @Path("product") product: String,
        @Path("firmwareName") firmwareName: String,
        @Query("lang") language: String?,
        @Query("shouldIncludeFiles") shouldIncludeFiles: Boolean
    ): Single<Response<DeviceFirmwareResModel>>

    /**
     * Same shape as the call above under a vcp prefix, plus an env query parameter that is always
     * sent. Retrofit skips the x-vcp-token header when vcpToken is null, and skips lang when
     * language is null.
     */
    @Anonymous
    @GET("api/DeviceFirmware/vcp/product/{product}/latest/{firmwareName}")
    fun getVcpDeviceFirmwareLatestByProductAndFirmwareName(
        @Path("product") product: String,
        @Path("firmwareName") firmwareName: String,
        @Query("env") env: String,
        @Query("lang") language: String?,
        @Query("shouldIncludeFiles") shouldIncludeFiles: Boolean,
        @Header("x-vcp-token") vcpToken: String?
    ): Single<Response<DeviceFirmwareResModel>>

    /**
     * Get kit features by firmware type
     */
    @POST("/api/App/RunSP2")
    fun getKitFeaturesByFirmwarePlatformSystemTypeVehicle2(@Body body: JsonGetKitFeaturesByFirmwarePlatformSystemTypeVehicle2ReqModel): Single<Response<JsonResponse<List<JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel>>>>

    /**
     * Get kit feature options by firmware type
     */
    @POST("/api/App/RunSP2")
    fun getKitFeatureOptionsByFirmwareSystemTypeVehicle2(@Body body: JsonGetKitFeatureOptionsByFirmwareSystemTypeVehicle2ReqModel): Single<Response<JsonResponse<List<JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel>>>>

    /**
     * Get search results by firmware
     */
    @POST("/api/App/RunSP2")
    fun getSearchResultsByFirmware(@Body body: JsonGetSearchResultsByFirmwareReqModel): Single<Response<JsonResponse<List<JsonProductVehicleResModel>>>>

    /**
     * Like the other RunSP2 calls, only the body type distinguishes this request. The reply is
     * wrapped in Response, so the status can be checked before the JsonResponse list is read.
     */
    @POST("/api/App/RunSP2")
    fun getProductByPlatformKitBrandSystemTypeUPC(@Body body: JsonGetProductByPlatformKitBrandSystemTypeUPCReqModel): Single<Response<JsonResponse<List<JsonProductByPlatformKitBrandSystemTypeUPCResModel>>>>

    /**
     * Get the last flashing information by module ID
     */
    @POST("/api/App/RunSP2")
    fun getLastFlashingInfoByModuleId(@Body body: JsonGetLastFlashingInfoByModuleIdReqModel): Single<Response<JsonResponse<List<JsonLastFlashingInfoByModuleIdResModel>>>>

    /**
     * Returns the model directly, without Response. A non-2xx status therefore fails the Single
     * with HttpException instead of reaching the caller as a value.
     */
    @GET("/api/VehicleSolutions/Search")
    fun getVehicleSolutions(@Query("vehicleId") vehicleId: Int): Single<VehicleSolutionsSearchResModel>

    /**
     * Unlike getVehicleSolutions, the list is wrapped in Response. A failed search arrives as a
     * success value whose body may be null, and the caller must test isSuccessful.
     */
    @GET("/api/DirectWire/search")
    fun directWireSearch(@Query("vehicleId") vehicleId: Int): Single<Response<List<DirectWireSearchResModel>>>

    /**
     * Takes no parameters and yields the list directly. Any HTTP failure surfaces as an error of
     * the Single.
     */
    @GET("/api/Resources/Guides/Brands")
    fun guidesGetBrands(): Single<List<JsonGuidesBrandResModel>>

    /**
     * Same pattern as guidesGetBrands, for the product list.
     */
    @GET("/api/Resources/Guides/Products")
    fun guidesGetProducts(): Single<List<JsonGuidesProductResModel>>

    /**
     * The query names differ from the Kotlin names: brandId is sent as brand and searchTerm as
     * title. Both values are non-null, so both parameters always appear, URL-encoded by Retrofit.
     */
    @GET("/api/Resources/Guides/non-interface/search")
    fun guidesNonInterfaceSearch(
        @Query("brand") brandId: String,
        @Query("title") searchTerm: String
    ): Single<List<JsonGuidesNonInterfaceSearchResModel>>

    /**
     * Same interface-search style as the non-interface call, but keyed only by the numeric
     * productId query parameter.
     */
    @GET("/api/Resources/Guides/interface/search")
    fun guidesInterfaceSearch(@Query("productId") productId: Int): Single<List<JsonGuidesInterfaceSearchResModel>>

    /**
     * Get the nvfs variable options
     */
    @POST("/api/App/RunSP2")
    fun getNvfsVariableOptions(@Body body: JsonGetNvfsVariableOptionsReqModel): Single<Response<JsonResponse<List<JsonNvfsVariableOptionsResModel>>>>

    /**
     * Get the Key2Go key types
     */
    @GET("/api/Key2Go/GetKeyTypes")
    fun key2GoKeyTypes(): Single<List<JsonKey2GoKeyGetTypesResModel>>

    /**
     * keyTypeId fills the path segment. log is nullable, so Retrofit leaves it out of the query
     * when null, while kitId is always sent.
     */
    @GET("/api/Key2Go/{keyTypeId}/AllowProceed")
    fun key2GoAllowProceed(
        @Path("keyTypeId") keyTypeId: Int,
        @Query("log") log: String?,
        @Query("kitId") kitId: Int
    ): Single<JsonKey2GoAllowProceedResModel>

    @POST("/api/Key2Go/{keyTypeId}/Compute")
    fun key2GoCompute(
        @Path("keyTypeId") keyTypeId: Int,
        @Query("input") input: String?,
        @Query("kitId") kitId: Int
    ): Single<JsonKey2GoComputeResModel>

    /**
     * jobId is non-null here, unlike the nullable log and input of the neighbouring Key2Go calls,
     * so it always appears in the query alongside kitId.
     */
    @GET("/api/Key2Go/{keyTypeId}/ComputeStatus")
    fun key2GoComputeStatus(
        @Path("keyTypeId") keyTypeId: Int,
        @Query("jobId") jobId: String,
        @Query("kitId") kitId: Int
    ): Single<JsonKey2GoComputeStatusResModel>

    /**
     * This is the only Key2Go call wrapped in Response. A non-2xx status is delivered as a value
     * whose status code and error body the caller must inspect, rather than as an HttpException.
     */
    @GET("/api/Key2Go/{keyTypeId}/ComputedKey")
    fun key2GoComputedKey(
        @Path("keyTypeId") keyTypeId: Int,
        @Query("log") log: String?,
        @Query("kitId") kitId: Int
    ): Single<Response<JsonKey2GoComputedKeyResModel>>
}
