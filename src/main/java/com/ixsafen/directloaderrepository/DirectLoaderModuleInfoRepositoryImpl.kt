/*
 * Provides an implementation of IDirectLoaderModuleInfoRepository that declares no members of its
 * own.
 */
package com.ixsafen.directloaderrepository

class DirectLoaderModuleInfoRepositoryImpl : IDirectLoaderModuleInfoRepository
