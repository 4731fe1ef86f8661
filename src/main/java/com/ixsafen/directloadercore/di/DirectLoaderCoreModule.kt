/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.ixsafen.directloadercore.di

import dagger.Module

@Module
class DirectLoaderCoreModule
