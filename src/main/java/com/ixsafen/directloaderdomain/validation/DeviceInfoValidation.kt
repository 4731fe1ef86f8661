/*
 * Holds a single length limit of twenty for device aliases.
 */
package com.ixsafen.directloaderdomain.validation

object DeviceInfoValidation {

    const val DEVICE_ALIAS_MAX_LENGTH = 20
}
