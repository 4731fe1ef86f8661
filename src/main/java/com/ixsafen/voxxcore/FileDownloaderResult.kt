/*
 * Represents a download as either in progress, with progress and byte counts, or done, with its
 * file Uri and elapsed time.
 */
package com.ixsafen.voxxcore

import android.net.Uri
import kotlin.time.Duration

sealed class FileDownloaderResult {

    data class Downloading(
        val progress: Double,
        val totalSize: Long,
        val currentSize: Long
    ) : FileDownloaderResult()

    data class Done(
        val file: Uri,
        val elapsedTime: Duration
    ) : FileDownloaderResult()
}
