/*
 * Holds a connected device's name, address and info, and derives its type flags once at
 * construction from the name and platform. The NVFS dump can be replaced later, and each
 * assignment is mirrored into a LiveData for observers.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.MutableLiveData
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import com.ixsafen.voxxblesdk.digital.util.extension.isPeripheralDevice
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice

class ConnectedDeviceModel(
    val deviceName: String,
    val deviceMacAddress: String,
    val deviceInfoModel: DeviceInfoModel,
    nvfsDumpResponseModel: NvfsDumpResponseModel?
) {

    val isDirectloader: Boolean = deviceName.isDirectLoaderDevice()

    val isSystemDevice: Boolean = deviceName.isSystemDevice()

    val isPeripheralDevice: Boolean = deviceName.isPeripheralDevice()

    val isBitwriter: Boolean = deviceInfoModel.platform == DigitalPlatform.BITWRITER

    var nvfsDumpResponseModel: NvfsDumpResponseModel? = nvfsDumpResponseModel
        set(value) {
            field = value
            // Because postValue is used, the setter may run off the main thread, observers get the
            // value asynchronously, and rapid updates may reach them only as the latest value.
            dumpResponseModelLiveData.postValue(value)
        }

    val dumpResponseModelLiveData = MutableLiveData<NvfsDumpResponseModel?>(nvfsDumpResponseModel)



    companion object{
        fun empty() = ConnectedDeviceModel("", "", DeviceInfoModel.dummy(), null)
    }
}
