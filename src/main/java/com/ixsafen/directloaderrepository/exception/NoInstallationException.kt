package com.ixsafen.directloaderrepository.exception

/**
 * This exception is for the cases that a specific piece of data or logic is
 * related with the current installation, but the current installation is null.
 */
class NoInstallationException : Exception()
