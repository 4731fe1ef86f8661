package com.ixsafen.directloaderrepository.factory

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

/**
 * Implementations return the whole dump as one string, delivered through a Single.
 */
interface NvfsDumpToApiDataFactory {

    /**
     * This method transforms the NVFS dump into a string for use as kit dump.
     * Reads each key and value in the dump, converts each value to decimal
     * represented as string and joins them all by a separator
     */
    fun convert(dump: NvfsDumpResponseModel): Single<String>
}
