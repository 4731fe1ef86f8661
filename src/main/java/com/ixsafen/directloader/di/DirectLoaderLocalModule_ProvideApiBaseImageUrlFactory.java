/*
 * Supplies the base image URL string to the dependency graph. Every get call is delegated to the
 * module, and this class caches nothing.
 */
package com.ixsafen.directloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideApiBaseImageUrlFactory implements Factory<String> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideApiBaseImageUrlFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiBaseImageUrl(module);
  }

  public static DirectLoaderLocalModule_ProvideApiBaseImageUrlFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideApiBaseImageUrlFactory(module);
  }

  public static String provideApiBaseImageUrl(DirectLoaderLocalModule instance) {
    // A null from the module becomes a NullPointerException here instead of flowing into the code
    // that consumes the URL.
    return Preconditions.checkNotNullFromProvides(instance.provideApiBaseImageUrl());
  }
}
