/*
 * Errors a DFU update stream can end with: a lost context or listener, an abort, or a library
 * error carrying its code and type.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

sealed class NordicDfuUpdateUseCaseException private constructor(message: String = "") : Exception(message) {

	internal class ContextDisposed : NordicDfuUpdateUseCaseException()

	internal class ListenerDisposed : NordicDfuUpdateUseCaseException()

	internal class Aborted : NordicDfuUpdateUseCaseException()

	internal class DfuException(
		val errorCode: Int,
		val errorType: Int,
		message: String?,
	) : NordicDfuUpdateUseCaseException(message ?: "")
}
