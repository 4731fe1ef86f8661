/*
 * Marks every command other than ping and general-info commands as one that should raise the
 * device timeout.
 */
package com.ixsafen.voxxblesdk.digital.util.extension

import com.ixsafen.voxxblesdk.digital.command.GeneralInfoCommand
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.command.PingCommand

val IVoxxDigitalBleCommand<*>.triggersIncreasedDeviceTimeout
    get() = this !is PingCommand
            && this !is GeneralInfoCommand
