/*
 * Supplies an RxAndroidBle RxBleClient, a Bluetooth LE client, to the dependency graph. The module
 * builds it from a Context resolved from its provider. Each get call resolves the Context and
 * calls the module again.
 */
package com.ixsafen.directloader.di;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderLocalModule_ProvideRxBleClientFactory implements Factory<RxBleClient> {
  private final DirectLoaderLocalModule module;

  private final Provider<Context> contextProvider;

  public DirectLoaderLocalModule_ProvideRxBleClientFactory(DirectLoaderLocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleClient get() {
    // The Context is resolved only at request time, so the provider is not touched until a client
    // is needed.
    return provideRxBleClient(module, contextProvider.get());
  }

  public static DirectLoaderLocalModule_ProvideRxBleClientFactory create(
      DirectLoaderLocalModule module, Provider<Context> contextProvider) {
    return new DirectLoaderLocalModule_ProvideRxBleClientFactory(module, contextProvider);
  }

  public static RxBleClient provideRxBleClient(DirectLoaderLocalModule instance, Context context) {
    // The static form takes an already-resolved Context. A null client from the module is turned
    // into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxBleClient(context));
  }
}
