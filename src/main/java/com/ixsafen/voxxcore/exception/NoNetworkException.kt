package com.ixsafen.voxxcore.exception

/** Exception thrown when there is no network connectivity. */
class NoNetworkException : Exception()
