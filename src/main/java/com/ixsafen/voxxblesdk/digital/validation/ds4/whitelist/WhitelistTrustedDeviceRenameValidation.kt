/*
 * Checks a proposed slot index and new name for a whitelist trusted device, collecting each rule
 * broken.
 */
package com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice

object WhitelistTrustedDeviceRenameValidation {

    sealed class Item {
        data object OutOfBounds: Item()
        data object NameTooLong: Item()
        data object ProtectedName: Item()
    }

    /**
     * An empty result means the rename passes. A 14-character name gives NameTooLong, and one
     * input can fail several checks at once.
     */
    fun validate(index: Int, name: String): List<Item> {
        val result = mutableListOf<Item>()

        if (index !in 1..8) {
            result.add(Item.OutOfBounds)
        }

        // Longest name a trusted device may be given
        if (name.length > 13) {
            result.add(Item.NameTooLong)
        }

        // Protection is judged from the name alone, whereas the delete check reads the device's
        // own flag.
        if (WhitelistTrustedDevice.isNameProtected(name)) {
            result.add(Item.ProtectedName)
        }

        return result.toList()
    }

}
