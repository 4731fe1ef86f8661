package com.ixsafen.directloader;

import com.polidea.rxandroidble3.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the rxBleClient field on an ApplicationInit, taking a fresh value from the provider on each
 * injectMembers call.
 */
public final class ApplicationInit_MembersInjector implements MembersInjector<ApplicationInit> {
  private final Provider<RxBleClient> rxBleClientProvider;

  public ApplicationInit_MembersInjector(Provider<RxBleClient> rxBleClientProvider) {
    this.rxBleClientProvider = rxBleClientProvider;
  }

  public static MembersInjector<ApplicationInit> create(
      Provider<RxBleClient> rxBleClientProvider) {
    return new ApplicationInit_MembersInjector(rxBleClientProvider);
  }

  @Override
  public void injectMembers(ApplicationInit instance) {
    injectRxBleClient(instance, rxBleClientProvider.get());
  }

  /**
   * Writes the field directly, so rxBleClient must stay non-private and visible from this package.
   */
  public static void injectRxBleClient(ApplicationInit instance, RxBleClient rxBleClient) {
    instance.rxBleClient = rxBleClient;
  }
}
