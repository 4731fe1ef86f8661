/*
 * Supplies an EraseKey2GoLogsUseCase by giving DirectLoaderDomainModule a DeleteNvfsEntryUseCase.
 * get() resolves that dependency from its Provider. The static helper then calls the module and
 * throws a NullPointerException if the module hands back null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase;
import com.ixsafen.voxxblesdk.digital.installer.usecase.DeleteNvfsEntryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory implements Factory<EraseKey2GoLogsUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Resolved on each get() and never at construction, so the factory can be built before the
   * delete use case is available.
   */
  private final Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider;

  public DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory(
      DirectLoaderDomainModule module,
      Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider) {
    this.module = module;
    this.deleteNvfsEntryUseCaseProvider = deleteNvfsEntryUseCaseProvider;
  }

  @Override
  public EraseKey2GoLogsUseCase get() {
    return provideEraseKey2LogsGoUseCase(module, deleteNvfsEntryUseCaseProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<DeleteNvfsEntryUseCase> deleteNvfsEntryUseCaseProvider) {
    return new DirectLoaderDomainModule_ProvideEraseKey2LogsGoUseCaseFactory(module, deleteNvfsEntryUseCaseProvider);
  }

  /**
   * Usable without a factory instance when a DeleteNvfsEntryUseCase is already in hand.
   */
  public static EraseKey2GoLogsUseCase provideEraseKey2LogsGoUseCase(
      DirectLoaderDomainModule instance,
      DeleteNvfsEntryUseCase deleteNvfsEntryUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideEraseKey2LogsGoUseCase(deleteNvfsEntryUseCase));
  }
}
