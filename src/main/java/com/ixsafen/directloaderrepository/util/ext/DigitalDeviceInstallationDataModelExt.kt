/*
 * Reads Key2Go entries from the NVFS dump held in the installation data, using the log and ISK
 * names of each type in key2GoKeyTypes. With no dump, the entry lookups give null and the entry
 * map is empty.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

val DigitalDeviceInstallationDataModel.key2GoLogNvfsEntry
    get() = dumpResultKey2Go?.getFirstEntry(key2GoKeyTypes.map { it.nvfsLogName })

val DigitalDeviceInstallationDataModel.hasKey2GoLogNvfsEntry
    get() = key2GoLogNvfsEntry != null

val DigitalDeviceInstallationDataModel.key2GoIskEntry
    get() = dumpResultKey2Go?.getFirstEntry(key2GoKeyTypes.map { it.nvfsIskName })

val DigitalDeviceInstallationDataModel.hasKey2GoIskEntry
    get() = key2GoIskEntry != null

val DigitalDeviceInstallationDataModel.key2GoNvfsEntries: Map<String, NvfsDumpResponseModel.NvfsDumpItemValue>
    get() = dumpResultKey2Go?.entries?.filter {
        // An entry is kept if its key matches the log name or the ISK name of any key type.
        key2GoKeyTypes.any { keyType ->
            keyType.nvfsLogName == it.key || keyType.nvfsIskName == it.key
        }
    } ?: emptyMap()
