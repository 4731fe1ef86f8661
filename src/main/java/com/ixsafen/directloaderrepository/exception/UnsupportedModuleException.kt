/*
 * Keeps the rejected module name and repeats it in the message.
 */
package com.ixsafen.directloaderrepository.exception

class UnsupportedModuleException(val module: String) : Exception("The module ($module) is not supported")
