/*
 * Supplies the report-update use case to Dagger by calling the module's provide method with a
 * test-mode use case taken from an injected Provider. get() resolves that dependency first and
 * then hands both to the static provide method, which rejects a null result. create() and the
 * constructor only store the module and the Provider.
 */
package com.ixsafen.voxxblesdk.digital.di;

import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dReportUseCase;
import com.ixsafen.voxxblesdk.digital.usecase.sensor8504d.UpdateSensor8504dTestModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory implements Factory<UpdateSensor8504dReportUseCase> {
  private final VoxxBleSdkDigitalModule module;

  /**
   * This is held as a Provider rather than as an instance, so the dependency is resolved lazily,
   * once for each get() call.
   */
  private final Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider;

  public VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory(
      VoxxBleSdkDigitalModule module,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider) {
    this.module = module;
    this.updateSensor8504dTestModeUseCaseProvider = updateSensor8504dTestModeUseCaseProvider;
  }

  @Override
  public UpdateSensor8504dReportUseCase get() {
    // The test-mode dependency is fetched before the module method runs, so a failure in that
    // Provider stops construction.
    return provideUpdateSensor8504dReportUseCase(module, updateSensor8504dTestModeUseCaseProvider.get());
  }

  public static VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory create(
      VoxxBleSdkDigitalModule module,
      Provider<UpdateSensor8504dTestModeUseCase> updateSensor8504dTestModeUseCaseProvider) {
    return new VoxxBleSdkDigitalModule_ProvideUpdateSensor8504dReportUseCaseFactory(module, updateSensor8504dTestModeUseCaseProvider);
  }

  public static UpdateSensor8504dReportUseCase provideUpdateSensor8504dReportUseCase(
      VoxxBleSdkDigitalModule instance,
      UpdateSensor8504dTestModeUseCase updateSensor8504dTestModeUseCase) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSensor8504dReportUseCase(updateSensor8504dTestModeUseCase));
  }
}
