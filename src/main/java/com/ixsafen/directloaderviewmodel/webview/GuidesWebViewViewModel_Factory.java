/*
 * Builds GuidesWebViewViewModel objects around a single GetDirectechsMobileWebViewUrlUseCase
 * dependency. The factory obtains it through a stored provider each time get runs, and newInstance
 * passes it on.
 */
package com.ixsafen.directloaderviewmodel.webview;

import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidesWebViewViewModel_Factory implements Factory<GuidesWebViewViewModel> {
  private final Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider;

  public GuidesWebViewViewModel_Factory(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    this.getDirectechsMobileWebViewUrlUseCaseProvider = getDirectechsMobileWebViewUrlUseCaseProvider;
  }

  /**
   * No caching here. Each call asks the provider again and constructs a separate view model.
   */
  @Override
  public GuidesWebViewViewModel get() {
    return newInstance(getDirectechsMobileWebViewUrlUseCaseProvider.get());
  }

  public static GuidesWebViewViewModel_Factory create(
      Provider<GetDirectechsMobileWebViewUrlUseCase> getDirectechsMobileWebViewUrlUseCaseProvider) {
    return new GuidesWebViewViewModel_Factory(getDirectechsMobileWebViewUrlUseCaseProvider);
  }

  /**
   * Takes a use case that is already resolved, for callers that do not go through a provider.
   */
  public static GuidesWebViewViewModel newInstance(
      GetDirectechsMobileWebViewUrlUseCase getDirectechsMobileWebViewUrlUseCase) {
    return new GuidesWebViewViewModel(getDirectechsMobileWebViewUrlUseCase);
  }
}
