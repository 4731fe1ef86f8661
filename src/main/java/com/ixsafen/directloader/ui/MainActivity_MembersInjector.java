/*
 * Fills the injectable fields of an existing MainActivity from three providers captured when the
 * injector is built. Each injectMembers call asks every provider for one value and writes it into
 * the activity: the view model goes through the base activity's injector, and the heartbeat and
 * global settings use cases go through the static helpers below. Until injectMembers has run on an
 * activity, none of these three fields holds a value from these providers.
 */
package com.ixsafen.directloader.ui;

import com.ixsafen.directloaderdomain.usecase.GlobalSettingsUseCase;
import com.ixsafen.directloaderdomain.usecase.HeartbeatUseCase;
import com.ixsafen.directloaderviewmodel.MainViewModel;
import com.ixsafen.voxxuishared.activity.BaseViewModelActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<HeartbeatUseCase> heartbeatUseCaseProvider;

  private final Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider;

  public MainActivity_MembersInjector(Provider<MainViewModel> viewModelProvider,
      Provider<HeartbeatUseCase> heartbeatUseCaseProvider,
      Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider) {
    this.viewModelProvider = viewModelProvider;
    this.heartbeatUseCaseProvider = heartbeatUseCaseProvider;
    this.globalSettingsUseCaseProvider = globalSettingsUseCaseProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainViewModel> viewModelProvider,
      Provider<HeartbeatUseCase> heartbeatUseCaseProvider,
      Provider<GlobalSettingsUseCase> globalSettingsUseCaseProvider) {
    return new MainActivity_MembersInjector(viewModelProvider, heartbeatUseCaseProvider,
        globalSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The view model is set by the base activity's injector rather than assigned here, so any
    // change to how it is stored belongs there; the two use cases follow it in this order.
    BaseViewModelActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectHeartbeatUseCase(instance, heartbeatUseCaseProvider.get());
    injectGlobalSettingsUseCase(instance, globalSettingsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so heartbeatUseCase must stay visible to this package. A caller
   * that already holds a use case can use this helper to set it without going through a provider.
   */
  public static void injectHeartbeatUseCase(MainActivity instance,
      HeartbeatUseCase heartbeatUseCase) {
    instance.heartbeatUseCase = heartbeatUseCase;
  }

  /**
   * Works like injectHeartbeatUseCase, and the field also has to stay visible to this package.
   */
  public static void injectGlobalSettingsUseCase(MainActivity instance,
      GlobalSettingsUseCase globalSettingsUseCase) {
    instance.globalSettingsUseCase = globalSettingsUseCase;
  }
}
