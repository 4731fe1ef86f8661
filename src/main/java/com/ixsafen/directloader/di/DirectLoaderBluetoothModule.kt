/*
 * Declares a Dagger module with no provider methods or bindings.
 */
package com.ixsafen.directloader.di

import dagger.Module

@Module
class DirectLoaderBluetoothModule
