/*
 * Contract for the selectable options of one NVFS variable, looked up by its name.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import io.reactivex.rxjava3.core.Single

interface NvfsVariableOptionsRepository {
    fun fetchOptions(nvfsVariable: String): Single<List<NvfsVariableOptionModel>>
}
