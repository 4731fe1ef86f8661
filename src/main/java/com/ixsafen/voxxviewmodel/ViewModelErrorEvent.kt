/*
 * Empty marker type bounding the error events a view model emits.
 */
package com.ixsafen.voxxviewmodel

interface ViewModelErrorEvent
