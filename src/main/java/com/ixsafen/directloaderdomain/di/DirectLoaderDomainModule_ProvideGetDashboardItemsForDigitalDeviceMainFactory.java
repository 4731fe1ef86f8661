/*
 * Produces the GetFlashingMainDashboardItemsUseCase for the DigitalDevice main dashboard by
 * calling the matching module method and rejecting null. It shares its return type with the
 * Bitwriter and DirectWire factories, so swapping factories silently swaps the dashboard variant
 * without any type error.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory implements Factory<GetFlashingMainDashboardItemsUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetFlashingMainDashboardItemsUseCase get() {
    // No dependencies are fetched; the module method is called again on each get().
    return provideGetDashboardItemsForDigitalDeviceMain(module);
  }

  public static DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetDashboardItemsForDigitalDeviceMainFactory(module);
  }

  public static GetFlashingMainDashboardItemsUseCase provideGetDashboardItemsForDigitalDeviceMain(
      DirectLoaderDomainModule instance) {
    // checkNotNullFromProvides throws NullPointerException instead of handing back null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDashboardItemsForDigitalDeviceMain());
  }
}
