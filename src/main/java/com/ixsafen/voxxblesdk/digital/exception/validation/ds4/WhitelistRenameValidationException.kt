/*
 * Exception carrying the per-item results of a trusted-device rename validation, with no message.
 */
package com.ixsafen.voxxblesdk.digital.exception.validation.ds4

import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceRenameValidation

class WhitelistRenameValidationException(val items: List<WhitelistTrustedDeviceRenameValidation.Item>) :
    Exception()
