/*
 * Answers the system type query from a fixed table keyed on the installation's device family and
 * wraps the list in Single.just.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Single

class DigitalSystemTypeRepositoryImpl() : DigitalSystemTypeRepository {
    override fun getSystemTypes(installation: DigitalDeviceInstallationDataModel): Single<List<SystemType>> {
        // A family other than DB, CM800 or DS gets an empty list rather than an error, so callers
        // must handle having no choices; for example, DS_FAMILY yields three types and
        // CM800_FAMILY only DBALL.
        return Single.just(
            when (installation.deviceInfoModel.deviceFamily) {
                DeviceFamily.DB_FAMILY -> listOf(
                    SystemType.REMOTE_START,
                    SystemType.REMOTE_START_SECURITY,
                )

                DeviceFamily.CM800_FAMILY -> listOf(
                    SystemType.DBALL
                )

                DeviceFamily.DS_FAMILY -> listOf(
                    SystemType.REMOTE_START,
                    SystemType.SECURITY_SYSTEM,
                    SystemType.REMOTE_START_SECURITY,
                )

                else -> emptyList()
            }
        )
    }
}
