/*
 * Exception with no message or fields, so its type alone signals the failure.
 */
package com.ixsafen.directloaderdomain.exception

class InvalidLoginCredentialsException : Exception()
