/*
 * Holds a sensor level as an unsigned value from 0 to 255, decoded from one reply byte.
 */
package com.ixsafen.voxxblesdk.digital.command.bus.sensor

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

internal class ReadBusPeripheralSensitivityResModel(val value: Int) : IVoxxDigitalBleCommandResponse
