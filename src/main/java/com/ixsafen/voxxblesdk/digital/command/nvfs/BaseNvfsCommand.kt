/*
 * Common base that gives the NVFS commands in this package the two-way request-and-response
 * behaviour, typed by their response model.
 */
package com.ixsafen.voxxblesdk.digital.command.nvfs

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import com.ixsafen.voxxblesdk.digital.command.TwoWayVoxxDigitalBleCommand

internal abstract class BaseNvfsCommand<RES : IVoxxDigitalBleCommandResponse> : TwoWayVoxxDigitalBleCommand<RES>()
