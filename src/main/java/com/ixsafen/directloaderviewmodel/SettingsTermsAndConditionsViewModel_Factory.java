package com.ixsafen.directloaderviewmodel;

import dagger.internal.Factory;

/**
 * Builds SettingsTermsAndConditionsViewModel, which takes no arguments, so the factory itself
 * needs no state and one shared instance serves all callers.
 */
public final class SettingsTermsAndConditionsViewModel_Factory implements Factory<SettingsTermsAndConditionsViewModel> {
  @Override
  public SettingsTermsAndConditionsViewModel get() {
    return newInstance();
  }

  public static SettingsTermsAndConditionsViewModel_Factory create() {
    // Always hands back the same holder instance, and the JVM creates it on this first access to
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static SettingsTermsAndConditionsViewModel newInstance() {
    return new SettingsTermsAndConditionsViewModel();
  }

  private static final class InstanceHolder {
    private static final SettingsTermsAndConditionsViewModel_Factory INSTANCE = new SettingsTermsAndConditionsViewModel_Factory();
  }
}
