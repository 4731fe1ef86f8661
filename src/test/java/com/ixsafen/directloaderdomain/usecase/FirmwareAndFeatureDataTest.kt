package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.util.extension.computeData
import com.ixsafen.directloaderrepository.model.D2dFunctionModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Data worked out from what the backend sends: the D2D function bits flashed to a module, and the
 * newest BLE firmware offered to a device.
 */
class FirmwareAndFeatureDataTest {

    /**
     * A function listed under two groups sets its bit once: d2dId 10 is byte 1, value 0x20, in
     * the available half and, for the shipped group 1, in the configured half (byte 33).
     */
    @Test
    fun functionInTwoGroupsSetsItsBitOnce() {
        val data = listOf(
            D2dFunctionModel(10, 1, null, true, true),
            D2dFunctionModel(10, 2, null, true, true)
        ).computeData(listOf(1))

        val expected = ByteArray(64).also {
            it[1] = 0x20
            it[33] = 0x20
        }
        assertArrayEquals(expected, data)
    }

    /**
     * Versions are compared as numbers: a device on 9, with firmware 9 and 10 published, is
     * offered 10.
     */
    @Test
    fun firmwareTenIsNewerThanNine() {
        val deviceInfo = DeviceInfoModel.dummy()
        val generalInfo = GeneralInfoResponseModel(byteArrayOf(), "", "9", 0, 0, 0, 0, null, null, null)

        NewestFirmwareMapper(generalInfo, deviceInfo, NvfsDumpResponseModel.empty()).apply(
            listOf(
                ProductFirmwareModel("9", "released", "https://example.com/9.zip", null, null, null),
                ProductFirmwareModel("10", "released", "https://example.com/10.zip", null, null, null)
            )
        )

        assertEquals(10, deviceInfo.bleNewFirmwareVersion)
        assertEquals("https://example.com/10.zip", deviceInfo.bleNewFirmwareVersionUrl)
    }
}
