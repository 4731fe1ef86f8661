/*
 * Produces a Moshi by passing a Moshi from moshiProvider to the module's provideMoshi, checking
 * the result for null on every get call. Because the input and output share the Moshi type,
 * moshiProvider must resolve to a different binding than this factory. Otherwise get would recurse
 * without end.
 */
package com.ixsafen.directloaderapi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderJsonSharedApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DirectLoaderJsonSharedApiModule module;

  private final Provider<Moshi> moshiProvider;

  public DirectLoaderJsonSharedApiModule_ProvideMoshiFactory(
      DirectLoaderJsonSharedApiModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, moshiProvider.get());
  }

  public static DirectLoaderJsonSharedApiModule_ProvideMoshiFactory create(
      DirectLoaderJsonSharedApiModule module, Provider<Moshi> moshiProvider) {
    return new DirectLoaderJsonSharedApiModule_ProvideMoshiFactory(module, moshiProvider);
  }

  public static Moshi provideMoshi(DirectLoaderJsonSharedApiModule module, Moshi moshi) {
    // Throws a NullPointerException if the module returns null, so the Retrofit factories never
    // receive a null Moshi from here.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi(moshi));
  }
}
