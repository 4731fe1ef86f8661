package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

/**
 * Connection status, and the dump result once the dump has finished
 */
sealed class ConnectAndDumpNvfsUseCaseResult {
    /**
     * Emitted for each connection event before the dump finishes; wraps the plain connect result
     * unchanged.
     */
    class ConnectionStatus(val status: ConnectUseCaseResult) : ConnectAndDumpNvfsUseCaseResult()
    /**
     * Carries the dump response once the dump has finished.
     */
    class Done(val dumpResult: NvfsDumpResponseModel) : ConnectAndDumpNvfsUseCaseResult()
}
