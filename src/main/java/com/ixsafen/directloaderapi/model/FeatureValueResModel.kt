/*
 * Holds one selectable option of a feature as an immutable record, tied to it by featureIndex and
 * featureId.
 */
package com.ixsafen.directloaderapi.model

data class FeatureValueResModel(val featureIndex:Int, val optionIndex:Int,
                                val publicName:String, val isDefault:Boolean,
                                val categoryId:Int, val isVisible:Boolean,
                                val featureId:Int)
