/*
 * SOAP request failure, a DirectLoaderApiException subtype that carries only a message.
 */
package com.ixsafen.directloaderapi.exception

class SoapRequestException(message: String): DirectLoaderApiException(message)
