/*
 * Contract for fetching the list of third-party library acknowledgements.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.AcknowledgementModel
import io.reactivex.rxjava3.core.Single

interface AcknowledgementsRepository {
    fun listAll(): Single<List<AcknowledgementModel>>
}
