/*
 * Supplies the login auth key string to the dependency graph. Every get call is delegated to the
 * module, and no result is kept between calls.
 */
package com.ixsafen.directloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideApiLoginAuthKeyFactory implements Factory<String> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideApiLoginAuthKeyFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiLoginAuthKey(module);
  }

  public static DirectLoaderLocalModule_ProvideApiLoginAuthKeyFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideApiLoginAuthKeyFactory(module);
  }

  public static String provideApiLoginAuthKey(DirectLoaderLocalModule instance) {
    // A null returned by the module raises a NullPointerException here rather than reaching the
    // code that uses the key.
    return Preconditions.checkNotNullFromProvides(instance.provideApiLoginAuthKey());
  }
}
