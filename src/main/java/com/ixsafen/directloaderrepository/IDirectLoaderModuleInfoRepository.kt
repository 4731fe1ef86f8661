/*
 * Declares a repository type that has no members to implement.
 */
package com.ixsafen.directloaderrepository

interface IDirectLoaderModuleInfoRepository
