/*
 * Error event for flashing view models, optionally carrying its cause.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.voxxviewmodel.ViewModelErrorEvent

open class FlashingSharedBaseViewModelErrorEvent(val throwable: Throwable? = null) :
    ViewModelErrorEvent
