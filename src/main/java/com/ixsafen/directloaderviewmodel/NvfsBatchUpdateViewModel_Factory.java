/*
 * Builds NvfsBatchUpdateViewModel, which takes no constructor arguments, so one shared factory
 * object serves every caller.
 */
package com.ixsafen.directloaderviewmodel;

import dagger.internal.Factory;

public final class NvfsBatchUpdateViewModel_Factory implements Factory<NvfsBatchUpdateViewModel> {
  @Override
  public NvfsBatchUpdateViewModel get() {
    return newInstance();
  }

  public static NvfsBatchUpdateViewModel_Factory create() {
    // Returns the same holder instance on every call, though get() on it still creates a new view
    // model each time.
    return InstanceHolder.INSTANCE;
  }

  public static NvfsBatchUpdateViewModel newInstance() {
    return new NvfsBatchUpdateViewModel();
  }

  /**
   * The JVM initializes this nested class, and with it INSTANCE, only when create() first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final NvfsBatchUpdateViewModel_Factory INSTANCE = new NvfsBatchUpdateViewModel_Factory();
  }
}
