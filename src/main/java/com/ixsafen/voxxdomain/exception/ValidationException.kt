package com.ixsafen.voxxdomain.exception

/** This Exception needs to be thrown whenever a specific input is not valid
 * and the issue need to be shown to the user.
 */
open class ValidationException : Exception()
