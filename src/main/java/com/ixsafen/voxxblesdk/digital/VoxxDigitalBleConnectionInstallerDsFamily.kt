/*
 * Connection variant that inherits all behavior from VoxxDigitalBleConnection and changes only the
 * configure-connection factory, set to the DsFamily implementation. Both constructors pass their
 * arguments to the superclass unchanged: one identifies the device by MAC address and name, the
 * other by an RxBleDevice already in hand.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxcore.logger.IVoxxLogger

/**
 * Final, unlike the installer variant, so this factory choice cannot be overridden further.
 */
class VoxxDigitalBleConnectionInstallerDsFamily : VoxxDigitalBleConnection {
    /**
     * Configure connection factory assigned at VoxxDigitalBleConnectionInstallerDsFamily object construction.
     */
    override val configureConnectionFactory: IConfigureVoxxDigitalBleConnectionFactory = ConfigureInstallerDsFamilyVoxxDigitalBleConnectionFactory()

    /**
     * Constructor with mac address.
     */
    constructor(
        rxBleClient: RxBleClient,
        deviceMacAddress: String?,
        deviceName: String?,
        isCompatibilityModeEnabled: Boolean,
        logger: IVoxxLogger?,
    ) : super(rxBleClient, deviceMacAddress, deviceName, isCompatibilityModeEnabled, logger)

    /**
     * Constructor with RxBleDevice.
     */
    constructor(
        rxBleClient: RxBleClient,
        rxBleDevice: RxBleDevice,
        isCompatibilityModeEnabled: Boolean,
        logger: IVoxxLogger?,
    ) : super(rxBleClient, rxBleDevice, isCompatibilityModeEnabled, logger)
}
