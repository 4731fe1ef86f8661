/*
 * Carries no message or cause, so callers tell it apart by its type alone.
 */
package com.ixsafen.directloaderrepository.exception

class NoAuthDataException : Exception()
