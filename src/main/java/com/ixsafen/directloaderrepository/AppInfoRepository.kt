/*
 * Contract for reading application information as a single emitted model.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.AppInfoModel
import io.reactivex.rxjava3.core.Single

interface AppInfoRepository {
    fun get(): Single<AppInfoModel>
}
