/*
 * Produces VehicleSolutionsVehicleYearSelectionViewModel instances from four providers: a
 * VehicleYearRepository, a VehicleSolutionsInstallationDataModelProvider, an
 * UpdateDigitalInstallationUseCaseVehicleSolutions and an AppInfoRepository. It is the only
 * factory here that takes an AppInfoRepository and the VehicleSolutions variant of the update use
 * case rather than the DsFamily one. create stores the providers in a new factory, get resolves
 * them, and newInstance passes them on in the same order to the view model constructor.
 */
package com.ixsafen.directloaderviewmodel.vehiclesolutions;

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider;
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions;
import com.ixsafen.directloaderrepository.AppInfoRepository;
import com.ixsafen.directloaderrepository.VehicleYearRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleSolutionsVehicleYearSelectionViewModel_Factory implements Factory<VehicleSolutionsVehicleYearSelectionViewModel> {
  private final Provider<VehicleYearRepository> vehicleYearRepositoryProvider;

  private final Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationDataModelProvider;

  /**
   * This field's type must stay in step with the third parameter of the view model constructor,
   * because newInstance passes the resolved value straight through.
   */
  private final Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> updateDigitalInstallationUseCaseVehicleSolutionsProvider;

  /**
   * Fourth dependency, placed after the use case. Its position must match both this factory's
   * constructor and the view model constructor.
   */
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public VehicleSolutionsVehicleYearSelectionViewModel_Factory(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationDataModelProvider,
      Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> updateDigitalInstallationUseCaseVehicleSolutionsProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.vehicleYearRepositoryProvider = vehicleYearRepositoryProvider;
    this.vehicleSolutionsInstallationDataModelProvider = vehicleSolutionsInstallationDataModelProvider;
    this.updateDigitalInstallationUseCaseVehicleSolutionsProvider = updateDigitalInstallationUseCaseVehicleSolutionsProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  /**
   * Resolves the year repository, installation data model provider, use case and app info
   * repository in that order on each call. Every call builds a new view model.
   */
  @Override
  public VehicleSolutionsVehicleYearSelectionViewModel get() {
    return newInstance(vehicleYearRepositoryProvider.get(), vehicleSolutionsInstallationDataModelProvider.get(), updateDigitalInstallationUseCaseVehicleSolutionsProvider.get(), appInfoRepositoryProvider.get());
  }

  public static VehicleSolutionsVehicleYearSelectionViewModel_Factory create(
      Provider<VehicleYearRepository> vehicleYearRepositoryProvider,
      Provider<VehicleSolutionsInstallationDataModelProvider> vehicleSolutionsInstallationDataModelProvider,
      Provider<UpdateDigitalInstallationUseCaseVehicleSolutions> updateDigitalInstallationUseCaseVehicleSolutionsProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new VehicleSolutionsVehicleYearSelectionViewModel_Factory(vehicleYearRepositoryProvider, vehicleSolutionsInstallationDataModelProvider, updateDigitalInstallationUseCaseVehicleSolutionsProvider, appInfoRepositoryProvider);
  }

  /**
   * The parameter order mirrors the provider order in get, so the four dependencies reach the view
   * model constructor unchanged.
   */
  public static VehicleSolutionsVehicleYearSelectionViewModel newInstance(
      VehicleYearRepository vehicleYearRepository,
      VehicleSolutionsInstallationDataModelProvider vehicleSolutionsInstallationDataModel,
      UpdateDigitalInstallationUseCaseVehicleSolutions updateDigitalInstallationUseCaseVehicleSolutions,
      AppInfoRepository appInfoRepository) {
    return new VehicleSolutionsVehicleYearSelectionViewModel(vehicleYearRepository, vehicleSolutionsInstallationDataModel, updateDigitalInstallationUseCaseVehicleSolutions, appInfoRepository);
  }
}
