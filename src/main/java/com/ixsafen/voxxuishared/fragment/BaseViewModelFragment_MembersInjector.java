/*
 * Fills the viewModel field of a BaseViewModelFragment through Dagger's MembersInjector contract.
 * The injector holds a Provider of the view model, and injectMembers asks it for one value and
 * passes it to the static injectViewModel, which assigns the field directly. Fragment code that
 * reads viewModel needs one of these calls to have run first; until then the field keeps its
 * earlier value.
 */
package com.ixsafen.voxxuishared.fragment;

import androidx.viewbinding.ViewBinding;

import com.ixsafen.voxxviewmodel.ViewModel;
import com.ixsafen.voxxviewmodel.ViewModelDataEvent;
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent;
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent;
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent;
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModelFragment_MembersInjector<B extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> implements MembersInjector<BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>> {
  private final Provider<VM> viewModelProvider;

  /**
   * The provider is kept without checking it, so a null provider only surfaces as a
   * NullPointerException when injectMembers calls get.
   */
  public BaseViewModelFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> MembersInjector<BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE>> create(
      Provider<VM> viewModelProvider) {
    return new BaseViewModelFragment_MembersInjector<B, VM, NE, DE, EE, VE, LE>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE> instance) {
    // get runs before injectViewModel is entered, so a null instance still triggers a provider
    // call before the field write throws.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewBinding, VM extends ViewModel<NE, DE, EE, VE, LE>, NE extends ViewModelNavigationEvent, DE extends ViewModelDataEvent, EE extends ViewModelErrorEvent, VE extends ViewModelValidationEvent, LE extends ViewModelLoadingEvent> void injectViewModel(
      BaseViewModelFragment<B, VM, NE, DE, EE, VE, LE> instance, VM viewModel) {
    // A direct assignment, so viewModel must be visible from this package; a second call
    // overwrites the view model set before.
    instance.viewModel = viewModel;
  }
}
