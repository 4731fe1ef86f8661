/*
 * Declares an interface with no members, so implementers need supply nothing.
 */
package com.ixsafen.directloaderapi.provider

interface IDirectLoaderHeaderProvider {

}
