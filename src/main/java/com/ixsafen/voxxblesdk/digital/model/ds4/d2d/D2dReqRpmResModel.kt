/*
 * A response type with no fields for an RPM request that satisfies the command response interface.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.d2d

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

class D2dReqRpmResModel: IVoxxDigitalBleCommandResponse
