/*
 * Builds a NvfsSignatureProvider from a NvfsSignatureRepository through the module's
 * provideNvfsSignatureProvider method. Each get() call reads the repository from
 * repositoryProvider and then passes it to the static provideNvfsSignatureProvider, which refuses
 * a null result. A repository therefore has to be obtainable before a signature provider can be
 * made.
 */
package com.ixsafen.directloaderrepository.di;

import com.ixsafen.directloaderrepository.NvfsSignatureRepository;
import com.ixsafen.voxxblesdk.digital.installer.provider.NvfsSignatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory implements Factory<NvfsSignatureProvider> {
  private final DirectLoaderRepositoryModule module;

  /**
   * Read once per get() call, so the module receives whatever repository this provider hands out
   * at that moment.
   */
  private final Provider<NvfsSignatureRepository> repositoryProvider;

  public DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory(
      DirectLoaderRepositoryModule module,
      Provider<NvfsSignatureRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NvfsSignatureProvider get() {
    return provideNvfsSignatureProvider(module, repositoryProvider.get());
  }

  /**
   * Only stores the module and provider; neither is touched until get() is called.
   */
  public static DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory create(
      DirectLoaderRepositoryModule module,
      Provider<NvfsSignatureRepository> repositoryProvider) {
    return new DirectLoaderRepositoryModule_ProvideNvfsSignatureProviderFactory(module, repositoryProvider);
  }

  public static NvfsSignatureProvider provideNvfsSignatureProvider(
      DirectLoaderRepositoryModule instance, NvfsSignatureRepository repository) {
    // The module's result is passed through unchanged unless it is null, in which case
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideNvfsSignatureProvider(repository));
  }
}
