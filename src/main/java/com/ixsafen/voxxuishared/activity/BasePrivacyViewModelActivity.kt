/*
 * Declares an abstract subclass of the view-model activity with the same seven type parameters and
 * no members of its own, so it adds no behavior beyond BaseViewModelActivity.
 */
package com.ixsafen.voxxuishared.activity

import androidx.viewbinding.ViewBinding
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class BasePrivacyViewModelActivity<
    VB : ViewBinding,
    VM : ViewModel<NE, DE, EE, VE, LE>,
    NE : ViewModelNavigationEvent,
    DE : ViewModelDataEvent,
    EE : ViewModelErrorEvent,
    VE : ViewModelValidationEvent,
    LE : ViewModelLoadingEvent
> : BaseViewModelActivity<VB, VM, NE, DE, EE, VE, LE>()
