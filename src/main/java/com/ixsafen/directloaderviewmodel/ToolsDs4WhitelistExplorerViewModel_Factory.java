/*
 * Builds ToolsDs4WhitelistExplorerViewModel, which takes no arguments, so a single stateless
 * factory serves all callers.
 */
package com.ixsafen.directloaderviewmodel;

import dagger.internal.Factory;

public final class ToolsDs4WhitelistExplorerViewModel_Factory implements Factory<ToolsDs4WhitelistExplorerViewModel> {
  @Override
  public ToolsDs4WhitelistExplorerViewModel get() {
    return newInstance();
  }

  public static ToolsDs4WhitelistExplorerViewModel_Factory create() {
    // Returns the one holder-held instance each time, while each get() on it still builds a fresh
    // view model.
    return InstanceHolder.INSTANCE;
  }

  public static ToolsDs4WhitelistExplorerViewModel newInstance() {
    return new ToolsDs4WhitelistExplorerViewModel();
  }

  /**
   * INSTANCE is created when this class is first loaded, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ToolsDs4WhitelistExplorerViewModel_Factory INSTANCE = new ToolsDs4WhitelistExplorerViewModel_Factory();
  }
}
