/*
 * Supplies the Android Context to the dependency graph. Each get call asks the module for it, and
 * nothing is cached here.
 */
package com.ixsafen.directloader.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderLocalModule_ProvideContextFactory implements Factory<Context> {
  private final DirectLoaderLocalModule module;

  public DirectLoaderLocalModule_ProvideContextFactory(DirectLoaderLocalModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DirectLoaderLocalModule_ProvideContextFactory create(DirectLoaderLocalModule module) {
    return new DirectLoaderLocalModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DirectLoaderLocalModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // dependents never see a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
