package com.ixsafen.voxxviewmodel

/***
 * A navigation event represents something that a view should do when programmatic navigation is requested.
 */
interface ViewModelNavigationEvent
