/*
 * Empty marker type bounding the validation events a view model emits.
 */
package com.ixsafen.voxxviewmodel

interface ViewModelValidationEvent
