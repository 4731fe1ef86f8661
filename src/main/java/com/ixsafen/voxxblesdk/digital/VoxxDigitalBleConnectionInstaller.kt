/*
 * Connection variant that inherits all behavior from VoxxDigitalBleConnection and changes only the
 * configure-connection factory, set to the installer implementation. Both constructors pass their
 * arguments to the superclass unchanged: one identifies the device by MAC address and name, the
 * other by an RxBleDevice already in hand.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleClient
import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxcore.logger.IVoxxLogger

/**
 * Left open so further variants can subclass it and override the factory again.
 */
open class VoxxDigitalBleConnectionInstaller : VoxxDigitalBleConnection {
    /**
     * Configure connection factory assigned at VoxxDigitalBleConnectionInstaller object construction.
     */
    override val configureConnectionFactory: IConfigureVoxxDigitalBleConnectionFactory = ConfigureInstallerVoxxDigitalBleConnectionFactory()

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
