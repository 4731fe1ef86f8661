package com.ixsafen.voxxcore.exception

/** Exception thrown when a context is disposed. */
class ContextDisposedException : Exception("Context is disposed")
