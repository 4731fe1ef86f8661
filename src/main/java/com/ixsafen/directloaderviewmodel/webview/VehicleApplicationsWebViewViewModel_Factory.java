/*
 * Supplies VehicleApplicationsWebViewViewModel objects built from one
 * GetDirectechsMobileWebViewUrlUseCase. This is the same single dependency that the guides and
 * smart start web view factories use.
 */
package com.ixsafen.directloaderviewmodel.webview;

import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleApplicationsWebViewViewModel_Factory implements Factory<VehicleApplicationsWebViewViewModel> {
  private final Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider;

  public VehicleApplicationsWebViewViewModel_Factory(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    this.getDirectechsMobileWebViewUrlUseCaseProvider = getDirectechsMobileWebViewUrlUseCaseProvider;
  }

  /**
   * Every call fetches the use case from the provider and wraps it in a new view model. Any
   * exception from the provider surfaces here.
   */
  @Override
  public VehicleApplicationsWebViewViewModel get() {
    return newInstance(getDirectechsMobileWebViewUrlUseCaseProvider.get());
  }

  /**
   * Static shortcut to the constructor. It wraps the given provider without resolving it.
   */
  public static VehicleApplicationsWebViewViewModel_Factory create(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    return new VehicleApplicationsWebViewViewModel_Factory(getDirectechsMobileWebViewUrlUseCaseProvider);
  }

  public static VehicleApplicationsWebViewViewModel newInstance(
      GetDirectechsMobileWebViewUrlUseCase getDirectechsMobileWebViewUrlUseCase) {
    return new VehicleApplicationsWebViewViewModel(getDirectechsMobileWebViewUrlUseCase);
  }
}
