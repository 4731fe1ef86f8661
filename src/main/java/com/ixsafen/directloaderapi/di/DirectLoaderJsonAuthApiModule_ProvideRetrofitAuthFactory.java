/*
 * Builds the auth API's Retrofit from a base URL string, a Moshi and an OkHttpClient, through the
 * module's provideRetrofitAuth. It mirrors the main Retrofit factory but belongs to
 * DirectLoaderJsonAuthApiModule. The Retrofit it yields is the input for the auth api factories.
 */
package com.ixsafen.directloaderapi.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory implements Factory<Retrofit> {
  private final DirectLoaderJsonAuthApiModule module;

  /**
   * The base URL is a bare String provider, so which URL arrives here depends only on how the
   * graph binds this parameter.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory(
      DirectLoaderJsonAuthApiModule module, Provider<String> baseUrlProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the URL, then the Moshi, then the client, in the order the module method
    // expects.
    return provideRetrofitAuth(module, baseUrlProvider.get(), moshiProvider.get(), clientProvider.get());
  }

  public static DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory create(
      DirectLoaderJsonAuthApiModule module, Provider<String> baseUrlProvider,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> clientProvider) {
    return new DirectLoaderJsonAuthApiModule_ProvideRetrofitAuthFactory(module, baseUrlProvider, moshiProvider, clientProvider);
  }

  public static Retrofit provideRetrofitAuth(DirectLoaderJsonAuthApiModule module, String baseUrl,
      Moshi moshi, OkHttpClient client) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitAuth(baseUrl, moshi, client));
  }
}
