/*
 * Declares the inputs a connect-and-identify step needs; implementations that leave the last two
 * flags unset get true for both.
 */
package com.ixsafen.directloaderdomain.model

import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory

interface IConnectAndIdentifyParameters {
	val deviceMacAddress: String
	val deviceName: String
	val bleConnectFactory: BleConnectFactory
	val shouldValidateIgnition: Boolean
	val shouldThrowErrorOnUnsupported: Boolean get() = true
	val shouldIdentifyModule: Boolean get() = true
}
