/*
 * Supplies ToolsFirmwareUpdateDs4EkViewModel, which takes no dependencies, through its no-argument
 * constructor.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import dagger.internal.Factory;

public final class ToolsFirmwareUpdateDs4EkViewModel_Factory implements Factory<ToolsFirmwareUpdateDs4EkViewModel> {
  @Override
  public ToolsFirmwareUpdateDs4EkViewModel get() {
    return newInstance();
  }

  public static ToolsFirmwareUpdateDs4EkViewModel_Factory create() {
    // Every create() call returns the one shared factory held by InstanceHolder, which is built
    // lazily on first use. get() still builds a new view model each time.
    return InstanceHolder.INSTANCE;
  }

  public static ToolsFirmwareUpdateDs4EkViewModel newInstance() {
    return new ToolsFirmwareUpdateDs4EkViewModel();
  }

  private static final class InstanceHolder {
    private static final ToolsFirmwareUpdateDs4EkViewModel_Factory INSTANCE = new ToolsFirmwareUpdateDs4EkViewModel_Factory();
  }
}
