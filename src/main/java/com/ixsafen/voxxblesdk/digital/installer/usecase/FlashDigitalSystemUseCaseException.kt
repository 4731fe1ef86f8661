/*
 * Failures a flash can raise: a module mismatch against the initial dump, or a wrapped cause from
 * writing firmware, writing NVFS or cleaning NVFS variables.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

sealed class FlashDigitalSystemUseCaseException : Exception() {
    class ModuleIsDifferentFromInitialDump : FlashDigitalSystemUseCaseException()
    class WritingFirmware(val throwable: Throwable) : FlashDigitalSystemUseCaseException()
    class WritingNvfs(val throwable: Throwable) : FlashDigitalSystemUseCaseException()
    class CleaningNvfsVariables(val throwable: Throwable) : FlashDigitalSystemUseCaseException()
}
