/*
 * Exception carrying the per-item results of a trusted-device delete validation, with no message.
 */
package com.ixsafen.voxxblesdk.digital.exception.validation.ds4

import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceDeleteValidation

class WhitelistDeleteValidationException(val items: List<WhitelistTrustedDeviceDeleteValidation.Item>) :
    Exception()
