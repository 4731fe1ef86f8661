package com.ixsafen.voxxuishared.fragment

import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

/**
 *  BaseEmptyViewModelFragment is an abstract class that extends the BaseViewModelFragment and is designed
 *  to handle scenarios where no real ViewModel is required. It serves as a base for fragments that only
 *  require basic UI handling without any state or logic management typically handled by a ViewModel.
 *
 *  This abstract class makes it easier to manage UI that does not depend on any external state or data.
 *  By providing an 'EmptyViewModel', it allows developers to skip the creation of a custom ViewModel in cases
 *  where it's not necessary, while still leveraging the structure and lifecycle handling of a ViewModel-based fragment.
 *
 */
abstract class BaseEmptyViewModelFragment<B :
ViewBinding> :
    BaseViewModelFragment<B, EmptyViewModel, EmptyViewModel.NavigationEvent,
            EmptyViewModel.DataEvent, EmptyViewModel.ErrorEvent,
            EmptyViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * The view model is assigned at construction, so it is already set before any lifecycle
     * callback, with no injection step needed to provide it.
     */
    init {
        viewModel = EmptyViewModel()
    }

    /**
     * Overridden as empty because the view model is built directly in init and nothing else must
     * be supplied.
     */
    override fun inject() {
        // Nothing to inject here
    }
}
