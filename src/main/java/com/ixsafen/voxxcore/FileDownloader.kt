/*
 * Contract for downloads reported as a stream of FileDownloaderResult events; downloadTemp
 * defaults to a "TEMP" prefix and no suffix.
 */
package com.ixsafen.voxxcore

import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.IOException

interface FileDownloader {
    @Throws(IOException::class)
    fun downloadTemp(
        source: String,
        prefix: String = "TEMP",
        suffix: String? = null
    ): Observable<FileDownloaderResult>

    fun downloadFile(
        source: String, destinationFile: File
    ): Observable<FileDownloaderResult>
}
