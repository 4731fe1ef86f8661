/*
 * Holds the string keys for Bitwriter data entries; BitwriterUtils looks up
 * NVFS_REMOTE_STARTER_DATA in a dump result's entries.
 */
package com.ixsafen.directloaderrepository.util

class Constants {
    object Bitwriter {
        const val NVFS_REMOTE_STARTER_DATA = "NVFS_REMOTE_STARTER_DATA"
        const val NVFS_REMOTE_STARTER_INFO = "NVFS_REMOTE_STARTER_INFO"
        const val NVFS_SOFTWARE_VERSION = "NVFS_SOFTWARE_VERSION"
        const val NVFS_IS_PLATFORM_SUPPORTED = "NVFS_IS_PLATFORM_SUPPORTED"
        const val NVFS_IC_PART_NUMBER = "NVFS_IC_PART_NUMBER"
    }
}
