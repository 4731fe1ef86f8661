/*
 * Signals a wrong module; the message names the module that was expected.
 */
package com.ixsafen.voxxblesdk.digital.installer.exception

internal class InvalidDeviceException(expected: String) :
    Exception("Invalid module. Expected: $expected")
