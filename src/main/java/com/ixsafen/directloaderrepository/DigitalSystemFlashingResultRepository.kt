/*
 * Defines how flashing results are saved, listed, pushed to the remote API and marked as synced;
 * syncPending works through the records that getAllPendingSync reports.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import java.time.Instant
import java.util.UUID

interface DigitalSystemFlashingResultRepository {
    fun save(model: DigitalSystemFlashingResultModel) : Completable
    fun getAll(): Observable<List<DigitalSystemFlashingResultModel>>
    fun getAllPendingSync(): Observable<List<DigitalSystemFlashingResultModel>>
    fun syncPending(): Completable

    fun updateSyncDate(id: UUID, syncDate: Instant): Completable
    fun eraseAll(): Completable
}
