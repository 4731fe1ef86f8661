package com.ixsafen.voxxcore.exception

/** Sealed class for file downloader exceptions */
sealed class FileDownloaderException(message: String) : Exception(message) {
    /**
     * Sealed parent keeps the set of downloader failures closed to this file.
     */
    class UnableToDeleteExistingFile : FileDownloaderException("Unable to delete existing file")
}
