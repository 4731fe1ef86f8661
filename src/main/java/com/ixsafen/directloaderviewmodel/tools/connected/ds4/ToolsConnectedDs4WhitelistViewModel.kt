/*
 * Passes an injected whitelist repository and the delete and rename use cases straight to
 * BaseDs4WhitelistViewModel, which supplies the shared whitelist behaviour for this screen.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.ds4

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository
import com.ixsafen.directloaderviewmodel.BaseDs4WhitelistViewModel
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase
import javax.inject.Inject

/**
 * Declares no members of its own, so all state, streams and actions come from the base class.
 */
class ToolsConnectedDs4WhitelistViewModel @Inject constructor(
    ds4WhitelistRepository: Ds4WhitelistRepository,
    ds4WhitelistDeleteTrustedDeviceUseCase: Ds4WhitelistDeleteTrustedDeviceUseCase,
    ds4WhitelistRenameTrustedDeviceUseCase: Ds4WhitelistRenameTrustedDeviceUseCase,
) : BaseDs4WhitelistViewModel(
    ds4WhitelistRepository = ds4WhitelistRepository,
    ds4WhitelistDeleteTrustedDeviceUseCase = ds4WhitelistDeleteTrustedDeviceUseCase,
    ds4WhitelistRenameTrustedDeviceUseCase = ds4WhitelistRenameTrustedDeviceUseCase,
)
