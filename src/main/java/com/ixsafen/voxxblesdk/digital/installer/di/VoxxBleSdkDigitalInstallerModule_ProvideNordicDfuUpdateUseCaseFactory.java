/*
 * Supplies NordicDfuUpdateUseCase objects to the Dagger graph by delegating to the module's
 * provideNordicDfuUpdateUseCase method. The Context is not captured when the factory is built:
 * get() pulls it from contextProvider, passes it to the module, and null-checks the result before
 * returning it.
 */
package com.ixsafen.voxxblesdk.digital.installer.di;

import android.content.Context;

import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory implements Factory<NordicDfuUpdateUseCase> {
  private final VoxxBleSdkDigitalInstallerModule module;

  private final Provider<Context> contextProvider;

  public VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory(
      VoxxBleSdkDigitalInstallerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NordicDfuUpdateUseCase get() {
    // The Context is resolved here, at request time, so each call to get() asks the provider again
    // instead of reusing a stored Context.
    return provideNordicDfuUpdateUseCase(module, contextProvider.get());
  }

  public static VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory create(
      VoxxBleSdkDigitalInstallerModule module, Provider<Context> contextProvider) {
    return new VoxxBleSdkDigitalInstallerModule_ProvideNordicDfuUpdateUseCaseFactory(module, contextProvider);
  }

  public static NordicDfuUpdateUseCase provideNordicDfuUpdateUseCase(
      VoxxBleSdkDigitalInstallerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNordicDfuUpdateUseCase(context));
  }
}
