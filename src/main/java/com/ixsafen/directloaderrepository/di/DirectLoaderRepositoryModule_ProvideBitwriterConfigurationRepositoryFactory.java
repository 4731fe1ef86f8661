/*
 * Builds the BitwriterConfigurationRepository for Dagger from a Context and a Moshi instance, both
 * supplied by providers, via the module's provideBitwriterConfigurationRepository. get() resolves
 * both lazily at call time, and the static helper applies the null check whether it is reached
 * from get() or called with ready objects.
 */
package com.ixsafen.directloaderrepository.di;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory implements Factory<BitwriterConfigurationRepository> {
  private final DirectLoaderRepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Moshi provider is consulted on each get(), and this class does not hold on to the instance
   * it returns.
   */
  private final Provider<Moshi> moshiProvider;

  public DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory(
      DirectLoaderRepositoryModule module, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BitwriterConfigurationRepository get() {
    // The Context is obtained first and the Moshi instance second; each call repeats both lookups
    // and the module call.
    return provideBitwriterConfigurationRepository(module, contextProvider.get(), moshiProvider.get());
  }

  public static DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory create(
      DirectLoaderRepositoryModule module, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new DirectLoaderRepositoryModule_ProvideBitwriterConfigurationRepositoryFactory(module, contextProvider, moshiProvider);
  }

  public static BitwriterConfigurationRepository provideBitwriterConfigurationRepository(
      DirectLoaderRepositoryModule instance, Context context, Moshi moshi) {
    // A null result from the module surfaces as a NullPointerException rather than as an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBitwriterConfigurationRepository(context, moshi));
  }
}
