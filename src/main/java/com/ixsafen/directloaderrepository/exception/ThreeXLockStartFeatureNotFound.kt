package com.ixsafen.directloaderrepository.exception

/**
 * This exception is for the case that the 3x Lock Start feature could not be found.
 */
class ThreeXLockStartFeatureNotFound : Exception()
