/*
 * Exception with a fixed message for the module's internal timeout status.
 */
package com.ixsafen.voxxblesdk.digital.exception

class NvfsInternalTimeoutException : Exception("The module returned 0x0909 (Internal Timeout)")
