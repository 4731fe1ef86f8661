/*
 * Creates SmartStartInstallationWebViewViewModel instances that depend only on a
 * GetDirectechsMobileWebViewUrlUseCase. The wiring is the same as in the guides web view factory;
 * only the view model class that gets built differs.
 */
package com.ixsafen.directloaderviewmodel.webview;

import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartInstallationWebViewViewModel_Factory implements Factory<SmartStartInstallationWebViewViewModel> {
  /**
   * The sole dependency is kept as a provider rather than an instance, so it is not resolved until
   * get is called.
   */
  private final Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider;

  public SmartStartInstallationWebViewViewModel_Factory(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    this.getDirectechsMobileWebViewUrlUseCaseProvider = getDirectechsMobileWebViewUrlUseCaseProvider;
  }

  /**
   * Resolves the use case and returns a newly constructed view model on each call.
   */
  @Override
  public SmartStartInstallationWebViewViewModel get() {
    return newInstance(getDirectechsMobileWebViewUrlUseCaseProvider.get());
  }

  public static SmartStartInstallationWebViewViewModel_Factory create(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    return new SmartStartInstallationWebViewViewModel_Factory(getDirectechsMobileWebViewUrlUseCaseProvider);
  }

  public static SmartStartInstallationWebViewViewModel newInstance(
      GetDirectechsMobileWebViewUrlUseCase getDirectechsMobileWebViewUrlUseCase) {
    return new SmartStartInstallationWebViewViewModel(getDirectechsMobileWebViewUrlUseCase);
  }
}
