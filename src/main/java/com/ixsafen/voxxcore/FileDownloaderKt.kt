/*
 * Drops the progress events of a download stream, emitting only its first Done result and then
 * completing.
 */
@file:JvmName("FileDownloaderKt")

package com.ixsafen.voxxcore

import io.reactivex.rxjava3.core.Observable

fun Observable<FileDownloaderResult>.ignoreProgressEvents(): Observable<FileDownloaderResult.Done> =
    this
        .skipWhile { it !is FileDownloaderResult.Done }
        .take(1)
        .map { it as FileDownloaderResult.Done }
