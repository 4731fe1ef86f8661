/*
 * Creates ToolsDs4BleCardFirmwareUpdateViewModel objects for Dagger; the factory has no
 * dependencies or state, so create returns one shared factory.
 */
package com.ixsafen.directloaderviewmodel.tools;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ToolsDs4BleCardFirmwareUpdateViewModel_Factory implements Factory<ToolsDs4BleCardFirmwareUpdateViewModel> {
  @Override
  public ToolsDs4BleCardFirmwareUpdateViewModel get() {
    return newInstance();
  }

  public static ToolsDs4BleCardFirmwareUpdateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolsDs4BleCardFirmwareUpdateViewModel newInstance() {
    return new ToolsDs4BleCardFirmwareUpdateViewModel();
  }

  // This holder class is initialized on first access from create, and class initialization makes
  // exactly one factory even across threads.
  private static final class InstanceHolder {
    private static final ToolsDs4BleCardFirmwareUpdateViewModel_Factory INSTANCE = new ToolsDs4BleCardFirmwareUpdateViewModel_Factory();
  }
}
