/*
 * Exception for a diagnostic byte reported by the sensor, keeping the raw code in its message and
 * a parsed BusDiagnostic.
 */
package com.ixsafen.voxxblesdk.digital.exception

import com.ixsafen.voxxblesdk.digital.enumerator.BusDiagnostic
import com.ixsafen.voxxbyteutils.ext.printableString

class BusDiagnosticException(diagnosticCode: Byte) :
    Exception("The sensor has responded with a diagnostic issue (${diagnosticCode.printableString()})") {
    val diagnostic: BusDiagnostic = BusDiagnostic.from(diagnosticCode)
}
