/*
 * Creates DeviceMandatoryBleFirmwareUpdateInfoViewModel instances, which need no dependencies,
 * through one shared factory object.
 */
package com.ixsafen.directloaderviewmodel;

import dagger.internal.Factory;

public final class DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory implements Factory<DeviceMandatoryBleFirmwareUpdateInfoViewModel> {
  @Override
  public DeviceMandatoryBleFirmwareUpdateInfoViewModel get() {
    return newInstance();
  }

  public static DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory create() {
    // The JVM initialises InstanceHolder once, on first access, so every create() call returns the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static DeviceMandatoryBleFirmwareUpdateInfoViewModel newInstance() {
    // A new view model is made on each call, even though the factory is shared.
    return new DeviceMandatoryBleFirmwareUpdateInfoViewModel();
  }

  private static final class InstanceHolder {
    private static final DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory INSTANCE = new DeviceMandatoryBleFirmwareUpdateInfoViewModel_Factory();
  }
}
