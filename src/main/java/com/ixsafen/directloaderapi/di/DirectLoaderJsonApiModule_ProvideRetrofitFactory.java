/*
 * Builds the Retrofit for the main API from a base URL string, a Moshi and an OkHttpClient, using
 * the module's provideRetrofit. A Retrofit of this type is the input that both the ProvideApi and
 * the ProvideDirectLoaderApi factories take. Each get call resolves all three inputs again.
 */
package com.ixsafen.directloaderapi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DirectLoaderJsonApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DirectLoaderJsonApiModule module;

  /**
   * The base URL comes from a plain String provider. Other String values in this package, such as
   * the auth keys, have the same type, so only the graph's binding decides which string arrives
   * here.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DirectLoaderJsonApiModule_ProvideRetrofitFactory(DirectLoaderJsonApiModule module,
      Provider<String> baseUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, baseUrlProvider.get(), moshiProvider.get(), clientProvider.get());
  }

  public static DirectLoaderJsonApiModule_ProvideRetrofitFactory create(
      DirectLoaderJsonApiModule module, Provider<String> baseUrlProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    return new DirectLoaderJsonApiModule_ProvideRetrofitFactory(module, baseUrlProvider, moshiProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(DirectLoaderJsonApiModule module, String baseUrl,
      Moshi moshi, OkHttpClient client) {
    // A null Retrofit from the module becomes a NullPointerException here rather than a failure
    // later in the API factories.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(baseUrl, moshi, client));
  }
}
