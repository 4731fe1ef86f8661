package com.ixsafen.directloaderviewmodel

import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseResult

import io.reactivex.rxjava3.functions.Function

/**
 * Discards the flash result and maps it to Unit
 */
internal object BuildMainStreamFlashResultLog : Function<WriteSystemFirmwareUseCaseResult, Unit> {
    /**
     * Every result, whatever its outcome, becomes the same Unit, so downstream sees only that a
     * result arrived.
     */
    override fun apply(it: WriteSystemFirmwareUseCaseResult) {}
}
