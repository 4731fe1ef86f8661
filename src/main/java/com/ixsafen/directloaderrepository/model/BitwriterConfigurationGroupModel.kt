/*
 * Pairs an integer id with a name for one configuration group.
 */
package com.ixsafen.directloaderrepository.model

data class BitwriterConfigurationGroupModel(
    val id: Int,
    val name: String
)
