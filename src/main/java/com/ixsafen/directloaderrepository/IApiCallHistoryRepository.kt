/*
 * Defines the storage of API call history records, with each insertion reported as a Completable.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.ApiCallHistoryModel
import io.reactivex.rxjava3.core.Completable

interface IApiCallHistoryRepository {
    /**
     * Request an insertion.
     */
    fun insert(model: ApiCallHistoryModel): Completable
}
