/*
 * Hands out the module's base OkHttpClient through the Factory interface, with a null check
 * between the module method and every caller.
 */
package com.ixsafen.directloaderapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory implements Factory<OkHttpClient> {
  private final DirectLoaderJsonSharedApiModule module;

  public DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory(
      DirectLoaderJsonSharedApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No instance is cached here, so each get() asks the module again, and whether that yields a
    // fresh client is up to the module.
    return provideOkHttpClientBase(module);
  }

  public static DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory create(
      DirectLoaderJsonSharedApiModule module) {
    return new DirectLoaderJsonSharedApiModule_ProvideOkHttpClientBaseFactory(module);
  }

  public static OkHttpClient provideOkHttpClientBase(DirectLoaderJsonSharedApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBase());
  }
}
