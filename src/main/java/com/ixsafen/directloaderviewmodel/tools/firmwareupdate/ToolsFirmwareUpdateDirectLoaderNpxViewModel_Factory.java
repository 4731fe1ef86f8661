/*
 * Builds ToolsFirmwareUpdateDirectLoaderNpxViewModel, which has no dependencies, so get() and
 * newInstance() just call its no-argument constructor.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import dagger.internal.Factory;

public final class ToolsFirmwareUpdateDirectLoaderNpxViewModel_Factory implements Factory<ToolsFirmwareUpdateDirectLoaderNpxViewModel> {
  @Override
  public ToolsFirmwareUpdateDirectLoaderNpxViewModel get() {
    return newInstance();
  }

  public static ToolsFirmwareUpdateDirectLoaderNpxViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolsFirmwareUpdateDirectLoaderNpxViewModel newInstance() {
    return new ToolsFirmwareUpdateDirectLoaderNpxViewModel();
  }

  /**
   * The nested holder delays creating the factory until create() first runs, and class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final ToolsFirmwareUpdateDirectLoaderNpxViewModel_Factory INSTANCE = new ToolsFirmwareUpdateDirectLoaderNpxViewModel_Factory();
  }
}
