/*
 * Downloads a URL into a file using java.net and reports the transfer as an RxJava Observable of
 * results. downloadTemp creates a temp file and passes it to downloadFile. On subscription,
 * downloadFile deletes any existing destination and streams the response body through a 1024-byte
 * buffer, emitting a Downloading event for each chunk. If progress did not reach exactly 100, it
 * then emits a 100-percent event, followed by one Done with the file Uri and the elapsed time, and
 * completes.
 */
package com.ixsafen.voxxcore

import android.net.Uri
import com.ixsafen.voxxcore.exception.FileDownloaderException
import com.ixsafen.voxxcore.util.extension.elapsedText
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class DefaultFileDownloader : FileDownloader {

    /**
     * The temp file is created when this is called, before anyone subscribes, so an IOException
     * here is thrown to the caller rather than emitted; downloadFile then deletes this empty file
     * first.
     */
    @Throws(IOException::class)
    override fun downloadTemp(
        source: String,
        prefix: String,
        suffix: String?
    ): Observable<FileDownloaderResult> =
        File.createTempFile(prefix, suffix)
            .let { downloadFile(source, it) }

    override fun downloadFile(
        source: String,
        destinationFile: File
    ): Observable<FileDownloaderResult> {

        // Nothing runs until subscription, and each subscriber repeats the whole download;
        // exceptions thrown inside the block, such as from URL or connect, reach the subscriber as
        // onError.
        return Observable.defer {
            Observable.create { emitter ->
                if (destinationFile.exists() && !destinationFile.delete()) {
                    // Returns right after the error so that no events follow it.
                    emitter.onError(FileDownloaderException.UnableToDeleteExistingFile())
                    return@create
                }

                var fileSize: Long = 0
                var lastProgress = 0.0

                val stopWatch = StopWatch()
                stopWatch.start()

                val url = URL(source)
                val connection = url.openConnection()
                connection.connect()
                // getting file length
                val lengthOfFile = connection.contentLengthLong

                // input stream to read file
                connection.getInputStream().use { input ->
                    // Output stream to write file
                    FileOutputStream(destinationFile, false).use { output ->
                        val data = ByteArray(DEFAULT_BUFFER_SIZE)
                        var count: Int

                        count = input.read(data)
                        // read returns -1 at the end of the stream, which ends the loop.
                        while (count > 0) {
                            // writing data to file
                            output.write(data, 0, count)

                            // Accumulate total until count is -1 (end of stream)
                            fileSize += count.toLong()

                            // Percent of the stated content length; for example, 512 of 2048 bytes
                            // gives 512 * 100.0 / 2048 = 25.0.
                            lastProgress = fileSize * MAX_PROGRESS / lengthOfFile

                            emitter.onNext(
                                FileDownloaderResult.Downloading(
                                    progress = lastProgress,
                                    totalSize = lengthOfFile,
                                    currentSize = fileSize
                                )
                            )

                            count = input.read(data)
                        }
                    }
                }

                // It is possible that contentLengthLong is not the same as the fileSize, just indicate the progress has
                // completed once finished downloading.
                if (MAX_PROGRESS != lastProgress) {
                    // This closing event reports currentSize as the stated length, not the number
                    // of bytes actually counted.
                    emitter.onNext(
                        FileDownloaderResult.Downloading(
                            progress = MAX_PROGRESS,
                            totalSize = lengthOfFile,
                            currentSize = lengthOfFile
                        )
                    )
                }

                stopWatch.stop()
                Timber.i("File Downloaded: ${destinationFile} - Total Time: ${stopWatch.elapsed.elapsedText}")
                // Done comes after every progress event and just before completion, which
                // ignoreProgressEvents relies on.
                emitter.onNext(
                    FileDownloaderResult.Done(
                        file = Uri.fromFile(destinationFile),
                        elapsedTime = stopWatch.elapsed,
                    )
                )

                emitter.onComplete()
            }
        }
    }

    companion object {
        // 1 kilobyte (1024 bytes) default buffer size
        const val DEFAULT_BUFFER_SIZE = 1024
        const val MAX_PROGRESS = 100.00
    }
}
