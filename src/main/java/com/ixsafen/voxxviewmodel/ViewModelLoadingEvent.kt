/*
 * Empty marker type bounding the loading events a view model emits.
 */
package com.ixsafen.voxxviewmodel

interface ViewModelLoadingEvent
