/*
 * Fetches the options for a named NVFS variable from the API and converts each one to its domain
 * model, keeping API order.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.NvfsVariableOptionResModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import io.reactivex.rxjava3.core.Single

class NvfsVariableOptionsRepositoryImpl(val api: IDirectLoaderApi) :
    NvfsVariableOptionsRepository {
    override fun fetchOptions(nvfsVariable: String): Single<List<NvfsVariableOptionModel>> {
        // The Single fails if the API call fails, and an empty option list maps to an empty list.
        return api.getNvfsVariableOptions(nvfsVariable).map { models ->
            models.map(NvfsVariableOptionResModel::toDomain)
        }
    }
}
