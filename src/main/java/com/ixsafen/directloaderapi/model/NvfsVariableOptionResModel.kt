/*
 * Carries one selectable option: display text, an integer value and an image URL.
 */
package com.ixsafen.directloaderapi.model

data class NvfsVariableOptionResModel(
    val text: String,
    val valueDecimal: Int,
    val imageUrl: String,
)
