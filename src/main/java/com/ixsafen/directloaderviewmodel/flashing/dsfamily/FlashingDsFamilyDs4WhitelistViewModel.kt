/*
 * Whitelist view model for the DS-family flashing flow. It adds no members of its own and passes
 * its injected repository and its delete and rename use cases to BaseDs4WhitelistViewModel.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository
import com.ixsafen.directloaderviewmodel.BaseDs4WhitelistViewModel
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase

import javax.inject.Inject

/**
 * Named arguments map each injected dependency to the base parameter of the same name.
 */
class FlashingDsFamilyDs4WhitelistViewModel @Inject constructor(
    ds4WhitelistRepository: Ds4WhitelistRepository,
    ds4WhitelistDeleteTrustedDeviceUseCase: Ds4WhitelistDeleteTrustedDeviceUseCase,
    ds4WhitelistRenameTrustedDeviceUseCase: Ds4WhitelistRenameTrustedDeviceUseCase
) : BaseDs4WhitelistViewModel(
    ds4WhitelistRepository = ds4WhitelistRepository,
    ds4WhitelistDeleteTrustedDeviceUseCase = ds4WhitelistDeleteTrustedDeviceUseCase,
    ds4WhitelistRenameTrustedDeviceUseCase = ds4WhitelistRenameTrustedDeviceUseCase
)
