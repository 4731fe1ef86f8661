/*
 * Keeps the rejected class name and repeats it in the message.
 */
package com.ixsafen.directloaderrepository.exception

class UnsupportedInstallationType(val installationClass: String) :
    Exception("Unsupported Installation Class: $installationClass")
