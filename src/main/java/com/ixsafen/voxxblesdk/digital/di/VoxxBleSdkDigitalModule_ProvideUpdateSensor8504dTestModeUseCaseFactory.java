/*
 * Exposes the module's test-mode use case as a Dagger Factory. The report and sensitivity
 * factories in this package take it through a Provider.
 */
package com.ixsafen.voxxblesdk.digital.di;

import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory implements Factory<UpdateSensor8504dTestModeUseCase> {
  private final VoxxBleSdkDigitalModule module;

  public VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory(
      VoxxBleSdkDigitalModule module) {
    this.module = module;
  }

  @Override
  public UpdateSensor8504dTestModeUseCase get() {
    // Every call reaches the module again, because this factory stores no instance.
    return provideUpdateSensor8504dTestModeUseCase(module);
  }

  public static VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory create(
      VoxxBleSdkDigitalModule module) {
    return new VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dTestModeUseCaseFactory(module);
  }

  public static UpdateSensor8504dTestModeUseCase provideUpdateSensor8504dTestModeUseCase(
      VoxxBleSdkDigitalModule instance) {
    // A null from the module method fails here with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSensor8504dTestModeUseCase());
  }
}
