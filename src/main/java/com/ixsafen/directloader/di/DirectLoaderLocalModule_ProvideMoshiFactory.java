/*
 * Supplies a Moshi JSON instance to the dependency graph. Every get call asks the module for it,
 * and this class caches nothing.
 */
package com.ixsafen.directloader.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideMoshiFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static DirectLoaderLocalModule_ProvideMoshiFactory create(DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(DirectLoaderLocalModule instance) {
    // A null returned by the module raises a NullPointerException here instead of failing later
    // during JSON handling.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
