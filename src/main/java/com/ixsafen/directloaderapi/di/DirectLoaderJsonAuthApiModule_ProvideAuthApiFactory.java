/*
 * Produces the auth-side Retrofit interface. get resolves a Retrofit and passes it to
 * DirectLoaderJsonAuthApiModule.provideAuthApi. The result becomes the api argument of the
 * DirectLoaderAuthApi factory in this package.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory implements Factory<DirectLoaderJsonRetrofitAuthApi> {
  private final DirectLoaderJsonAuthApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory(DirectLoaderJsonAuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectLoaderJsonRetrofitAuthApi get() {
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory create(
      DirectLoaderJsonAuthApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DirectLoaderJsonAuthApiModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static DirectLoaderJsonRetrofitAuthApi provideAuthApi(DirectLoaderJsonAuthApiModule module,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so downstream factories never see
    // a null auth api.
    return Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
  }
}
