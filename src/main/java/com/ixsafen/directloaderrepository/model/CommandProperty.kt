/*
 * Records whether a BLE command carries either property name and can be saved, plus the data types
 * it accepts.
 */
package com.ixsafen.directloaderrepository.model

class CommandProperty(val hasPropertyName1: Boolean = false, val hasPropertyName2: Boolean = false, val canSave: Boolean = false, vararg val dataTypes: BleCommandDataType){

    /**
     * Null unless exactly one type was passed, so zero or several types give null.
     */
    val dataType: BleCommandDataType?
        get() = if(dataTypes.size == 1) dataTypes[0] else null

    companion object{

        fun default(): CommandProperty{
            return CommandProperty(false, false)
        }

    }

}
