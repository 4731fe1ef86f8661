/*
 * Supplies the forgot-password API key string to the dependency graph. Every get call is delegated
 * to the module, and no value is stored in this class.
 */
package com.ixsafen.directloader.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideForgotPasswordApiKeyFactory implements Factory<String> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideForgotPasswordApiKeyFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideForgotPasswordApiKey(module);
  }

  public static DirectLoaderLocalModule_ProvideForgotPasswordApiKeyFactory create(
      DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideForgotPasswordApiKeyFactory(module);
  }

  public static String provideForgotPasswordApiKey(DirectLoaderLocalModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers always receive a string.
    return Preconditions.checkNotNullFromProvides(instance.provideForgotPasswordApiKey());
  }
}
