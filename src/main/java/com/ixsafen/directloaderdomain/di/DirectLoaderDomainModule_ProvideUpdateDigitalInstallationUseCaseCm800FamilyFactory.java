/*
 * Produces the UpdateDigitalInstallationUseCaseCm800Family binding from IDirectLoaderApi and the
 * Key2Go key-type repository, through DirectLoaderDomainModule. The constructor and create store
 * the two providers. get resolves both at call time and routes the result through the static
 * provide method, which refuses null.
 */
package com.ixsafen.directloaderdomain.di;

import com.ixsafen.directloaderapi.IDirectLoaderApi;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseCm800Family;
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseCm800FamilyFactory implements Factory<UpdateDigitalInstallationUseCaseCm800Family> {
  private final DirectLoaderDomainModule module;

  private final Provider<IDirectLoaderApi> apiProvider;

  /**
   * The same key-type repository type is also given to the DbFamily installation factory, so both
   * flashing families read from one repository type.
   */
  private final Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider;

  public DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseCm800FamilyFactory(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.key2GoKeyTypeRepositoryProvider = key2GoKeyTypeRepositoryProvider;
  }

  @Override
  public UpdateDigitalInstallationUseCaseCm800Family get() {
    // The api provider is queried before the key-type repository. Both are fetched again, and the
    // module is called again, on every get.
    return provideUpdateDigitalInstallationUseCaseCm800Family(module, apiProvider.get(), key2GoKeyTypeRepositoryProvider.get());
  }

  public static DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseCm800FamilyFactory create(
      DirectLoaderDomainModule module, Provider<IDirectLoaderApi> apiProvider,
      Provider<Key2GoKeyTypeRepository> key2GoKeyTypeRepositoryProvider) {
    return new DirectLoaderDomainModule_ProvideUpdateDigitalInstallationUseCaseCm800FamilyFactory(module, apiProvider, key2GoKeyTypeRepositoryProvider);
  }

  public static UpdateDigitalInstallationUseCaseCm800Family provideUpdateDigitalInstallationUseCaseCm800Family(
      DirectLoaderDomainModule instance, IDirectLoaderApi api,
      Key2GoKeyTypeRepository key2GoKeyTypeRepository) {
    // The parameter order must follow the module method: api, then key-type repository. A null
    // return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDigitalInstallationUseCaseCm800Family(api, key2GoKeyTypeRepository));
  }
}
