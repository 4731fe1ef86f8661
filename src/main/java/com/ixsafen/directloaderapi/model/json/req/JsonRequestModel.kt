/*
 * Every request names a stored procedure, and the constant repeats that JSON key.
 */
package com.ixsafen.directloaderapi.model.json.req

interface JsonRequestModel {
    val storedProcedureName: String

    companion object {
        const val STORED_PROCEDURE_NAME = "storedProcedureName"
    }
}
