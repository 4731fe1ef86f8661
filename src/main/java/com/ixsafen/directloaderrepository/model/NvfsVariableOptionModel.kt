/*
 * Pairs an option's display text and image URL with its decimal value.
 */
package com.ixsafen.directloaderrepository.model

data class NvfsVariableOptionModel(val text: String, val valueDecimal: Int, val imageUrl: String)
