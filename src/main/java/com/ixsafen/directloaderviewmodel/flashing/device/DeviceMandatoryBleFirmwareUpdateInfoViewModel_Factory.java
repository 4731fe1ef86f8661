/*
 * Creates DeviceMandatoryBleFirmwareUpdateInfoViewModel objects, which take no dependencies. The
 * factory therefore carries no state, and create hands every caller one shared factory.
 */
package com.ixsafen.directloaderviewmodel.flashing.device;

import dagger.internal.Factory;

public final class DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory implements Factory<DeviceMandatoryBleFirmwareUpdateInfoViewModel> {
  @Override
  public DeviceMandatoryBleFirmwareUpdateInfoViewModel get() {
    return newInstance();
  }

  public static DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceMandatoryBleFirmwareUpdateInfoViewModel newInstance() {
    return new DeviceMandatoryBleFirmwareUpdateInfoViewModel();
  }

  /**
   * The JVM initializes this holder class only once, on first access from create(), so every
   * caller gets the same INSTANCE without locking.
   */
  private static final class InstanceHolder {
    private static final DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory INSTANCE = new DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory();
  }
}
