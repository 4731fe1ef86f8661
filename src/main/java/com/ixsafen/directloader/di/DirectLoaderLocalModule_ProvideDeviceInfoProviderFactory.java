/*
 * Supplies an INetworkInfo to the dependency graph. The module builds it from a Context that is
 * resolved from its provider. Each get call resolves the Context and calls the module again, and
 * this class holds no built instance.
 */
package com.ixsafen.directloader.di;

import android.content.Context;

import com.ixsafen.voxxcore.provider.INetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideDeviceInfoProviderFactory implements Factory<INetworkInfo> {
  private final DirectLoaderLocalModule module;

  private final Provider<Context> contextProvider;

  public DirectLoaderLocalModule_ProvideDeviceInfoProviderFactory(DirectLoaderLocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkInfo get() {
    // The Context is fetched only when an INetworkInfo is requested, not when this factory is
    // created.
    return provideDeviceInfoProvider(module, contextProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideDeviceInfoProviderFactory create(
      DirectLoaderLocalModule module, Provider<Context> contextProvider) {
    return new DirectLoaderLocalModule_ProvideDeviceInfoProviderFactory(module, contextProvider);
  }

  public static INetworkInfo provideDeviceInfoProvider(DirectLoaderLocalModule instance,
      Context context) {
    // Callers that already hold a Context can use this static method directly and skip the
    // provider. If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoProvider(context));
  }
}
