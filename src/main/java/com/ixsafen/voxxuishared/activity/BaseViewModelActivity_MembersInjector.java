/*
 * Fills the viewModel field of a BaseViewModelActivity through Dagger's MembersInjector contract.
 * The injector keeps a Provider of the view model, and injectMembers takes one value from it and
 * passes it to the static injectViewModel, which writes the field directly. Code that reads the
 * activity's viewModel needs one of these calls to have run first; until then the field keeps
 * whatever it held before.
 */
package com.ixsafen.voxxuishared.activity;

import androidx.viewbinding.ViewBinding;

import com.ixsafen.voxxviewmodel.ViewModel;
import com.ixsafen.voxxviewmodel.ViewModelDataEvent;
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent;
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent;
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent;
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelActivity_MembersInjector<VB extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> implements MembersInjector<BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>> {
  private final Provider<VM> viewModelProvider;

  /**
   * The provider is stored without a null check, so a null provider fails with a
   * NullPointerException only later, when injectMembers calls get.
   */
  public BaseViewModelActivity_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VB extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> MembersInjector<BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>> create(
      Provider<VM> viewModelProvider) {
    return new BaseViewModelActivity_MembersInjector<VB, VM, NE, DE, EE, VE, LE>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE> instance) {
    // Java evaluates the arguments first, so the provider is asked for a value even when instance
    // is null, and the field write then throws.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <VB extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> void injectViewModel(
      BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE> instance, VM viewModel) {
    // A plain field write, so viewModel must be accessible from this package; calling this again
    // replaces any earlier view model.
    instance.viewModel = viewModel;
  }
}
