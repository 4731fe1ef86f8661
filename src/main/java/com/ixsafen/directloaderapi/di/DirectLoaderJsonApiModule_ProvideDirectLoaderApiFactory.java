/*
 * Builds the IDirectLoaderApi from three dependencies: the JSON Retrofit API, an
 * ApiAppInfoModelFactory and a Retrofit. Each get call resolves all three providers and passes the
 * values to the module's provideDirectLoaderApi through the static method below. A null result
 * from the module ends in a NullPointerException instead of being returned.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderapi.factory.ApiAppInfoModelFactory;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory implements Factory<IDirectLoaderApi> {
  private final DirectLoaderJsonApiModule module;

  /**
   * The dependencies are held as providers, not values, so nothing is resolved when the factory is
   * built and each get call resolves them again.
   */
  private final Provider<DirectLoaderJsonRetrofitApi> apiProvider;

  private final Provider<ApiAppInfoModelFactory> apiAppInfoModelFactoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory(DirectLoaderJsonApiModule module,
      Provider<DirectLoaderJsonRetrofitApi> apiProvider,
      Provider<ApiAppInfoModelFactory> apiAppInfoModelFactoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiAppInfoModelFactoryProvider = apiAppInfoModelFactoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDirectLoaderApi get() {
    // The arguments are resolved left to right: the api, then the model factory, then the
    // Retrofit. This order matches the module method's parameter list.
    return provideDirectLoaderApi(module, apiProvider.get(), apiAppInfoModelFactoryProvider.get(), retrofitProvider.get());
  }

  public static DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory create(
      DirectLoaderJsonApiModule module, Provider<DirectLoaderJsonRetrofitApi> apiProvider,
      Provider<ApiAppInfoModelFactory> apiAppInfoModelFactoryProvider,
      Provider<Retrofit> retrofitProvider) {
    return new DirectLoaderJsonApiModule_ProvideDirectLoaderApiFactory(module, apiProvider, apiAppInfoModelFactoryProvider, retrofitProvider);
  }

  public static IDirectLoaderApi provideDirectLoaderApi(
      DirectLoaderJsonApiModule module, DirectLoaderJsonRetrofitApi api,
      ApiAppInfoModelFactory apiAppInfoModelFactory, Retrofit retrofit) {
    // This static form lets code that already holds the three values build the api without
    // providers. It keeps the same null check.
    return Preconditions.checkNotNullFromProvides(module.provideDirectLoaderApi(api, apiAppInfoModelFactory, retrofit));
  }
}
