/*
 * Supplies an UpdateFlashingDsFamilyPortsUseCase by passing one FirmwareFeatureRepository to the
 * module's provideUpdateFlashingDsFamilySystemTypeUseCase. create stores the module and provider,
 * get resolves the repository each time, and the static method makes the module call and rejects
 * null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase;
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory implements Factory<UpdateFlashingDsFamilyPortsUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<FirmwareFeatureRepository> repositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory(
      DirectLoaderDomainModule module, Provider<FirmwareFeatureRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFlashingDsFamilyPortsUseCase get() {
    // The repository provider is asked anew on every call, and the result is not stored.
    return provideUpdateFlashingDsFamilySystemTypeUseCase(module, repositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory create(
      DirectLoaderDomainModule module, Provider<FirmwareFeatureRepository> repositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateFlashingDsFamilySystemTypeUseCaseFactory(module, repositoryProvider);
  }

  public static UpdateFlashingDsFamilyPortsUseCase provideUpdateFlashingDsFamilySystemTypeUseCase(
      DirectLoaderDomainModule instance, FirmwareFeatureRepository repository) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateFlashingDsFamilySystemTypeUseCase(repository));
  }
}
