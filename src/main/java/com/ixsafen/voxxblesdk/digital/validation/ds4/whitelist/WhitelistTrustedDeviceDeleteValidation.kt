/*
 * Checks whether a whitelist trusted device may be deleted and returns every rule it breaks.
 */
package com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice

object WhitelistTrustedDeviceDeleteValidation {

    sealed class Item {
        data object OutOfBounds: Item()
        data object ProtectedDevice: Item()
    }

    /**
     * Collects all failures rather than stopping at the first, so an empty list means the delete
     * passes. An index of 0 or 9 yields OutOfBounds.
     */
    fun validate(device: WhitelistTrustedDevice): List<Item> {
        val result = mutableListOf<Item>()

        if (device.index !in 1..8) {
            result.add(Item.OutOfBounds)
        }

        if (device.isProtected) {
            result.add(Item.ProtectedDevice)
        }

        return result.toList()
    }

}
