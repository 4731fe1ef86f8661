/*
 * Creates ToolsFirmwareUpdateProductFirmwareListViewModel with a ProductFirmwareRepository as its
 * single dependency. The constructor or create() stores the provider, and it is resolved only when
 * get() runs. newInstance() takes a repository that is already resolved and calls the view model
 * constructor directly.
 */
package com.ixsafen.directloaderviewmodel.tools.firmwareupdate;

import com.ixsafen.directloaderrepository.ProductFirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolsFirmwareUpdateProductFirmwareListViewModel_Factory implements Factory<ToolsFirmwareUpdateProductFirmwareListViewModel> {
  private final Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider;

  public ToolsFirmwareUpdateProductFirmwareListViewModel_Factory(
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider) {
    this.productFirmwareRepositoryProvider = productFirmwareRepositoryProvider;
  }

  @Override
  public ToolsFirmwareUpdateProductFirmwareListViewModel get() {
    // The repository is resolved on each call, so the instance the view model sees depends on how
    // its provider is scoped in the graph.
    return newInstance(productFirmwareRepositoryProvider.get());
  }

  public static ToolsFirmwareUpdateProductFirmwareListViewModel_Factory create(
      Provider<ProductFirmwareRepository> productFirmwareRepositoryProvider) {
    return new ToolsFirmwareUpdateProductFirmwareListViewModel_Factory(productFirmwareRepositoryProvider);
  }

  public static ToolsFirmwareUpdateProductFirmwareListViewModel newInstance(
      ProductFirmwareRepository productFirmwareRepository) {
    return new ToolsFirmwareUpdateProductFirmwareListViewModel(productFirmwareRepository);
  }
}
