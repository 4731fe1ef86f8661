/*
 * Holds the inputs for a connect-and-identify step; the last two flags default to true, matching
 * the interface defaults.
 */
package com.ixsafen.directloaderdomain.model

import com.ixsafen.voxxblesdk.digital.factory.BleConnectFactory

class ConnectAndIdentifyParameters(
	override val deviceName: String,
	override val deviceMacAddress: String,
	override val bleConnectFactory: BleConnectFactory,
	override val shouldValidateIgnition: Boolean,
	override val shouldThrowErrorOnUnsupported: Boolean = true,
	override val shouldIdentifyModule: Boolean = true
) : IConnectAndIdentifyParameters
