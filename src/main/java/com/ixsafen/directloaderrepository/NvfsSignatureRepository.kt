/*
 * Contract for fetching NVFS variable signatures for a module from a trusted value, returning a
 * variable name paired with signature bytes.
 */
package com.ixsafen.directloaderrepository

import io.reactivex.rxjava3.core.Single

interface NvfsSignatureRepository {
    fun fetch(
        moduleId: String,
        trustedValue: ByteArray,
        variable: String,
        currentVariableValue: ByteArray
    ): Single<Pair<String, ByteArray>>

    fun fetchAll(
        moduleId: String,
        trustedValue: ByteArray,
        variables: Map<String, ByteArray>
    ): Single<Pair<String, ByteArray>>
}
