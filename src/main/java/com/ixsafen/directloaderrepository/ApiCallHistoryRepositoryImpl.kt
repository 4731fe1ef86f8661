/*
 * Stores one API call history record by converting it to its database model and handing it to the
 * history DAO.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderrepository.model.ApiCallHistoryModel
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import io.reactivex.rxjava3.core.Completable

class ApiCallHistoryRepositoryImpl(private val database: DirectLoaderDatabase) : IApiCallHistoryRepository {
    override fun insert(model: ApiCallHistoryModel): Completable {
        // Wrapped in a one-element list because the DAO's insert takes a list.
        return database.apiCallHistoryDao().insert(listOf(model.toDbModel()))
    }
}
