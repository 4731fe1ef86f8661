/*
 * Creates FlashingDsFamilyDs4WhitelistViewModel objects for Dagger from the DS4 whitelist
 * repository and two trusted-device use cases, one for deleting and one for renaming. It takes no
 * installation data model provider. The factory stores one Provider per dependency. get() resolves
 * all three and passes them through the static newInstance to the view model constructor, and the
 * static create wraps three providers in a new factory.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily;

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashingDsFamilyDs4WhitelistViewModel_Factory implements Factory<FlashingDsFamilyDs4WhitelistViewModel> {
  /**
   * Stored as providers, so the repository and the use cases are looked up on each get() call
   * rather than once at construction.
   */
  private final Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider;

  private final Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider;

  private final Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider;

  public FlashingDsFamilyDs4WhitelistViewModel_Factory(
      Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider,
      Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider,
      Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider) {
    this.ds4WhitelistRepositoryProvider = ds4WhitelistRepositoryProvider;
    this.ds4WhitelistDeleteTrustedDeviceUseCaseProvider = ds4WhitelistDeleteTrustedDeviceUseCaseProvider;
    this.ds4WhitelistRenameTrustedDeviceUseCaseProvider = ds4WhitelistRenameTrustedDeviceUseCaseProvider;
  }

  @Override
  public FlashingDsFamilyDs4WhitelistViewModel get() {
    // Resolution order is repository, then delete use case, then rename use case, which is the
    // order the constructor expects. The two use case parameters have different types, so swapping
    // them would not compile.
    return newInstance(ds4WhitelistRepositoryProvider.get(), ds4WhitelistDeleteTrustedDeviceUseCaseProvider.get(), ds4WhitelistRenameTrustedDeviceUseCaseProvider.get());
  }

  public static FlashingDsFamilyDs4WhitelistViewModel_Factory create(
      Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider,
      Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider,
      Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider) {
    return new FlashingDsFamilyDs4WhitelistViewModel_Factory(ds4WhitelistRepositoryProvider, ds4WhitelistDeleteTrustedDeviceUseCaseProvider, ds4WhitelistRenameTrustedDeviceUseCaseProvider);
  }

  /**
   * A plain constructor call with no checks of its own; any handling of null arguments is left to
   * the view model constructor.
   */
  public static FlashingDsFamilyDs4WhitelistViewModel newInstance(
      Ds4WhitelistRepository ds4WhitelistRepository,
      Ds4WhitelistDeleteTrustedDeviceUseCase ds4WhitelistDeleteTrustedDeviceUseCase,
      Ds4WhitelistRenameTrustedDeviceUseCase ds4WhitelistRenameTrustedDeviceUseCase) {
    return new FlashingDsFamilyDs4WhitelistViewModel(ds4WhitelistRepository, ds4WhitelistDeleteTrustedDeviceUseCase, ds4WhitelistRenameTrustedDeviceUseCase);
  }
}
