/*
 * Produces the DirectLoaderJsonRetrofitApi on demand. get resolves a Retrofit from its provider
 * and hands it to the module's provideApi through the static provideApi. That static method also
 * serves code that already holds a Retrofit and the module.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectLoaderJsonApiModule_ProvideApiFactory implements Factory<DirectLoaderJsonRetrofitApi> {
  private final DirectLoaderJsonApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DirectLoaderJsonApiModule_ProvideApiFactory(DirectLoaderJsonApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectLoaderJsonRetrofitApi get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static DirectLoaderJsonApiModule_ProvideApiFactory create(
      DirectLoaderJsonApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DirectLoaderJsonApiModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static DirectLoaderJsonRetrofitApi provideApi(DirectLoaderJsonApiModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
  }
}
