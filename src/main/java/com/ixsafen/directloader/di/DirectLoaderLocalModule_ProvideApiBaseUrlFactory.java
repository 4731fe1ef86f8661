/*
 * Supplies the base API URL string to the dependency graph. Every get call is delegated to the
 * module's provide method, and no result is cached.
 */
package com.ixsafen.directloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideApiBaseUrlFactory implements Factory<String> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideApiBaseUrlFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiBaseUrl(module);
  }

  public static DirectLoaderLocalModule_ProvideApiBaseUrlFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideApiBaseUrlFactory(module);
  }

  public static String provideApiBaseUrl(DirectLoaderLocalModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers always get a non-null string.
    return Preconditions.checkNotNullFromProvides(instance.provideApiBaseUrl());
  }
}
