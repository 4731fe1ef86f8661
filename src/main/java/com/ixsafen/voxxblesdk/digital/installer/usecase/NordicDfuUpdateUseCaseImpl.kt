/*
 * Runs a firmware update in two stages: get the firmware file, then hand it to the Nordic DFU
 * service and relay its progress. Local or content Uris are used as they are, and others are
 * downloaded on the io scheduler. Download results and DFU callbacks are merged into one stream.
 * The listener, controller and registration flag are shared fields that terminate and dispose
 * clean up.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.content.Context
import android.net.Uri
import com.ixsafen.voxxcore.DefaultFileDownloader
import com.ixsafen.voxxcore.FileDownloader
import com.ixsafen.voxxcore.FileDownloaderResult
import com.ixsafen.voxxcore.util.extension.isContent
import com.ixsafen.voxxcore.util.extension.isLocalFile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

class NordicDfuUpdateUseCaseImpl constructor(
	context: Context
) : NordicDfuUpdateUseCase {

	companion object {
		/**
		 * Passed to setPrepareDataObjectDelay for every update.
		 */
		const val DELAY_PREPARATION_MS = 300L
	}

	/**
	 * Written inside Observable.create and read from dispose, which can run on another thread.
	 */
	@Volatile
	private var _nordicDfuUpdateProgressListener: NordicDfuUpdateProgressListener? = null
	private var _dfuServiceController: DfuServiceController? = null

	/**
	 * Weak so the use case does not keep the Context alive; once the reference is cleared, the
	 * update ends with ContextDisposed.
	 */
	private val _context: WeakReference<Context> = WeakReference(context)
	/**
	 * True only between a successful register and the matching unregister, so unregister never
	 * runs for a listener that was not registered.
	 */
	private val _isProgressListenerRegistered: AtomicBoolean = AtomicBoolean(false)

	override fun updateNordicDfu(
		firmwareUri: Uri,
		deviceName: String,
		deviceMacAddress: String,
		shouldRunOnForeground: Boolean,
		shouldForceDfu: Boolean,
		retries: Int,
	): Observable<NordicDfuUpdateUseCaseResult> {
		if (_context.get() == null) {
			return Observable.error(NordicDfuUpdateUseCaseException.ContextDisposed())
		}

		// Local and content Uris skip downloading and become an immediate Done with zero duration.
		val download = if (firmwareUri.isLocalFile() || firmwareUri.isContent()) {
			Observable
				.just<FileDownloaderResult>(FileDownloaderResult.Done(firmwareUri, Duration.ZERO))
				.share()
		}
		else {
			// Remote firmware is downloaded to a temporary file first
			Observable
				.defer {
					val fileDownloader: FileDownloader = DefaultFileDownloader()

					fileDownloader
						.downloadTemp(firmwareUri.toString())
						.subscribeOn(Schedulers.io())
				}
				.share()
		}

		val downloading = download
			.filter { it is FileDownloaderResult.Downloading }
			.map { it as FileDownloaderResult.Downloading }
			.map { NordicDfuUpdateUseCaseResult.Downloading(it.progress) }
			.share()

		val downloaded = download
			.filter { it is FileDownloaderResult.Done }
			.map { it as FileDownloaderResult.Done }
			.map { NordicDfuUpdateUseCaseResult.Downloaded(it.file) }
			.share()

		// Because of take(1), only the first downloaded file starts a DFU; the service starts
		// inside create on subscription.
		val upload = downloaded
			.take(1)
			.flatMap { downloadedResult ->
				Observable
					.create<NordicDfuUpdateUseCaseResult> {
						_nordicDfuUpdateProgressListener = NordicDfuUpdateProgressListener(it, deviceMacAddress)
						it.onNext(NordicDfuUpdateUseCaseResult.Created)

						val starter = DfuServiceInitiator(deviceMacAddress)
							.setDeviceName(deviceName)
							.setKeepBond(false)
							.setPrepareDataObjectDelay(DELAY_PREPARATION_MS)
							.setForeground(shouldRunOnForeground)
							.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(shouldForceDfu)
							.setForceDfu(shouldForceDfu)
							.setZip(downloadedResult.file)
							.setNumberOfRetries(retries)

						val context = _context.get()
						val listener = _nordicDfuUpdateProgressListener

						when {
							// A throw inside create ends the stream with this error.
							context == null -> throw NordicDfuUpdateUseCaseException.ContextDisposed()
							listener == null -> throw NordicDfuUpdateUseCaseException.ListenerDisposed()
							else -> {
								DfuServiceInitiator.createDfuNotificationChannel(context)

								// The listener is registered before start so the service's first
								// callbacks reach the emitter, and the flag is set only after
								// registration.
								DfuServiceListenerHelper.registerProgressListener(context, listener)
								_isProgressListenerRegistered.set(true)

								// The controller is kept so dispose can abort a running update.
								_dfuServiceController = starter.start(context, UpdateDirectLoaderDfuFirmwareUseCaseService::class.java)
							}
						}
					}
					.doOnTerminate {
						// This runs on complete or error; dispose is handled by doOnDispose below.
						// unregisterProgressListener does nothing if the listener is already
						// unregistered, so a second call is harmless.
						_dfuServiceController = null
						unregisterProgressListener()
					}
					.doOnDispose {

					}
					.doOnDispose { dispose() }
			}

		// takeUntil forwards the Done result and then completes the merged stream.
		return Observable.merge(downloading, downloaded, upload).takeUntil { it is NordicDfuUpdateUseCaseResult.Done }
	}

	private fun unregisterProgressListener() {
		if (!_isProgressListenerRegistered.get()) {
			return
		}

		val context = _context.get()
		val listener = _nordicDfuUpdateProgressListener

		// If either reference is gone, the flag stays true, so a later call can still try to
		// unregister.
		if (context == null || listener == null) {
			return
		}

		DfuServiceListenerHelper.unregisterProgressListener(context, listener)
		_isProgressListenerRegistered.set(false)
	}

	/**
	 * Aborts an update that is not already aborted, then unregisters; the listener is cleared last
	 * because unregisterProgressListener still needs it.
	 */
	private fun dispose() {
		_dfuServiceController?.let {
			if (it.isAborted) {
				return@let
			}

			it.abort()
		}

		_dfuServiceController = null

		unregisterProgressListener()
		_nordicDfuUpdateProgressListener = null
	}
}
