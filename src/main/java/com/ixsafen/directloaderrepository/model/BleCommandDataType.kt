/*
 * Input data kinds that a command's CommandProperty.dataTypes can list.
 */
package com.ixsafen.directloaderrepository.model

enum class BleCommandDataType {
    STRING,
    HEX,
    BINARY,
    INT
}
