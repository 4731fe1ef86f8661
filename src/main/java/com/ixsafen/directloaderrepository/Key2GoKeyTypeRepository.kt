/*
 * Contract for loading every Key2Go key type in one request.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel
import io.reactivex.rxjava3.core.Single

interface Key2GoKeyTypeRepository {
    fun fetchAll(): Single<List<Key2GoKeyTypeModel>>
}
