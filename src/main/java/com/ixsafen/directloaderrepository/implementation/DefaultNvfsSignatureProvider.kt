/*
 * Fetches a signature for each NVFS variable from NvfsSignatureRepository, one variable at a time,
 * retrying each fetch through the retry extension. The per-variable (name, signature) pairs are
 * gathered into one map, which the returned Single emits.
 */
package com.ixsafen.directloaderrepository.implementation

import com.ixsafen.directloaderrepository.NvfsSignatureRepository
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider
import com.ixsafen.voxxcore.util.extension.RxExtension.retry

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.toObservable

import java.util.concurrent.TimeUnit

class DefaultNvfsSignatureProvider(
    private val repository: NvfsSignatureRepository
) : NvfsSignatureProvider {

    override fun fetchAll(
        moduleId: String,
        trustedValue: ByteArray,
        variables: Map<String, ByteArray>
    ): Single<Map<String, ByteArray>> {
        // concatMap runs the fetches one after another in the map's iteration order, never in
        // parallel. An empty variables map yields an empty result map.
        return variables
            .entries
            .toObservable()
            .concatMap {
                repository
                    .fetch(
                        moduleId = moduleId,
                        trustedValue = trustedValue,
                        variable = it.key,
                        currentVariableValue = it.value
                    )
                    .retry(RETRY_COUNT, RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
                    .toObservable()
            }
            .toList()
            .map {
                // Pairs are copied into a map keyed by their first element. If two fetches return
                // the same key, the later one wins.
                val entriesMap = mutableMapOf<String, ByteArray>()
                it.forEach { pair ->
                    entriesMap[pair.first] = pair.second
                }
                return@map entriesMap
            }
    }

    companion object {
        /**
         * Retry count and the delay in milliseconds between attempts, both passed to the retry
         * extension for each variable fetch. Any error that is still raised fails the whole
         * Single, because toList needs every element.
         */
        const val RETRY_COUNT = 3
        const val RETRY_DELAY_MS = 100L
    }

}
