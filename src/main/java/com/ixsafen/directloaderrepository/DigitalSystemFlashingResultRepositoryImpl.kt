/*
 * Saves flashing results by sending each one to the remote API and then storing it locally,
 * whatever the API outcome. The shared helper handleInsertStatisticsUserKitFlashingResult turns
 * the API's returned id into either a synced record holding that id or an unsynced record with a
 * higher retry count, then upserts it. syncPending reads the pending list once and resends its
 * records one after another through the same helper, while the DAO's pending query is given
 * MAX_SYNC_RETRIES as its limit.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.toObservable

import java.time.Instant
import java.util.Optional
import java.util.UUID

class DigitalSystemFlashingResultRepositoryImpl(
    private val api: IDirectLoaderApi,
    private val database: DirectLoaderDatabase,
) : DigitalSystemFlashingResultRepository {
    override fun save(model: DigitalSystemFlashingResultModel): Completable {
        // syncDate is stamped before the call so a successful insert is stored as synced at this
        // moment; the helper clears it again on failure.
        val modelWithTimestamp = model.copy(syncDate = Instant.now(), directechsInstallId = null)
        val apiModel = modelWithTimestamp.toApi()
        return api.insertStatisticsUserKitFlashing(apiModel)
            .handleInsertStatisticsUserKitFlashingResult(database, modelWithTimestamp)
    }

    override fun getAll() = database.digitalSystemFlashingResultDao()
        .getAll()
        .map { list -> list.map { it.toDomain() } }

    override fun getAllPendingSync() = database.digitalSystemFlashingResultDao()
        .getAllPendingSync(MAX_SYNC_RETRIES)
        .map { list -> list.map { it.toDomain() } }

    override fun updateSyncDate(id: UUID, syncDate: Instant) = database.digitalSystemFlashingResultDao()
        .updateSyncDate(id.toString(), syncDate.toEpochMilli())

    override fun eraseAll() = database.digitalSystemFlashingResultDao()
        .eraseAll()

    /**
     * Without take(1), a list stream that keeps emitting would stop this Completable from ever
     * completing.
     */
    override fun syncPending(): Completable = getAllPendingSync()
        // make sure we only take one emission
        .take(1)
        .flatMapCompletable { pendingSyncList ->
            if (pendingSyncList.isEmpty()) {
                Completable.complete()
            } else {
                // sync one by one (concatMapCompletable accomplishes that).
                pendingSyncList
                    .toObservable()
                    .concatMapCompletable { model ->
                        api.insertStatisticsUserKitFlashing(model.toApi())
                            .handleInsertStatisticsUserKitFlashingResult(database, model)
                    }
            }
        }


    /**
     * Only positive ids count as success; zero, negative ids and any API error all become
     * Optional.empty, so the result fails only if the local upsert fails. Example: id 57 stores
     * directechsInstallId 57, while id 0 stores syncDate null and raises syncRetries from 2 to 3.
     */
    private fun Single<Long>.handleInsertStatisticsUserKitFlashingResult(
        database: DirectLoaderDatabase,
        model: DigitalSystemFlashingResultModel
    ): Completable = this
        .map { Optional.ofNullable(if (it <= 0) null else it) }
        .onErrorReturnItem(Optional.empty())
        .flatMapCompletable {
            val databaseModel =
                if (it.isPresent) {
                    model.copy(directechsInstallId = it.get()).toDbModel()
                } else {
                    model.copy(syncDate = null, directechsInstallId = null, syncRetries = model.syncRetries + 1).toDbModel()
                }

            database.digitalSystemFlashingResultDao().upsert(databaseModel)
        }


    companion object {
        const val MAX_SYNC_RETRIES = 10
    }
}
