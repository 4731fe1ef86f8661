/*
 * Records on the shared connection which OS mode a command implies once its result is done or
 * acknowledged, then re-emits that result unchanged as a one-item Observable, which suits it to a
 * flatMap-style step. D2D and baud commands mean APPLICATION mode, and NVFS commands mean
 * MAINTENANCE mode.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.PingCommand
import com.ixsafen.voxxblesdk.digital.command.d2d.SetBaudCommand
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.BaseD2dCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.BaseNvfsCommand

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class VoxxDigitalBleConnectionExecuteCommand1 (private val command: IVoxxDigitalBleCommand<IVoxxDigitalBleCommandResponse>, private val connection: VoxxDigitalBleConnection) :
    Function<VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>, ObservableSource<out VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>>> {
    override fun apply(result: VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>): ObservableSource<out VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>> {
        if (result.isDone) {
            // A ping, or any command type not matched here, leaves the mode as it was.
            when(command){
                is PingCommand -> {}
                is BaseD2dCommand, is SetBaudCommand -> connection.currentOsMode = VoxxDigitalBleConnection.OsMode.APPLICATION
                is BaseNvfsCommand -> connection.currentOsMode = VoxxDigitalBleConnection.OsMode.MAINTENANCE
            }

        } else if (result.isAcknowledgeReceived) {
            // Reached only for results that are acknowledged but not yet done; a result that is
            // neither changes nothing.
            when(command){
                is BaseD2dCommand, is SetBaudCommand -> connection.currentOsMode = VoxxDigitalBleConnection.OsMode.APPLICATION
                is BaseNvfsCommand -> connection.currentOsMode = VoxxDigitalBleConnection.OsMode.MAINTENANCE
            }
        }
        // Results pass through whatever their state.
        return Observable.just(result)
    }
}
