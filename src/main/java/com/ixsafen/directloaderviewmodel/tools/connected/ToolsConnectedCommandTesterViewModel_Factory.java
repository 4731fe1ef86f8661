/*
 * Makes ToolsConnectedCommandTesterViewModel objects for Dagger without any dependencies; the
 * factory holds no state, so create always returns one shared instance.
 */
package com.ixsafen.directloaderviewmodel.tools.connected;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ToolsConnectedCommandTesterViewModel_Factory implements Factory<ToolsConnectedCommandTesterViewModel> {
  @Override
  public ToolsConnectedCommandTesterViewModel get() {
    return newInstance();
  }

  public static ToolsConnectedCommandTesterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolsConnectedCommandTesterViewModel newInstance() {
    return new ToolsConnectedCommandTesterViewModel();
  }

  // Lazily loaded holder: INSTANCE is built when create first touches it, yet each get() still
  // constructs a new view model.
  private static final class InstanceHolder {
    private static final ToolsConnectedCommandTesterViewModel_Factory INSTANCE = new ToolsConnectedCommandTesterViewModel_Factory();
  }
}
