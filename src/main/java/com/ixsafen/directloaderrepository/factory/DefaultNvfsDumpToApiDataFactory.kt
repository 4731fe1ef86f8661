/*
 * Serializes an NVFS dump into one string: each entry becomes its key, END_OF_NAME, then the
 * value's printable decimal form, and the entries are joined by SEPARATOR. The work runs lazily
 * inside the Single when it is subscribed.
 */
package com.ixsafen.directloaderrepository.factory

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxbyteutils.ext.printableDecimalString

import io.reactivex.rxjava3.core.Single

class DefaultNvfsDumpToApiDataFactory : NvfsDumpToApiDataFactory {
    override fun convert(dump: NvfsDumpResponseModel): Single<String> {
        return Single.fromCallable {
            // Sorting by key fixes the output order regardless of map iteration, e.g. keys b and a
            // give a====…++++b====….
            dump.entries.toSortedMap().map {
                "${it.key}$END_OF_NAME${it.value.value.printableDecimalString()}"
            }.joinToString(SEPARATOR)
        }
    }

    companion object {
        const val END_OF_NAME = "===="
        const val SEPARATOR = "++++"
    }
}
