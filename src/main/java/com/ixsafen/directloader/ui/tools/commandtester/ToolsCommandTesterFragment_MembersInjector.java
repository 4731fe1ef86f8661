/*
 * Fills an existing ToolsCommandTesterFragment from two providers captured at construction. Each
 * injectMembers call takes one value from each provider, passes the view model to the base
 * fragment's injector and assigns the BLE client to the fragment's own field.
 */
package com.ixsafen.directloader.ui.tools.commandtester;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.directloaderviewmodel.ToolsCommandTesterViewModel;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsCommandTesterFragment_MembersInjector implements MembersInjector<ToolsCommandTesterFragment> {
  private final Provider<ToolsCommandTesterViewModel> viewModelProvider;

  private final Provider<RxBleClient> rxBleClientProvider;

  public ToolsCommandTesterFragment_MembersInjector(
      Provider<ToolsCommandTesterViewModel> viewModelProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rxBleClientProvider = rxBleClientProvider;
  }

  public static MembersInjector<ToolsCommandTesterFragment> create(
      Provider<ToolsCommandTesterViewModel> viewModelProvider,
      Provider<RxBleClient> rxBleClientProvider) {
    return new ToolsCommandTesterFragment_MembersInjector(viewModelProvider, rxBleClientProvider);
  }

  @Override
  public void injectMembers(ToolsCommandTesterFragment instance) {
    // Every call resolves both providers again, view model first and then the client, so whether a
    // fragment gets a shared or a new client depends on how the provider is bound.
    BaseViewModelFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectRxBleClient(instance, rxBleClientProvider.get());
  }

  /**
   * Writes the field directly, so rxBleClient must stay visible to this package. A caller can also
   * use this to set a client it already has, without a provider.
   */
  public static void injectRxBleClient(ToolsCommandTesterFragment instance,
      RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }
}
