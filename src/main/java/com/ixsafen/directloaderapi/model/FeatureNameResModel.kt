/*
 * Holds one feature's attributes as an immutable record: its ids and names, an optional integer
 * range with default, category, index strings, and visibility, enablement and write flags.
 */
package com.ixsafen.directloaderapi.model

/**
 * All 25 fields take part in the generated equals, hashCode and copy, and only the 10 nullable
 * ones can be left empty.
 */
data class FeatureNameResModel(val featureId:Int, val featureIndex:Int, val privateName:String,
                               val publicName:String, val isVisible:Boolean, val intMin:Int?,
                               val intMax:Int?, val intIncrement:Int?, val intDefault:Int?,
                               val intStartIndex:Int?, val totalOptions:Int, val category:String,
                               val categoryId:Int, val verbose:String?, val defaultUsed:String,
                               val originalIndex:String, val newIndex:String, val isEnabled:Boolean,
                               val optionDescription:String?, val appliesToOutputs:Boolean,
                               val writeRequired:Boolean, val supportsTamper:Int?,
                               val isMandatory:Boolean, val connectorId:Int?,
                               val featureOrder:Int?)
