/*
 * Declares a single operation that erases all stored database data.
 */
package com.ixsafen.directloaderrepository

import io.reactivex.rxjava3.core.Completable

interface DatabaseRepository {
    fun eraseAll(): Completable
}
