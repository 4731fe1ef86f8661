/*
 * Supplies the sensitivity-update use case to Dagger by calling the module's provide method with a
 * test-mode use case taken from an injected Provider. get() resolves that dependency and passes it
 * with the module to the static provide method. That method delegates to the module and turns a
 * null return into a NullPointerException, and create() only wraps the constructor.
 */
package com.ixsafen.voxxblesdk.digital.di;

import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dSensitivityUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory implements Factory<UpdateSensor8504dSensitivityUseCase> {
  private final VoxxBleSdkDigitalModule module;

  /**
   * The test-mode use case is not held directly: it is asked for anew on each get(), so any
   * scoping is left to whatever Provider is passed in.
   */
  private final Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider;

  public VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory(
      VoxxBleSdkDigitalModule module,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider) {
    this.module = module;
    this.updateSensor8504dTestModeUseCaseProvider = updateSensor8504dTestModeUseCaseProvider;
  }

  @Override
  public UpdateSensor8504dSensitivityUseCase get() {
    // Nothing is cached here, so each call performs one Provider lookup and one module call.
    return provideUpdateSensor8504dSensitivityUseCase(module, updateSensor8504dTestModeUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory create(
      VoxxBleSdkDigitalModule module,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider) {
    return new VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dSensitivityUseCaseFactory(module, updateSensor8504dTestModeUseCaseProvider);
  }

  public static UpdateSensor8504dSensitivityUseCase provideUpdateSensor8504dSensitivityUseCase(
      VoxxBleSdkDigitalModule instance, UpdateSensor8504dTestModeUseCase updateSensor8504dTestModeUseCase) {
    // checkNotNullFromProvides rejects a null result from the module method with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSensor8504dSensitivityUseCase(updateSensor8504dTestModeUseCase));
  }
}
