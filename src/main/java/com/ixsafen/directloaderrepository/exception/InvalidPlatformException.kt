/*
 * Reports a platform mismatch by keeping the actual DigitalPlatform and the accepted ones, and the
 * vararg array may be empty. The companion builds the case where DBALL2 or DB3 was expected.
 */
package com.ixsafen.directloaderrepository.exception

import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform

class InvalidPlatformException : Exception {
    val current: DigitalPlatform
    val expected: Array<out DigitalPlatform>

    constructor(current: DigitalPlatform, vararg expected: DigitalPlatform) : super() {
        this.current = current
        this.expected = expected
    }

    companion object {
        fun expectingDbFamily(current: DigitalPlatform): InvalidPlatformException {
            return InvalidPlatformException(current, DigitalPlatform.DBALL2, DigitalPlatform.DB3)
        }
    }
}
