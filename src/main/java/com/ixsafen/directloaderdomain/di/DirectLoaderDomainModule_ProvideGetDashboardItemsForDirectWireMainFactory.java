/*
 * Returns the DirectWire variant of GetFlashingMainDashboardItemsUseCase, taken from the module's
 * DirectWire main-dashboard method and checked for null. Because the Bitwriter and DigitalDevice
 * factories yield the same type, only this factory's choice of module method distinguishes the
 * DirectWire dashboard.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory implements Factory<GetFlashingMainDashboardItemsUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetFlashingMainDashboardItemsUseCase get() {
    // Each get() re-invokes the module method; sharing instances is up to that method.
    return provideGetDashboardItemsForDirectWireMain(module);
  }

  public static DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetDashboardItemsForDirectWireMainFactory(module);
  }

  public static GetFlashingMainDashboardItemsUseCase provideGetDashboardItemsForDirectWireMain(
      DirectLoaderDomainModule instance) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDashboardItemsForDirectWireMain());
  }
}
