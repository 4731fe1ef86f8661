/*
 * Builds the IDirectLoaderAuthApi from the auth Retrofit interface, a Retrofit and two String
 * keys. Each get call resolves all four providers in constructor order and hands the values to the
 * module's provideDirectLoaderAuthApi. The result is checked for null. Since two of the inputs are
 * bare Strings, their meaning rests entirely on parameter position.
 */
package com.ixsafen.directloaderapi.di;

import com.ixsafen.directloaderapi.IDirectLoaderAuthApi;
import com.ixsafen.directloaderapi.json.retrofit.DirectLoaderJsonRetrofitAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory implements Factory<IDirectLoaderAuthApi> {
  private final DirectLoaderJsonAuthApiModule module;

  private final Provider<DirectLoaderJsonRetrofitAuthApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both keys are typed String, so swapping apiLoginAuthKeyProvider and forgotApiKeyProvider in
   * create or the constructor would still compile. The keys would then reach the module in each
   * other's roles.
   */
  private final Provider<String> apiLoginAuthKeyProvider;

  private final Provider<String> forgotApiKeyProvider;

  public DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory(
      DirectLoaderJsonAuthApiModule module,
      Provider<DirectLoaderJsonRetrofitAuthApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<String> apiLoginAuthKeyProvider, Provider<String> forgotApiKeyProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
    this.apiLoginAuthKeyProvider = apiLoginAuthKeyProvider;
    this.forgotApiKeyProvider = forgotApiKeyProvider;
  }

  @Override
  public IDirectLoaderAuthApi get() {
    // Resolved in order: api, Retrofit, login key, forgot key. This is the same order as the
    // module method's parameters.
    return provideDirectLoaderAuthApi(module, apiProvider.get(), retrofitProvider.get(), apiLoginAuthKeyProvider.get(), forgotApiKeyProvider.get());
  }

  public static DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory create(
      DirectLoaderJsonAuthApiModule module,
      Provider<DirectLoaderJsonRetrofitAuthApi> apiProvider, Provider<Retrofit> retrofitProvider,
      Provider<String> apiLoginAuthKeyProvider, Provider<String> forgotApiKeyProvider) {
    return new DirectLoaderJsonAuthApiModule_ProvideDirectLoaderAuthApiFactory(module, apiProvider, retrofitProvider, apiLoginAuthKeyProvider, forgotApiKeyProvider);
  }

  public static IDirectLoaderAuthApi provideDirectLoaderAuthApi(
      DirectLoaderJsonAuthApiModule module, DirectLoaderJsonRetrofitAuthApi api, Retrofit retrofit,
      String apiLoginAuthKey, String forgotApiKey) {
    // The static form serves callers that already hold all four values. It throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDirectLoaderAuthApi(api, retrofit, apiLoginAuthKey, forgotApiKey));
  }
}
