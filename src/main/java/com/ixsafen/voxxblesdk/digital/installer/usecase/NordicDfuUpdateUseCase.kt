/*
 * Contract for flashing firmware from a Uri onto a device, identified by address, reporting each
 * stage as a stream.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.net.Uri
import io.reactivex.rxjava3.core.Observable

interface NordicDfuUpdateUseCase {

	fun updateNordicDfu(
		firmwareUri: Uri,
		deviceName: String,
		deviceMacAddress: String,
		shouldRunOnForeground: Boolean = true,
		shouldForceDfu: Boolean = true,
		retries: Int = 1,
	): Observable<NordicDfuUpdateUseCaseResult>
}
