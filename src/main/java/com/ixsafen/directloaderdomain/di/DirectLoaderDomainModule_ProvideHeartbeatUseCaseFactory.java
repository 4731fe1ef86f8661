/*
 * Supplies a HeartbeatUseCase to the dependency graph. It resolves a flashing-result repository
 * and network info from their providers and hands both to the module's provide method. get() is
 * the runtime path, while the static provideHeartbeatUseCase lets a caller that already holds both
 * dependencies build the use case without providers.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase;
import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository;
import com.ixsafen.voxxcore.provider.INetworkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory implements Factory<HeartbeatUseCase> {
  private final DirectLoaderDomainModule module;

  private final Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider;

  private final Provider<INetworkInfo> networkInfoProvider;

  public DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory(DirectLoaderDomainModule module,
      Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider,
      Provider<INetworkInfo> networkInfoProvider) {
    this.module = module;
    this.digitalSystemFlashingResultRepositoryProvider = digitalSystemFlashingResultRepositoryProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public HeartbeatUseCase get() {
    // Each call resolves both providers again, repository first and network info second, and asks
    // the module for a new result. This class keeps no instance, so any reuse has to come from how
    // the binding is scoped around this factory.
    return provideHeartbeatUseCase(module, digitalSystemFlashingResultRepositoryProvider.get(), networkInfoProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory create(
      DirectLoaderDomainModule module,
      Provider<DigitalSystemFlashingResultRepository> digitalSystemFlashingResultRepositoryProvider,
      Provider<INetworkInfo> networkInfoProvider) {
    return new DirectLoaderDomainModule_ProvideHeartbeatUseCaseFactory(module, digitalSystemFlashingResultRepositoryProvider, networkInfoProvider);
  }

  public static HeartbeatUseCase provideHeartbeatUseCase(DirectLoaderDomainModule instance,
      DigitalSystemFlashingResultRepository digitalSystemFlashingResultRepository,
      INetworkInfo networkInfo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHeartbeatUseCase(digitalSystemFlashingResultRepository, networkInfo));
  }
}
