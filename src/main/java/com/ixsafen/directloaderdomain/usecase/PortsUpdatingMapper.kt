/*
 * Mapping function that builds the final dump after a port revert. It copies the dump entries and,
 * when reverted ports are present, replaces the port configuration and removes its backup. It then
 * pairs the new dump with the device info.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

import kotlin.Pair

internal class PortsUpdatingMapper(private val dump: NvfsDumpResponseModel, private val deviceInfoModel: DeviceInfoModel) : Function<Optional<List<D2dSystemPort>>, Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
    override fun apply(updatedPortsOptional: Optional<List<D2dSystemPort>>): Pair<NvfsDumpResponseModel, DeviceInfoModel> {
        // Entries are copied into a mutable map so the original dump is not modified; an empty
        // Optional leaves the copy unchanged.
        val map = dump.entries.toMutableMap()
        if (updatedPortsOptional.isPresent) {
            // drop the port backup and store the reverted ports
            map.remove(NvfsVariable.CONFIG_PORT_BKP.internalName)
            // Each port's value becomes one byte, in list order; for example, ports with values 1
            // and 4 are stored as the bytes [1, 4].
            map[NvfsVariable.CONFIG_PORT.internalName] =
                NvfsDumpResponseModel.NvfsDumpItemValue(
                    updatedPortsOptional.get().map { it.value }.toByteArray()
                )
        }
        return Pair<NvfsDumpResponseModel, DeviceInfoModel>(dump.duplicateWithNewEntries(map), deviceInfoModel)
    }
}
