/*
 * Creates FlashingBitwriterConfigurationGroupListViewModel instances from two Providers: a
 * Bitwriter installation data-model Provider and a BitwriterConfigurationGroupRepository Provider.
 * The constructor or create stores both Providers. Each get() resolves them in that order and
 * forwards the values to newInstance, which calls the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider;
import com.ixsafen.directloaderrepository.BitwriterConfigurationGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new instance of [FlashingBitwriterConfigurationGroupListViewModel]
 */
public final class FlashingBitwriterConfigurationGroupListViewModel_Factory implements Factory<FlashingBitwriterConfigurationGroupListViewModel> {
  /**
   * Both Providers stay unresolved until get(), so building the factory does not touch the
   * repository.
   */
  private final Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider;

  private final Provider<BitwriterConfigurationGroupRepository> bitwriterConfigurationGroupRepositoryProvider;

  public FlashingBitwriterConfigurationGroupListViewModel_Factory(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<BitwriterConfigurationGroupRepository> bitwriterConfigurationGroupRepositoryProvider) {
    this.installationDataModelProvider = installationDataModelProvider;
    this.bitwriterConfigurationGroupRepositoryProvider = bitwriterConfigurationGroupRepositoryProvider;
  }

  /**
   * Yields a new view model per call. The repository it receives is whatever its Provider returns
   * at that moment.
   */
  @Override
  public FlashingBitwriterConfigurationGroupListViewModel get() {
    return newInstance(installationDataModelProvider.get(), bitwriterConfigurationGroupRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no caching.
   */
  public static FlashingBitwriterConfigurationGroupListViewModel_Factory create(
      Provider<BitwriterInstallationDataModelProvider> installationDataModelProvider,
      Provider<BitwriterConfigurationGroupRepository> bitwriterConfigurationGroupRepositoryProvider) {
    return new FlashingBitwriterConfigurationGroupListViewModel_Factory(installationDataModelProvider, bitwriterConfigurationGroupRepositoryProvider);
  }

  /**
   * Lets callers build the view model from dependencies that are already resolved, bypassing the
   * Providers.
   */
  public static FlashingBitwriterConfigurationGroupListViewModel newInstance(
      BitwriterInstallationDataModelProvider installationDataModelProvider,
      BitwriterConfigurationGroupRepository bitwriterConfigurationGroupRepository) {
    return new FlashingBitwriterConfigurationGroupListViewModel(installationDataModelProvider, bitwriterConfigurationGroupRepository);
  }
}
