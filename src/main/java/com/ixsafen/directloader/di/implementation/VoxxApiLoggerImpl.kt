/*
 * Records API calls by converting each logger model to its domain form and inserting it into the
 * call history repository.
 */
package com.ixsafen.directloader.di.implementation

import com.ixsafen.directloader.util.extension.toDomain
import com.ixsafen.directloaderrepository.IApiCallHistoryRepository
import com.ixsafen.voxxcoreapi.IVoxxApiLogger
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel
import io.reactivex.rxjava3.core.Completable

internal class VoxxApiLoggerImpl(
    private val repository: IApiCallHistoryRepository
) : IVoxxApiLogger {

    /**
     * Logging starts enabled, and callers can change the flag.
     */
    override var shouldLogApiCalls: Boolean = true

    override fun log(model: VoxxApiLoggerModel): Completable {
        return repository.insert(model.toDomain())
    }
}
