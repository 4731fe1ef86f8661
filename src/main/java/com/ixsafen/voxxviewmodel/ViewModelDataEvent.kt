/*
 * Empty marker type bounding the data events a view model emits.
 */
package com.ixsafen.voxxviewmodel

interface ViewModelDataEvent
