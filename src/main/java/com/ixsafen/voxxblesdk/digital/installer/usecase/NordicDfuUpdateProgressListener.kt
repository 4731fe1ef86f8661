/*
 * Turns the Nordic DFU library's progress callbacks into an RxJava stream: each callback pushes a
 * matching NordicDfuUpdateUseCaseResult into the emitter passed in at construction. The abort and
 * error callbacks end the stream with a NordicDfuUpdateUseCaseException instead.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import io.reactivex.rxjava3.core.ObservableEmitter
import no.nordicsemi.android.dfu.DfuProgressListener

internal class NordicDfuUpdateProgressListener(
	private val emitter: ObservableEmitter<NordicDfuUpdateUseCaseResult>,
	private val deviceMacAddress: String,
) : DfuProgressListener {

	override fun onDeviceConnecting(deviceAddress: String) {
		// Connecting events for any other address are dropped, and the comparison is exact, so
		// case must match.
		if (deviceMacAddress != deviceAddress) {
			return
		}
		emitter.onNext(NordicDfuUpdateUseCaseResult.Connecting)
	}

	override fun onDeviceConnected(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Connected)
	}

	override fun onDfuProcessStarting(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Starting)
	}

	override fun onDfuProcessStarted(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Started)
	}

	override fun onEnablingDfuMode(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.EnablingDfuMode)
	}

	override fun onProgressChanged(
		deviceAddress: String,
		percent: Int,
		speed: Float,
		avgSpeed: Float,
		currentPart: Int,
		partsTotal: Int
	) {
		// Only percent is forwarded, converted to Double (42 becomes 42.0); speed and part counts
		// are dropped.
		emitter.onNext(NordicDfuUpdateUseCaseResult.Uploading(percent.toDouble()))
	}

	override fun onFirmwareValidating(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Validating)
	}

	override fun onDeviceDisconnecting(deviceAddress: String?) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Disconnecting)
	}

	override fun onDeviceDisconnected(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Disconnected)
	}

	override fun onDfuCompleted(deviceAddress: String) {
		emitter.onNext(NordicDfuUpdateUseCaseResult.Done)
	}

	override fun onDfuAborted(deviceAddress: String) {
		// An abort ends the stream as an error rather than a completion.
		emitter.onError(NordicDfuUpdateUseCaseException.Aborted())
	}

	override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
		// A null message becomes an empty exception message.
		emitter.onError(NordicDfuUpdateUseCaseException.DfuException(error, errorType, message))
	}
}
