/*
 * Builds ToolsConnectedDs4WhitelistViewModel instances for Dagger from three dependencies: a
 * Ds4WhitelistRepository, a use case to delete a trusted device and one to rename a trusted
 * device. The constructor or create keeps one provider for each. get() reads all three and passes
 * them to newInstance, which calls the view model constructor. Dependencies are looked up on every
 * get() call, so whether they are shared between view models is decided by the providers, not by
 * this factory.
 */
package com.ixsafen.directloaderviewmodel.tools.connected.ds4;

import com.ixsafen.directloaderrepository.Ds4WhitelistRepository;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist.Ds4WhitelistRenameTrustedDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ToolsConnectedDs4WhitelistViewModel_Factory implements Factory<ToolsConnectedDs4WhitelistViewModel> {
  private final Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider;

  private final Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider;

  private final Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider;

  public ToolsConnectedDs4WhitelistViewModel_Factory(
      Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider,
      Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider,
      Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider) {
    this.ds4WhitelistRepositoryProvider = ds4WhitelistRepositoryProvider;
    this.ds4WhitelistDeleteTrustedDeviceUseCaseProvider = ds4WhitelistDeleteTrustedDeviceUseCaseProvider;
    this.ds4WhitelistRenameTrustedDeviceUseCaseProvider = ds4WhitelistRenameTrustedDeviceUseCaseProvider;
  }

  @Override
  public ToolsConnectedDs4WhitelistViewModel get() {
    // Evaluated left to right: repository, then delete use case, then rename use case; an
    // exception from any provider ends the call before a view model exists.
    return newInstance(ds4WhitelistRepositoryProvider.get(), ds4WhitelistDeleteTrustedDeviceUseCaseProvider.get(), ds4WhitelistRenameTrustedDeviceUseCaseProvider.get());
  }

  // Only wraps the providers and checks nothing, so a null provider would surface as a
  // NullPointerException only when get() is called.
  public static ToolsConnectedDs4WhitelistViewModel_Factory create(
      Provider<Ds4WhitelistRepository> ds4WhitelistRepositoryProvider,
      Provider<Ds4WhitelistDeleteTrustedDeviceUseCase> ds4WhitelistDeleteTrustedDeviceUseCaseProvider,
      Provider<Ds4WhitelistRenameTrustedDeviceUseCase> ds4WhitelistRenameTrustedDeviceUseCaseProvider) {
    return new ToolsConnectedDs4WhitelistViewModel_Factory(ds4WhitelistRepositoryProvider, ds4WhitelistDeleteTrustedDeviceUseCaseProvider, ds4WhitelistRenameTrustedDeviceUseCaseProvider);
  }

  public static ToolsConnectedDs4WhitelistViewModel newInstance(
      Ds4WhitelistRepository ds4WhitelistRepository,
      Ds4WhitelistDeleteTrustedDeviceUseCase ds4WhitelistDeleteTrustedDeviceUseCase,
      Ds4WhitelistRenameTrustedDeviceUseCase ds4WhitelistRenameTrustedDeviceUseCase) {
    return new ToolsConnectedDs4WhitelistViewModel(ds4WhitelistRepository, ds4WhitelistDeleteTrustedDeviceUseCase, ds4WhitelistRenameTrustedDeviceUseCase);
  }
}
