/*
 * Assembles a FlashDigitalSystemInstallationUseCase from DirectLoaderDomainModule and three
 * collaborators: an IFirmwareDataProvider, a FlashDigitalSystemUseCase and a
 * DigitalSystemFlashingResultRepository. Each is held as a Provider and resolved inside get(). The
 * module and the three values then go to the static helper, which calls the module and rejects a
 * null result with a NullPointerException.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;
import com.ixsafen.voxxblesdk.digital.installer.provider.IFirmwareDataProvider;
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory implements Factory<FlashDigitalSystemInstallationUseCase> {
  private final DirectLoaderDomainModule module;

  /**
   * Despite its name, this field is a Provider of an IFirmwareDataProvider. get() calls it once to
   * obtain the firmware data provider itself rather than using the field directly.
   */
  private final Provider<IFirmwareDataProvider> firmwareDataProvider;

  private final Provider<FlashDigitalSystemUseCase> flashDigitalSystemUseCaseProvider;

  private final Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider;

  public DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory(
      DirectLoaderDomainModule module, Provider<IFirmwareDataProvider> firmwareDataProvider,
      Provider<FlashDigitalSystemUseCase> flashDigitalSystemUseCaseProvider,
      Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider) {
    this.module = module;
    this.firmwareDataProvider = firmwareDataProvider;
    this.flashDigitalSystemUseCaseProvider = flashDigitalSystemUseCaseProvider;
    this.digitalSystemFlashingResultRepositoryProvider = digitalSystemFlashingResultRepositoryProvider;
  }

  @Override
  public FlashDigitalSystemInstallationUseCase get() {
    // Resolution runs left to right: firmware data provider, then flashing use case, then result
    // repository. A failure in one stops the later lookups and the module call. Nothing is cached,
    // so each call repeats all three.
    return provideFlashDigitalSystemInstallationUseCase(module, firmwareDataProvider.get(), flashDigitalSystemUseCaseProvider.get(), digitalSystemFlashingResultRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<IFirmwareDataProvider> firmwareDataProvider,
      Provider<FlashDigitalSystemUseCase> flashDigitalSystemUseCaseProvider,
      Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideFlashDigitalSystemInstallationUseCaseFactory(module, firmwareDataProvider, flashDigitalSystemUseCaseProvider, digitalSystemFlashingResultRepositoryProvider);
  }

  /**
   * Accepts resolved values, so callers holding all three can obtain the use case without building
   * Provider wrappers.
   */
  public static FlashDigitalSystemInstallationUseCase provideFlashDigitalSystemInstallationUseCase(
      DirectLoaderDomainModule instance, IFirmwareDataProvider firmwareDataProvider,
      FlashDigitalSystemUseCase flashDigitalSystemUseCase,
      DigitalSystemFlashingResultRepository digitalSystemFlashingResultRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlashDigitalSystemInstallationUseCase(firmwareDataProvider, flashDigitalSystemUseCase, digitalSystemFlashingResultRepository));
  }
}
