/*
 * Loads the Key2Go key types from the API and converts each response item to its domain model.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.res.Key2GoKeyTypeResModel
import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import io.reactivex.rxjava3.core.Single

class Key2GoKeyTypeRepositoryImpl(private val api: IDirectLoaderApi) : Key2GoKeyTypeRepository {
    override fun fetchAll(): Single<List<Key2GoKeyTypeModel>> {
        // Items are converted one by one in API order, and an empty response yields an empty list.
        return api.getKeyToGoKeyTypes().map { list ->
            list.map(Key2GoKeyTypeResModel::toDomain)
        }
    }
}
