/*
 * Yields a GetFlashingMainDashboardItemsUseCase from the module's Bitwriter main-dashboard method
 * and rejects null. The DigitalDevice and DirectWire factories in this package return the same use
 * case type, so which dashboard variant a caller gets depends only on which of these factories is
 * wired in.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderdomain.usecase.flashing.GetFlashingMainDashboardItemsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory implements Factory<GetFlashingMainDashboardItemsUseCase> {
  private final DirectLoaderDomainModule module;

  public DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory(
      DirectLoaderDomainModule module) {
    this.module = module;
  }

  @Override
  public GetFlashingMainDashboardItemsUseCase get() {
    // Delegates on every call, so each get() invokes the module method again.
    return provideGetDashboardItemsForBitwriterMain(module);
  }

  public static DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory create(
      DirectLoaderDomainModule module) {
    return new DirectLoaderDomainModule_ProvideGetDashboardItemsForBitwriterMainFactory(module);
  }

  public static GetFlashingMainDashboardItemsUseCase provideGetDashboardItemsForBitwriterMain(
      DirectLoaderDomainModule instance) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDashboardItemsForBitwriterMain());
  }
}
