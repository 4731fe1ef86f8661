/*
 * Holds an optional XPressKitId, which stays null until it is assigned.
 */
package com.ixsafen.directloaderrepository.model.input

import com.ixsafen.voxxblesdk.digital.model.XPressKitId

class SystemInstallationInputModel {
    var xPressKitId: XPressKitId? = null
}
