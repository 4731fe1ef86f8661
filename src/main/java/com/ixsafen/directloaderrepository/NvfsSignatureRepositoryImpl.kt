/*
 * Requests a signature for one NVFS variable from the API. The trusted value goes through toInt
 * and is sent as a decimal string tag, the current value is sent as hex, and the hex result is
 * decoded back to bytes.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxbyteutils.ext.toInt
import io.reactivex.rxjava3.core.Single

class NvfsSignatureRepositoryImpl(private val directloaderApi: IDirectLoaderApi) :
    NvfsSignatureRepository {
    override fun fetchAll(
        moduleId: String,
        trustedValue: ByteArray,
        variables: Map<String, ByteArray>
    ): Single<Pair<String, ByteArray>> {
        TODO("Not yet implemented")
    }

    override fun fetch(
        moduleId: String,
        trustedValue: ByteArray,
        variable: String,
        currentVariableValue: ByteArray
    ): Single<Pair<String, ByteArray>> {
        return directloaderApi.getSignature(
            moduleId = moduleId,
            tag = trustedValue.toInt().toString(),
            variableName = variable,
            variableValue = currentVariableValue.toHexString(),
        ).retry(1).map {
            // Pairs the requested variable name with the decoded signature bytes.
            Pair(
                first = variable,
                second = it.result.hexToByteArray(),
            )
        }
    }
}
