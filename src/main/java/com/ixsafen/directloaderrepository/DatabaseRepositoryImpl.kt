/*
 * Calls clearAllTables on the database inside defer, so the clear runs only when the Completable
 * is subscribed, and again on each subscription.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase

import io.reactivex.rxjava3.core.Completable

internal class DatabaseRepositoryImpl(
    private val database: DirectLoaderDatabase
) : DatabaseRepository {
    override fun eraseAll(): Completable {
        return Completable.defer {
            Completable.fromAction { database.clearAllTables() }
        }
    }
}
