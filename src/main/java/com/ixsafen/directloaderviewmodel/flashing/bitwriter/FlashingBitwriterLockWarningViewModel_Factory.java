/*
 * Supplies FlashingBitwriterLockWarningViewModel, which needs no dependencies, through one shared
 * factory instance.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter;

import dagger.internal.Factory;

/**
 * Factory for [FlashingBitwriterLockWarningViewModel]
 */
public final class FlashingBitwriterLockWarningViewModel_Factory implements Factory<FlashingBitwriterLockWarningViewModel> {
  @Override
  public FlashingBitwriterLockWarningViewModel get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call. It is created the first time InstanceHolder is
   * accessed.
   */
  public static FlashingBitwriterLockWarningViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlashingBitwriterLockWarningViewModel newInstance() {
    return new FlashingBitwriterLockWarningViewModel();
  }

  /**
   * Class initialization runs once, so INSTANCE is built lazily and only once, even under
   * concurrent create() calls.
   */
  private static final class InstanceHolder {
    private static final FlashingBitwriterLockWarningViewModel_Factory INSTANCE = new FlashingBitwriterLockWarningViewModel_Factory();
  }
}
