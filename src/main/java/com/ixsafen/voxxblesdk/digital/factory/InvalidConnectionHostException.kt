/*
 * Exception naming the object's simple class name; a null host prints as null.
 */
package com.ixsafen.voxxblesdk.digital.factory

class InvalidConnectionHostException(supposedHost: Any?) : Exception("Invalid Connection Host: The following class ${supposedHost?.javaClass?.simpleName} does not implement ConnectionHost")
