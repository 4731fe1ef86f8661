/*
 * Response object for commands whose reply carries no data.
 */
package com.ixsafen.voxxblesdk.digital.model

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

data object EmptyResponseModel : IVoxxDigitalBleCommandResponse
