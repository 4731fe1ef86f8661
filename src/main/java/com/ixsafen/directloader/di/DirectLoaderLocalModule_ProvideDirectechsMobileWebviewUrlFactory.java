/*
 * Supplies the mobile webview URL string to the dependency graph. Every get call is delegated to
 * the module's provide method, and this class keeps no copy.
 */
package com.ixsafen.directloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideDirectechsMobileWebviewUrlFactory implements Factory<String> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideDirectechsMobileWebviewUrlFactory(
      DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDirectechsMobileWebviewUrl(module);
  }

  public static DirectLoaderLocalModule_ProvideDirectechsMobileWebviewUrlFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideDirectechsMobileWebviewUrlFactory(module);
  }

  public static String provideDirectechsMobileWebviewUrl(DirectLoaderLocalModule instance) {
    // A null from the module becomes a NullPointerException at this point, before the URL reaches
    // any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectechsMobileWebviewUrl());
  }
}
