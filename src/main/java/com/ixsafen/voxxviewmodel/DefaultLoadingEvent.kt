/*
 * Loading event holding a flag; startLoading and stopLoading build Loading(true) and
 * Loading(false).
 */
package com.ixsafen.voxxviewmodel

sealed class DefaultLoadingEvent : ViewModelLoadingEvent {
    data class Loading(val value: Boolean) : DefaultLoadingEvent()
    companion object {
        fun startLoading(): DefaultLoadingEvent = Loading(true)
        fun stopLoading(): DefaultLoadingEvent = Loading(false)
    }
}
