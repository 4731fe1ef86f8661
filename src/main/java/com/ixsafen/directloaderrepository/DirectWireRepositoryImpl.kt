/*
 * Fetches the wire information for a vehicle from the direct loader API and maps each response
 * item to a domain model. It also turns some API failures into repository exceptions. Only a
 * Forbidden API exception is translated, and only when its error body is a
 * JsonDefaultErrorResModel with code 1 or 2. Every other error passes through unchanged.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.json.JsonDefaultErrorResModel
import com.ixsafen.directloaderrepository.exception.DirectWireException
import com.ixsafen.directloaderrepository.model.WireInfoModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxcoreapi.exception.VoxxApiException
import io.reactivex.rxjava3.core.Single

class DirectWireRepositoryImpl(private val directLoaderApi: IDirectLoaderApi) : DirectWireRepository {

    companion object {
        private const val UNAUTHORIZED_CODE = 1
        private const val EXCEEDED_CODE = 2
    }

    override fun fetch(vehicleId: Int, countryRegion: CountryRegion): Single<List<WireInfoModel>> =
        directLoaderApi.getWires(vehicleId)
            .map { rsp -> rsp.map { it.toDomain() } }
            .onErrorResumeNext { ex ->
                if (ex !is VoxxApiException) return@onErrorResumeNext Single.error(ex)
                if (ex is VoxxApiException.Forbidden) {
                    val errorModel = ex.errorObject as? JsonDefaultErrorResModel
                    // The code comes from the Forbidden error body. If that body is missing or of
                    // another type, errorModel is null and the original exception is passed on.
                    // For example, code 2 becomes UsageExceeded.
                    return@onErrorResumeNext when (errorModel?.code) {
                        UNAUTHORIZED_CODE -> Single.error(DirectWireException.Unauthorized())
                        EXCEEDED_CODE -> Single.error(DirectWireException.UsageExceeded())
                        else -> Single.error(ex)
                    }
                }
                return@onErrorResumeNext Single.error(ex)
            }
}
