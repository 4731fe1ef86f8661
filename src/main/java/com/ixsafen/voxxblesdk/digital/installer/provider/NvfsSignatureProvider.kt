package com.ixsafen.voxxblesdk.digital.installer.provider

import io.reactivex.rxjava3.core.Single

/**
 * Provides signatures of NVFS variables based on a trusted value, via a signature provider
 */
interface NvfsSignatureProvider {

    /**
     * Fetches the signatures of all [variables] of the [moduleId] Module, based on the [trustedValue].
     */
    fun fetchAll(
        moduleId: String,
        trustedValue: ByteArray,
        variables: Map<String, ByteArray>
    ): Single<Map<String, ByteArray>>
}
